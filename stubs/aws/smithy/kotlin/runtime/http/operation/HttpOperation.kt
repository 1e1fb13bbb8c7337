// Stand-in for the runtime's operation types: the serializer and deserializer of an operation, and
// the features an operation installs to set headers on its requests.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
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
