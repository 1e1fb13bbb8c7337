/*
 * Points the supplied UserAgent config's static metadata at awsUserAgentMetadata, overwriting any
 * earlier value on each call.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeCustomRoutingEndpointGroupUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
