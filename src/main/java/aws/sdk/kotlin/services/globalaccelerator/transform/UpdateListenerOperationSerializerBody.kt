/*
 * Encodes an UpdateListenerRequest as a JSON object with four optional keys: ClientAffinity,
 * ListenerArn, PortRanges and Protocol. The field descriptors and object descriptor are rebuilt on
 * each call and then handed to serializeStruct. Null properties are left out of the object
 * entirely.
 */
@file:JvmName("UpdateListenerOperationSerializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateListenerOperationBody(context: ExecutionContext, input: UpdateListenerRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTAFFINITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientAffinity"))
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTAFFINITY_DESCRIPTOR)
        field(LISTENERARN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum-typed properties are written through their value string. A request with only
        // listenerArn set produces {"ListenerArn":"..."}.
        input.clientAffinity?.let { field(CLIENTAFFINITY_DESCRIPTOR, it.value) }
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        input.portRanges?.let { list ->
            listField(PORTRANGES_DESCRIPTOR) {
                // Each port range element is written as a nested object by
                // serializePortRangeDocument, keeping list order.
                for (el in list) {
                    serializeSdkSerializable(el.asSdkSerializable(::serializePortRangeDocument))
                }
            }
        }
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
    }
    // Returns the bytes the serializer has accumulated, which the operation serializer wraps as
    // the request body.
    return serializer.toByteArray()
}
