/*
 * Writes a DescribeEndpointGroupRequest as a JSON object whose only possible key is
 * EndpointGroupArn and returns the encoded bytes for the request body. The descriptors are rebuilt
 * on every call.
 */
@file:JvmName("DescribeEndpointGroupOperationSerializerKt")

package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeEndpointGroupOperationBody(context: ExecutionContext, input: DescribeEndpointGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINTGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUPARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null endpointGroupArn writes no field, so the body becomes an empty JSON object rather
        // than carrying a null value.
        input.endpointGroupArn?.let { field(ENDPOINTGROUPARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
