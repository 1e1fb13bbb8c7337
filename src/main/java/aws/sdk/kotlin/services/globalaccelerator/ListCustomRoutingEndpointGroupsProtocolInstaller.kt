package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListCustomRoutingEndpointGroupsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(it: AwsJsonProtocol.Config) {
        // Version "1.1" selects the AWS JSON 1.1 content type for requests.
        it.serviceShapeName = "GlobalAccelerator_V20180706"
        it.version = "1.1"
    }
}
