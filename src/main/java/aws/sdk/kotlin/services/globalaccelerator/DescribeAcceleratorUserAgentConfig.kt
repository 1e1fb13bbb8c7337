/*
 * As a Function1 over UserAgent.Config, assigns awsUserAgentMetadata as the config's static
 * metadata and returns nothing.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeAcceleratorUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
