/*
 * Callable object that stamps the same service shape name and protocol version "1.1" onto every
 * AwsJsonProtocol config it gets.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingPortMappingsByDestinationProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
