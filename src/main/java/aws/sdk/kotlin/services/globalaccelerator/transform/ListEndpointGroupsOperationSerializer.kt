/*
 * Builds the HTTP request for ListEndpointGroups. It is a POST to the root path, and its body is
 * the bytes returned by serializeListEndpointGroupsOperationBody for the input.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListEndpointGroupsOperationSerializer : HttpSerialize<ListEndpointGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListEndpointGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // All input travels in the body, so the path stays "/" for every request.
            path = "/"
        }

        val payload = serializeListEndpointGroupsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder as it is, so the JSON 1.1
            // type is supplied only when none was set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
