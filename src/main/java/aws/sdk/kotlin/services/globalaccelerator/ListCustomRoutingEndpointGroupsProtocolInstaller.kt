/*
 * Fills an AwsJsonProtocol config with the fixed service shape name and version "1.1"; repeated
 * calls leave the same values.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingEndpointGroupsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
