// Stand-in for the runtime's user-agent middleware: sends the installed static metadata as the
// User-Agent header.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.HttpFeature
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

object UserAgent : HttpFeature<UserAgent.Config> {
    class Config {
        lateinit var staticMetadata: String
    }

    override fun createConfig(): Config = Config()

    override fun setHeaders(config: Config, operationName: String, request: HttpRequestBuilder) {
        // Only User-Agent is sent in this stub, while the SDK also sends x-amz-user-agent.
        request.headers["User-Agent"] = config.staticMetadata
    }
}
