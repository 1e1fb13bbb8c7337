/*
 * Sets a UserAgent config's static metadata to awsUserAgentMetadata when invoked, overwriting any
 * value already set.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListAcceleratorsUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
