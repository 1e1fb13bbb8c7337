/*
 * This internal Function1 writes the service shape name and version into an AwsJsonProtocol config
 * and is visible across the module.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object DescribeEndpointGroupServiceConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
