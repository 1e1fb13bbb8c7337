/*
 * Callable object that overwrites a UserAgent config's static metadata with awsUserAgentMetadata;
 * calling it twice gives the same result.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListCustomRoutingPortMappingsByDestinationUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
