/*
 * Builds the HTTP request for the endpoint-group describe call: a POST to the root path whose body
 * is the JSON made by serializeDescribeEndpointGroupOperationBody.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeEndpointGroupOperationSerializer : HttpSerialize<DescribeEndpointGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeEndpointGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val body = serializeDescribeEndpointGroupOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        // The body is always ByteArrayContent here, so the JSON 1.1 content type is set unless a
        // Content-Type header is already present, which setMissing leaves untouched.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1") }
        return builder
    }
}
