/*
 * Visible within the module, and it assigns awsUserAgentMetadata to the given UserAgent config's
 * static metadata field.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeListenerUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
