/*
 * Reads one custom routing listener JSON object into a CustomRoutingListener. Keys arrive in any
 * order, and each known key fills one builder field. The PortRanges array is read element by
 * element through deserializePortRangeDocument on the same deserializer. Keys this descriptor does
 * not name are skipped.
 */
@file:JvmName("CustomRoutingListenerDocumentDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CustomRoutingListener
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomRoutingListenerDocument(deserializer: Deserializer): CustomRoutingListener {
    val builder = CustomRoutingListener.Builder()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val PORTRANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PortRanges"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENERARN_DESCRIPTOR)
        field(PORTRANGES_DESCRIPTOR)
    }
    // The loop runs until the object's keys are used up, so a missing key leaves its builder field
    // unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LISTENERARN_DESCRIPTOR.index -> builder.listenerArn = deserializeString()
                PORTRANGES_DESCRIPTOR.index -> builder.portRanges = deserializer.deserializeList(PORTRANGES_DESCRIPTOR) {
                    val col0 = mutableListOf<PortRange>()
                    while (hasNextElement()) {
                        // A JSON null element is read off the stream and dropped by continue, so
                        // [null, {"FromPort":1,"ToPort":2}] yields a one-element list.
                        val el0 = if (nextHasValue()) { deserializePortRangeDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
