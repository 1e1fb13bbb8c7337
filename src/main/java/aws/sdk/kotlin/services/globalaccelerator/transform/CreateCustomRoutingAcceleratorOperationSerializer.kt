/*
 * Encodes a CreateCustomRoutingAccelerator request as an HTTP POST to the root path with a JSON
 * body. The serializer class fixes the method and path, takes the body bytes from
 * serializeCreateCustomRoutingAcceleratorOperationBody, and sets Content-Type only if it is
 * missing. The body function declares one descriptor per JSON key and writes the request's fields
 * through them, with tags encoded by serializeTagDocument.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateCustomRoutingAcceleratorOperationSerializer : HttpSerialize<CreateCustomRoutingAcceleratorRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCustomRoutingAcceleratorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeCreateCustomRoutingAcceleratorOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Because setMissing does not overwrite, a Content-Type added earlier to the builder wins
        // over the JSON 1.1 value.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateCustomRoutingAcceleratorOperationBody(context: ExecutionContext, input: CreateCustomRoutingAcceleratorRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val IDEMPOTENCYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdempotencyToken"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpAddressType"))
    val IPADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IpAddresses"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // The descriptors are created on every call and tie each field to its JSON key, for example
    // ENABLED_DESCRIPTOR to Enabled.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(IDEMPOTENCYTOKEN_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(IPADDRESSES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are omitted. A false Enabled is still written, because only null is skipped.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // IdempotencyToken is never omitted: a null input token is replaced by one from the
        // context's idempotency token provider.
        field(IDEMPOTENCYTOKEN_DESCRIPTOR, input.idempotencyToken ?: context.idempotencyTokenProvider.generateToken())
        input.ipAddressType?.let { field(IPADDRESSTYPE_DESCRIPTOR, it.value) }
        // Each address is written as a plain string. A null list drops the key, and an empty list
        // writes an empty array.
        input.ipAddresses?.let { list ->
            listField(IPADDRESSES_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) {
                for (el0 in list) {
                    // Tags become nested objects through serializeTagDocument, in list order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
