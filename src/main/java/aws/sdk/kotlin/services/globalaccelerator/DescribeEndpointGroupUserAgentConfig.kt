/*
 * Visible within the module, and invoking it stores awsUserAgentMetadata as the UserAgent config's
 * static metadata.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeEndpointGroupUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
