/*
 * Turns the HTTP response of an UpdateListener call into either an UpdateListenerResponse or a
 * thrown exception. A non-success status sends control to throwUpdateListenerError, which reads
 * the body and parses the error code. It then picks a matching exception deserializer, attaches
 * error metadata and throws. A successful status reads the body instead, and
 * deserializeUpdateListenerOperationBody fills a response builder from the JSON object's
 * "Listener" key.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateListenerOperationDeserializer : HttpDeserialize<UpdateListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateListenerResponse {
        // throwUpdateListenerError returns Nothing, so on an error status the builder below is
        // never reached.
        if (!response.status.isSuccess()) {
            throwUpdateListenerError(context, response)
        }
        val builder = UpdateListenerResponse.Builder()
        // When readAll yields null, nothing is parsed and the built response has no listener set.
        response.body.readAll()?.let { deserializeUpdateListenerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateListenerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The later deserializers and the metadata step get this wrapped response, which carries the
    // bytes already read from the body.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as the base exception, with the parse
        // failure as its cause and null error details in its metadata.
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedResponse, null) }
    }

    // Matches the error code exactly. Unknown codes fall back to the base exception carrying the
    // server's message.
    val exception = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "ListenerNotFoundException" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidPortRangeException" -> InvalidPortRangeExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    // Metadata is attached to both matched and fallback exceptions, so every thrown error carries
    // the response and parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateListenerOperationBody(builder: UpdateListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Any
            // top-level key other than "Listener" is skipped; for example,
            // {"Listener":{...},"Extra":1} fills only the listener.
            when (findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeListenerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
