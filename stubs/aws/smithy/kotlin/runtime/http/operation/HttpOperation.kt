// Stand-in for the runtime's operation types: the serializer and deserializer of an operation, the
// features an operation installs to set headers on its requests, and the call that runs them.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpSerialize<I> {
    suspend fun serialize(context: ExecutionContext, input: I): HttpRequestBuilder
}

interface HttpDeserialize<O> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): O
}

/**
 * Sets headers on an operation's request from a config that the operation's installer fills in.
 */
interface HttpFeature<C> {
    fun createConfig(): C

    fun setHeaders(config: C, operationName: String, request: HttpRequestBuilder)
}

/**
 * One call of an operation: serializes the input, lets each installed feature set its headers,
 * sends the request and hands the reply to the deserializer.
 */
class SdkHttpOperation<I, O>(
    private val operationName: String,
    private val serializer: HttpSerialize<I>,
    private val deserializer: HttpDeserialize<O>,
) {
    private val features = mutableListOf<(HttpRequestBuilder) -> Unit>()

    fun <C> install(feature: HttpFeature<C>, configure: (C) -> Unit) {
        val config = feature.createConfig().also(configure)
        features += { request -> feature.setHeaders(config, operationName, request) }
    }

    /**
     * This stub sends each request once, while the runtime's operation retries failed attempts
     * through its retry strategy.
     */
    suspend fun roundTrip(client: SdkHttpClient, input: I): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        features.forEach { it(request) }
        return deserializer.deserialize(context, client.call(request))
    }
}
