/*
 * Writes one PortRange as a JSON object into a serializer the caller supplies, so it can nest
 * inside a larger body.
 */
@file:JvmName("PortRangeDocumentSerializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePortRangeDocument(serializer: Serializer, input: PortRange) {
    val FROMPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FromPort"))
    val TOPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ToPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FROMPORT_DESCRIPTOR)
        field(TOPORT_DESCRIPTOR)
    }
    // A null port writes no key. For example, fromPort 443 with toPort 443 gives
    // {"FromPort":443,"ToPort":443}, and fromPort 443 alone gives {"FromPort":443}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.fromPort?.let { field(FROMPORT_DESCRIPTOR, it) }
        input.toPort?.let { field(TOPORT_DESCRIPTOR, it) }
    }
}
