/*
 * Turns an HTTP error response into an InvalidNextTokenException: the whole body is read into
 * bytes, handed to the JSON parsing function when present, and the builder it filled is then
 * built.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InvalidNextTokenExceptionDeserializer : HttpDeserialize<InvalidNextTokenException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidNextTokenException {
        val builder = InvalidNextTokenException.Builder()
        val payload = response.body.readAll()
        // With a null body, parsing is skipped and the exception is built with no fields set.
        if (payload != null) {
            deserializeInvalidNextTokenExceptionError(builder, payload)
        }

        return builder.build()
    }
}
