/*
 * Reads one IpSet object from a Deserializer already positioned at it, filling IpAddresses as a
 * list of strings and IpFamily as a string, then returns the built IpSet. Fields are matched by
 * JSON name through the object descriptor, and unknown keys are skipped until the object ends.
 */
@file:JvmName("IpSetDocumentDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.IpSet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIpSetDocument(deserializer: Deserializer): IpSet {
    val builder = IpSet.Builder()
    val IPADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpAddresses"))
    val IPFAMILY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpFamily"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESSES_DESCRIPTOR)
        field(IPFAMILY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each IpAddresses occurrence assigns a freshly built list rather than appending,
                // so a repeated key keeps only the last one; for example ["a", null, "b"] yields
                // ["a", "b"].
                IPADDRESSES_DESCRIPTOR.index -> builder.ipAddresses = deserializer.deserializeList(IPADDRESSES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                IPFAMILY_DESCRIPTOR.index -> builder.ipFamily = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the JSON stay unset on the builder when it is built.
    return builder.build()
}
