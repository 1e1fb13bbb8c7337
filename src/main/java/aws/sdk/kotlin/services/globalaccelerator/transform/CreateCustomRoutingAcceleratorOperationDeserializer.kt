/*
 * Maps a CreateCustomRoutingAccelerator HTTP response to its response model or to a thrown
 * exception. Successful responses are parsed by
 * deserializeCreateCustomRoutingAcceleratorOperationBody, which passes the nested Accelerator
 * object to deserializeCustomRoutingAcceleratorDocument. All other responses go to
 * throwCreateCustomRoutingAcceleratorError, whose Nothing return type means control never comes
 * back. Error handling reads the body once and shares those bytes with the typed exception
 * deserializers through the wrapped response.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorResponse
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

internal class CreateCustomRoutingAcceleratorOperationDeserializer : HttpDeserialize<CreateCustomRoutingAcceleratorResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCustomRoutingAcceleratorResponse {
        // Only a success status reaches the builder below; every other status throws.
        if (!response.status.isSuccess()) {
            throwCreateCustomRoutingAcceleratorError(context, response)
        }
        val builder = CreateCustomRoutingAcceleratorResponse.Builder()
        // When the body is absent, the response is built with accelerator left unset.
        response.body.readAll()?.let { deserializeCreateCustomRoutingAcceleratorOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateCustomRoutingAcceleratorError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the headers and body cannot be turned into error details, the thrown exception wraps the
    // parse failure and gets metadata with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Three codes map to typed exceptions. For example, InvalidArgumentException is rebuilt from
    // the body, while an unlisted code such as AcceleratorNotFoundException falls to a generic
    // exception with the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateCustomRoutingAcceleratorOperationBody(builder: CreateCustomRoutingAcceleratorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCELERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Accelerator"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATOR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, so the document parser
                // consumes the whole object before this loop looks for the next key.
                ACCELERATOR_DESCRIPTOR.index -> builder.accelerator = deserializeCustomRoutingAcceleratorDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
