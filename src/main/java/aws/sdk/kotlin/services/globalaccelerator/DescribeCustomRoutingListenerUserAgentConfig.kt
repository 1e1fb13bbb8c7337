/*
 * Sets the static metadata on a UserAgent config from awsUserAgentMetadata each time the object is
 * invoked.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeCustomRoutingListenerUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
