/*
 * Fills the service shape name and the version "1.1" into an AwsJsonProtocol config, and calling
 * it twice changes nothing further.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

private object DescribeCustomRoutingListenerServiceConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
