package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingAcceleratorsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Shape name and version "1.1" must match every other operation here.
        it.serviceShapeName = "GlobalAccelerator_V20180706"
        it.version = "1.1"
    }
}
