/*
 * Replaces the static metadata on the UserAgent config passed in with the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeCustomRoutingAcceleratorAttributesUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
