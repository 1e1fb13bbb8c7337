/*
 * Applies two plain assignments to an AwsJsonProtocol config: the service shape name first, then
 * the version "1.1".
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

private object DescribeCustomRoutingAcceleratorServiceConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
