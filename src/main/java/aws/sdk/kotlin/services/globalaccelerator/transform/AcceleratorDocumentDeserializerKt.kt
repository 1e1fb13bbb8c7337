/*
 * Reads one Accelerator object from a JSON deserializer into an Accelerator.Builder and builds it.
 * Five field descriptors name the JSON keys and the object descriptor groups them.
 * deserializeStruct then walks the object, and findNextFieldIndex maps each key it meets to a
 * descriptor index. Keys may come in any order, fields absent from the JSON stay null, and each
 * IpSets element is read through deserializeIpSetDocument.
 */
@file:JvmName("AcceleratorDocumentDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.Accelerator
import aws.sdk.kotlin.services.globalaccelerator.model.IpAddressType
import aws.sdk.kotlin.services.globalaccelerator.model.IpSet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAcceleratorDocument(deserializer: Deserializer): Accelerator {
    val builder = Accelerator.Builder()
    // Each descriptor pairs a value kind with the exact JSON key, so "AcceleratorArn" must match
    // the key's spelling and case.
    val ACCELERATORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AcceleratorArn"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpAddressType"))
    val IPSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpSets"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCELERATORARN_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(IPSETS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A result matching one of the five indexes fills that builder field; any other
            // non-null result falls to else, whose skipValue consumes the value so the loop can go
            // on to the next key.
            when (findNextFieldIndex()) {
                ACCELERATORARN_DESCRIPTOR.index -> builder.acceleratorArn = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // fromValue throws NoSuchElementException for any string other than IPV4 or
                // DUAL_STACK, and that exception aborts the whole read.
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = IpAddressType.fromValue(deserializeString())
                // Reads the list through the outer deserializer, and the lambda's last expression,
                // col0, becomes ipSets.
                IPSETS_DESCRIPTOR.index -> builder.ipSets = deserializer.deserializeList(IPSETS_DESCRIPTOR) {
                    val col0 = mutableListOf<IpSet>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed by deserializeNull and skipped with
                        // continue, so [set, null, set] yields a two-element list.
                        val el0 = if (nextHasValue()) { deserializeIpSetDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Null means no keys remain; the labeled break leaves the while loop and not just
                // the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any field whose key never appeared keeps the builder's null default.
    return builder.build()
}
