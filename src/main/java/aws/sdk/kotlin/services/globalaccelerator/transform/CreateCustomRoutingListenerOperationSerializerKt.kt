/*
 * Builds the JSON request body for creating a custom routing listener. It declares descriptors for
 * three named fields and writes each field the request carries. It returns the encoded bytes. The
 * idempotency token is written in every case, taken from the request or else from the context's
 * token provider. Port ranges are written as a JSON array whose elements are encoded by
 * serializePortRangeDocument.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCustomRoutingListenerOperationBody(context: ExecutionContext, input: CreateCustomRoutingListenerRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCELERATORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AcceleratorArn"))
    val IDEMPOTENCYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdempotencyToken"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    // The object descriptor groups the three field descriptors so serializeStruct knows the shape,
    // and each field write below must use one of them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORARN_DESCRIPTOR)
        field(IDEMPOTENCYTOKEN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is left out of the JSON entirely instead of being written as null.
        input.acceleratorArn?.let {
            field(ACCELERATORARN_DESCRIPTOR, it)
        }
        // fall back to a generated token when the caller supplied none
        input.idempotencyToken?.let {
            field(IDEMPOTENCYTOKEN_DESCRIPTOR, it)
        } ?: field(IDEMPOTENCYTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // A null list is omitted, but an empty list still writes "PortRanges": [].
        if (input.portRanges != null) {
            listField(PORTRANGES_DESCRIPTOR) {
                for (el0 in input.portRanges) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializePortRangeDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
