/*
 * Turns an HTTP error response into an EndpointGroupNotFoundException by reading the whole body
 * and handing the bytes to deserializeEndpointGroupNotFoundExceptionError, which fills the
 * builder's message.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroupNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class EndpointGroupNotFoundExceptionDeserializer : HttpDeserialize<EndpointGroupNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): EndpointGroupNotFoundException {
        val builder = EndpointGroupNotFoundException.Builder()
        val payload = response.body.readAll()
        // With no body the builder is built untouched, so the exception carries no parsed message.
        if (payload != null) {
            deserializeEndpointGroupNotFoundExceptionError(builder, payload)
        }

        return builder.build()
    }
}
