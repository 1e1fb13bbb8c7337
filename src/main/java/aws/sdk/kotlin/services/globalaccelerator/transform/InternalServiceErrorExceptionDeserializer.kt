/*
 * Turns an HTTP error response into an InternalServiceErrorException by reading the whole body and
 * passing it to deserializeInternalServiceErrorExceptionError to fill the message.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.InternalServiceErrorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InternalServiceErrorExceptionDeserializer : HttpDeserialize<InternalServiceErrorException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalServiceErrorException {
        val builder = InternalServiceErrorException.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing, and the exception is built from an empty builder with no
        // message.
        if (payload != null) {
            deserializeInternalServiceErrorExceptionError(builder, payload)
        }

        return builder.build()
    }
}
