/*
 * Builds the HTTP request for UpdateListener as a POST to "/", with the JSON body from
 * serializeUpdateListenerOperationBody as its payload.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class UpdateListenerOperationSerializer : HttpSerialize<UpdateListenerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeUpdateListenerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The header is set with setMissing, so a Content-Type already on the builder is kept; it
        // is set only when the body is not the empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
