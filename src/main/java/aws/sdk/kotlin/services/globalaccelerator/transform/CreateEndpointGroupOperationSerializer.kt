/*
 * Produces the CreateEndpointGroup HTTP request: a POST to the root path with a JSON body holding
 * the endpoint group region, an idempotency token and the listener ARN. The serializer class sets
 * up the method and path, gets the bytes from serializeCreateEndpointGroupOperationBody, and adds
 * the JSON 1.1 Content-Type only if none was set.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateEndpointGroupOperationSerializer : HttpSerialize<CreateEndpointGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateEndpointGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeCreateEndpointGroupOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing does not replace a Content-Type that is already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateEndpointGroupOperationBody(context: ExecutionContext, input: CreateEndpointGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINTGROUPREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointGroupRegion"))
    val IDEMPOTENCYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdempotencyToken"))
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ListenerArn"))
    // The three descriptors are registered so each one maps to its JSON key during serialization.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTGROUPREGION_DESCRIPTOR)
        field(IDEMPOTENCYTOKEN_DESCRIPTOR)
        field(LISTENERARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null region or listener ARN leaves its key out of the body.
        input.endpointGroupRegion?.let { field(ENDPOINTGROUPREGION_DESCRIPTOR, it) }
        // The token key is always present. When the request has none, the context's provider
        // generates one, so a request with only ListenerArn set still produces two keys.
        field(IDEMPOTENCYTOKEN_DESCRIPTOR, input.idempotencyToken ?: context.idempotencyTokenProvider.generateToken())
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
