/*
 * Holds the body parsing and the error mapping used by ListEndpointGroupsOperationDeserializer.
 * throwListEndpointGroupsError reads the whole error body once, parses its code and message, and
 * throws a GlobalAcceleratorException subtype chosen by that code.
 * deserializeListEndpointGroupsOperationBody walks a JSON object key by key. It fills
 * endpointGroups and nextToken on the caller's builder and skips every other key.
 */
@file:JvmName("ListEndpointGroupsOperationDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroup
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListEndpointGroupsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the per-code deserializers below are given a response
    // rebuilt around the same payload rather than the original.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body itself cannot be parsed, the parse failure becomes the cause of a
        // generic exception, and its metadata is set with no error details.
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these four codes get typed exceptions; any other code, including a missing one, falls
    // back to a plain GlobalAcceleratorException carrying just the parsed message.
    val exception: GlobalAcceleratorException = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "ListenerNotFoundException" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    // Metadata is attached here whichever branch produced the exception, so every thrown error
    // carries the response and parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListEndpointGroupsOperationBody(builder: ListEndpointGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors get their indexes when added to OBJ_DESCRIPTOR below, and
    // findNextFieldIndex returns one of those indexes, or null once the object has no more keys.
    val ENDPOINTGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointGroups"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUPS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Keys matching neither descriptor fall to skipValue, so extra fields in the response
            // are consumed without stopping the loop.
            when (findNextFieldIndex()) {
                ENDPOINTGROUPS_DESCRIPTOR.index -> builder.endpointGroups =
                    deserializer.deserializeList(ENDPOINTGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<EndpointGroup>()
                        while (hasNextElement() ) {
                            // A null element is consumed and then dropped by continue, so an array
                            // of three entries with one null yields a list of two.
                            val el0 = if (nextHasValue()) {deserializeEndpointGroupDocument(deserializer)}else {deserializeNull(); continue}
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
