/*
 * Reads one endpoint group JSON object into an EndpointGroup, copying the EndpointGroupArn and
 * EndpointGroupRegion strings to the builder and skipping any other key.
 */
@file:JvmName("EndpointGroupDocumentDeserializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEndpointGroupDocument(deserializer: Deserializer): EndpointGroup {
    val builder = EndpointGroup.Builder()
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val ENDPOINTGROUPREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupRegion"))
    // Registering both descriptors lets findNextFieldIndex report the index that each when branch
    // below matches.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUPARN_DESCRIPTOR)
        field(ENDPOINTGROUPREGION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINTGROUPARN_DESCRIPTOR.index -> builder.endpointGroupArn = deserializeString()
                ENDPOINTGROUPREGION_DESCRIPTOR.index -> builder.endpointGroupRegion = deserializeString()
                // A null index ends the object. Keys never seen leave their builder fields unset,
                // so an empty object {} builds an EndpointGroup with neither value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
