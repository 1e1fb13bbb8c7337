/*
 * Sets a UserAgent config's static metadata to the package-level awsUserAgentMetadata value,
 * replacing whatever was there before.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

private object DescribeAcceleratorAttributesUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
