/*
 * Turns a ListEndpointGroups HTTP response into a ListEndpointGroupsResponse. A non-success status
 * goes to throwListEndpointGroupsError, which always throws. Otherwise the body, if there is one,
 * is parsed into a builder, and the builder is then built.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListEndpointGroupsOperationDeserializer : HttpDeserialize<ListEndpointGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListEndpointGroupsResponse {
        if (!response.status.isSuccess()) throwListEndpointGroupsError(context, response)

        val builder = ListEndpointGroupsResponse.Builder()

        // A null body leaves the builder untouched, so build() returns a response with no fields
        // set.
        response.body.readAll()?.let { deserializeListEndpointGroupsOperationBody(builder, it) }

        return builder.build()
    }
}
