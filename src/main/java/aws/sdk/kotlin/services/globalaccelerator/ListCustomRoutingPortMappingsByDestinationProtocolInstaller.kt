package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingPortMappingsByDestinationProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Shape name prefixes the operation in the AWS JSON target header.
        it.serviceShapeName = "GlobalAccelerator_V20180706"
        it.version = "1.1"
    }
}
