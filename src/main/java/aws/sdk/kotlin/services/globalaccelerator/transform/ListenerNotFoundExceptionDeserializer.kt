/*
 * Turns an HTTP error response into a ListenerNotFoundException by reading the whole body and
 * handing it to deserializeListenerNotFoundExceptionError to fill the message.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.ListenerNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListenerNotFoundExceptionDeserializer : HttpDeserialize<ListenerNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListenerNotFoundException {
        val builder = ListenerNotFoundException.Builder()
        val payload = response.body.readAll()
        // If there is no body, the exception is built from an empty builder and has no message.
        if (payload != null) {
            deserializeListenerNotFoundExceptionError(builder, payload)
        }

        return builder.build()
    }
}
