/*
 * Turns an HTTP error response into an AcceleratorNotFoundException by reading the whole body and,
 * when there is one, filling the builder from its JSON.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.AcceleratorNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class AcceleratorNotFoundExceptionDeserializer : HttpDeserialize<AcceleratorNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AcceleratorNotFoundException {
        val builder = AcceleratorNotFoundException.Builder()
        val payload = response.body.readAll()
        // With no body, the exception is still built, with its fields left unset.
        if (payload != null) {
            deserializeAcceleratorNotFoundExceptionError(builder, payload)
        }

        return builder.build()
    }
}
