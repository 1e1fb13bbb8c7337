/*
 * Converts a CreateCustomRoutingListener HTTP response into a CreateCustomRoutingListenerResponse
 * or throws. Non-success statuses go to throwCreateCustomRoutingListenerError, which maps the
 * service error code to one of five typed exceptions or a generic one. Success bodies are parsed
 * by deserializeCreateCustomRoutingListenerOperationBody, which hands the Listener object to
 * deserializeCustomRoutingListenerDocument. The body is read once per response on either path.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerResponse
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

internal class CreateCustomRoutingListenerOperationDeserializer : HttpDeserialize<CreateCustomRoutingListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCustomRoutingListenerResponse {
        // Checking the status first keeps error bodies away from the success parser.
        if (!response.status.isSuccess()) {
            throwCreateCustomRoutingListenerError(context, response)
        }
        val builder = CreateCustomRoutingListenerResponse.Builder()
        // No body means listener stays unset in the built response.
        response.body.readAll()?.let { deserializeCreateCustomRoutingListenerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateCustomRoutingListenerError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The payload may be null; it is passed as is to both the wrapped response and the
    // error-details parser.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A failure to read error details becomes a generic GlobalAcceleratorException with that
    // failure as its cause and no details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Five codes are recognized here. For example, an InvalidPortRangeException code builds that
    // typed exception, while a code such as ListenerNotFoundException is not listed and yields a
    // generic exception carrying the parsed message.
    val exception = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "AcceleratorNotFoundException" -> AcceleratorNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidPortRangeException" -> InvalidPortRangeExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    // Metadata goes onto the chosen exception just before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateCustomRoutingListenerOperationBody(builder: CreateCustomRoutingListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex returns null at the end of the object; unknown keys
    // are skipped with skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeCustomRoutingListenerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
