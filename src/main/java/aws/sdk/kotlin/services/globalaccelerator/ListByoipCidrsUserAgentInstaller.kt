package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListByoipCidrsUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(it: UserAgent.Config) {
        // Overwrites earlier static metadata with the shared awsUserAgentMetadata value.
        it.staticMetadata = awsUserAgentMetadata
    }
}
