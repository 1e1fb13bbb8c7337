/*
 * Turns an HTTP reply to the create-endpoint-group call into a CreateEndpointGroupResponse. A
 * non-success status goes to throwCreateEndpointGroupError before the body is touched. Otherwise
 * the whole body is read and, when present, parsed into a builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class CreateEndpointGroupOperationDeserializer : HttpDeserialize<CreateEndpointGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateEndpointGroupResponse {
        if (!response.status.isSuccess()) {
            throwCreateEndpointGroupError(context, response)
        }

        val builder = CreateEndpointGroupResponse.Builder()
        val payload = response.body.readAll()
        // With no body, build() yields a response that this method has not filled in.
        if (payload != null) {
            deserializeCreateEndpointGroupOperationBody(builder, payload)
        }
        return builder.build()
    }
}
