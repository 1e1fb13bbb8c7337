/*
 * Encodes a CreateListenerRequest as the JSON body bytes for the CreateListener call. One
 * descriptor per key is registered, then each non-null field is written. Enum-like fields are sent
 * as their value strings, and port ranges are written as nested objects through
 * serializePortRangeDocument.
 */
@file:JvmName("CreateListenerOperationSerializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateListenerOperationBody(context: ExecutionContext, input: CreateListenerRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCELERATORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AcceleratorArn"))
    val CLIENTAFFINITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientAffinity"))
    val IDEMPOTENCYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdempotencyToken"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORARN_DESCRIPTOR)
        field(CLIENTAFFINITY_DESCRIPTOR)
        field(IDEMPOTENCYTOKEN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.acceleratorArn?.let { field(ACCELERATORARN_DESCRIPTOR, it) }
        // ClientAffinity and Protocol are written as their value string.
        input.clientAffinity?.let { field(CLIENTAFFINITY_DESCRIPTOR, it.value) }
        // The token is always written. If the request has no token, the context's idempotency
        // token provider supplies a new one for this call.
        field(IDEMPOTENCYTOKEN_DESCRIPTOR, input.idempotencyToken ?: context.idempotencyTokenProvider.generateToken())
        // A null list omits PortRanges and an empty list writes an empty array; otherwise each
        // range becomes one object, in order.
        input.portRanges?.let { list ->
            listField(PORTRANGES_DESCRIPTOR) {
                for (el0 in list) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializePortRangeDocument))
                }
            }
        }
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
    }
    // The returned bytes are the whole JSON object built above.
    return serializer.toByteArray()
}
