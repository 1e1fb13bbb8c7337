/*
 * Holds the response-side helpers for CreateEndpointGroup. throwCreateEndpointGroupError turns a
 * failed response into a typed or generic exception and always throws.
 * deserializeCreateEndpointGroupOperationBody fills a CreateEndpointGroupResponse builder from a
 * success body; it passes the nested EndpointGroup object to deserializeEndpointGroupDocument and
 * ignores any other top-level key. Neither function checks the status, so the caller must decide
 * which one to call.
 */
@file:JvmName("CreateEndpointGroupOperationDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupResponse
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateEndpointGroupError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and the wrapped response carries those bytes to the typed
    // exception deserializers.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A parse failure is wrapped in a generic exception whose metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // For example, a ListenerNotFoundException code builds that typed exception from the body, and
    // any code outside these five becomes a generic exception with the parsed message.
    val exception = when (errorDetails.code) {
        "AcceleratorNotFoundException" -> AcceleratorNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ListenerNotFoundException" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateEndpointGroupOperationBody(builder: CreateEndpointGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENDPOINTGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EndpointGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUP_DESCRIPTOR)
    }
    // Reading stops when findNextFieldIndex returns null; unrecognized keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINTGROUP_DESCRIPTOR.index -> builder.endpointGroup = deserializeEndpointGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
