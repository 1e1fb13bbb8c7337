/*
 * Reads one listener JSON object into a Listener. ClientAffinity and Protocol arrive as strings
 * and are mapped to their enum types through fromValue. The PortRanges array is read element by
 * element through deserializePortRangeDocument on the same deserializer. Keys this descriptor does
 * not name are skipped, and absent keys leave their builder fields unset.
 */
@file:JvmName("ListenerDocumentDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.ClientAffinity
import aws.sdk.kotlin.services.globalaccelerator.model.Listener
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeListenerDocument(deserializer: Deserializer): Listener {
    val builder = Listener.Builder()
    val CLIENTAFFINITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientAffinity"))
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))
    // The descriptor registers four keys. findNextFieldIndex reports only these four, so any other
    // key falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTAFFINITY_DESCRIPTOR)
        field(LISTENERARN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted before it is stored. For example, "SOURCE_IP"
                // becomes the enum constant that fromValue returns for it.
                CLIENTAFFINITY_DESCRIPTOR.index -> builder.clientAffinity = ClientAffinity.fromValue(deserializeString())
                LISTENERARN_DESCRIPTOR.index -> builder.listenerArn = deserializeString()
                PORTRANGES_DESCRIPTOR.index -> builder.portRanges = deserializer.deserializeList(PORTRANGES_DESCRIPTOR) {
                    val col0 = mutableListOf<PortRange>()
                    while (hasNextElement()) {
                        // Null array elements are read and dropped, so
                        // [{"FromPort":80,"ToPort":80}, null] yields one PortRange.
                        val el0 = if (nextHasValue()) { deserializePortRangeDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // Protocol is handled like ClientAffinity: its string passes through
                // Protocol.fromValue.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = Protocol.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
