package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingListenersProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Keep identical to sibling installers; the service expects one shape name.
        it.serviceShapeName = "GlobalAccelerator_V20180706"
        it.version = "1.1"
    }
}
