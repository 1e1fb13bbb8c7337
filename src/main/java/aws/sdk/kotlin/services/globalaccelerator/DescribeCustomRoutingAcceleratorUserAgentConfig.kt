/*
 * Assigns awsUserAgentMetadata to the given UserAgent config's static metadata, and no other field
 * of that config is touched.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeCustomRoutingAcceleratorUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
