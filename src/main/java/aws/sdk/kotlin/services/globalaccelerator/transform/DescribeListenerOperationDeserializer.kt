/*
 * Turns a DescribeListener HTTP response into a DescribeListenerResponse. Failed statuses go to
 * the shared error routine, and success bodies go to the JSON body parser.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeListenerOperationDeserializer : HttpDeserialize<DescribeListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeListenerResponse {
        // throwDescribeListenerError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwDescribeListenerError(context, response)
        }

        val builder = DescribeListenerResponse.Builder()
        // A null body builds a response with listener left unset instead of failing.
        response.body.readAll()?.let { payload -> deserializeDescribeListenerOperationBody(builder, payload) }
        return builder.build()
    }
}
