/*
 * Assigns the shared awsUserAgentMetadata value to the static metadata of any UserAgent config it
 * is invoked with.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListCustomRoutingAcceleratorsUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
