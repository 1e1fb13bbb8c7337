/*
 * Turns the HTTP response of a CreateListener call into either a CreateListenerResponse or a
 * thrown exception. For a non-success status, deserialize hands off to throwCreateListenerError,
 * which reads the whole body, maps the parsed error code to a specific exception and attaches
 * error metadata. On success, deserializeCreateListenerOperationBody parses the body as a JSON
 * object whose only recognized field, "Listener", fills the builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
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

internal class CreateListenerOperationDeserializer : HttpDeserialize<CreateListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateListenerResponse {
        if (!response.status.isSuccess()) {
            // throwCreateListenerError returns Nothing, so the lines after this check run only for
            // success statuses.
            throwCreateListenerError(context, response)
        }
        val builder = CreateListenerResponse.Builder()
        // A null body skips parsing, so the response is built with listener left unset.
        response.body.readAll()?.let { deserializeCreateListenerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateListenerError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the wrapped response carries those bytes on
    // to the per-code deserializers and to the metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body itself cannot be parsed, the parse failure becomes the cause, and
        // metadata is attached with null error details.
        val e = GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Any code not listed falls back to a generic GlobalAcceleratorException that carries the
    // parsed message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "AcceleratorNotFoundException" -> AcceleratorNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidPortRangeException" -> InvalidPortRangeExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

internal fun deserializeCreateListenerOperationBody(builder: CreateListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop reads fields until findNextFieldIndex returns null at the end of the
            // object; unrecognized fields are skipped rather than failing the parse.
            when (findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeListenerDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
