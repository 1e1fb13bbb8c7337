package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListEndpointGroupsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // AWS JSON 1.1 protocol; shape name identifies the service in targets.
        it.serviceShapeName = "GlobalAccelerator_V20180706"
        it.version = "1.1"
    }
}
