/*
 * Replaces the static metadata of the given UserAgent config with awsUserAgentMetadata each time
 * the object is invoked.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListCustomRoutingListenersUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
