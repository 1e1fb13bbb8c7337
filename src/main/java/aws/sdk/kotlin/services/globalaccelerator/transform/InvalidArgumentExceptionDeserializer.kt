/*
 * Turns an HTTP error response into an InvalidArgumentException, reading the whole body and
 * passing it to deserializeInvalidArgumentExceptionError, which sets the message.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.InvalidArgumentException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InvalidArgumentExceptionDeserializer : HttpDeserialize<InvalidArgumentException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidArgumentException {
        val builder = InvalidArgumentException.Builder()
        val payload = response.body.readAll()
        // If the body is null, parsing is skipped and the built exception has no message.
        if (payload != null) {
            deserializeInvalidArgumentExceptionError(builder, payload)
        }

        return builder.build()
    }
}
