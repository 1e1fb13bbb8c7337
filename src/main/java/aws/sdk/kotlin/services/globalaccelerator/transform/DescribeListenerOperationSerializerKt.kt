/*
 * Encodes a DescribeListenerRequest as a JSON object with one optional ListenerArn string field
 * and returns the bytes for the request body.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeListenerOperationBody(context: ExecutionContext, input: DescribeListenerRequest): ByteArray {
    val serializer = JsonSerializer()

    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENERARN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null listenerArn writes no field, so the result is an empty object such as {} rather
        // than a null value.
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
