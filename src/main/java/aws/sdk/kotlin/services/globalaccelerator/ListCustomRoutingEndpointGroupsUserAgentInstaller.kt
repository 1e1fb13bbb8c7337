/*
 * Invoking this object overwrites a UserAgent config's static metadata with awsUserAgentMetadata;
 * it returns nothing and reads nothing.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListCustomRoutingEndpointGroupsUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
