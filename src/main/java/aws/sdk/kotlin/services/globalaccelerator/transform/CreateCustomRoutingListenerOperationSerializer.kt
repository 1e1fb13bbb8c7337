/*
 * Builds the HTTP request for CreateCustomRoutingListener as a POST to the root path, with the
 * body taken from serializeCreateCustomRoutingListenerOperationBody.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateCustomRoutingListenerOperationSerializer : HttpSerialize<CreateCustomRoutingListenerRequest> {
    /**
     * The context is forwarded to the body function; this method uses it for nothing else.
     */
    override suspend fun serialize(context: ExecutionContext, input: CreateCustomRoutingListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeCreateCustomRoutingListenerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set to the JSON 1.1 media type only when the builder has none yet, since
        // setMissing leaves an existing value in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

