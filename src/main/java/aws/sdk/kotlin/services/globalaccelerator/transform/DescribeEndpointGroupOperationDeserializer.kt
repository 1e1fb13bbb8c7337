/*
 * Turns an HTTP response for the endpoint-group describe call into a
 * DescribeEndpointGroupResponse. Non-success statuses go to throwDescribeEndpointGroupError, which
 * always throws, and success bodies are read whole and parsed into a builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeEndpointGroupOperationDeserializer : HttpDeserialize<DescribeEndpointGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeEndpointGroupResponse = if (!response.status.isSuccess()) {
        throwDescribeEndpointGroupError(context, response)
    } else {
        val builder = DescribeEndpointGroupResponse.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing, so build() returns a response with no fields set.
        if (payload != null) {
            deserializeDescribeEndpointGroupOperationBody(builder, payload)
        }
        builder.build()
    }
}
