/*
 * Writes the fixed service shape name and the version "1.1" into the AwsJsonProtocol config it is
 * invoked with.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

private object DescribeAcceleratorServiceConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
