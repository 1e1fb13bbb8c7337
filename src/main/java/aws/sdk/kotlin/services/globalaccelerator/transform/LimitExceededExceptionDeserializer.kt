/*
 * Turns an HTTP error response into a LimitExceededException: the body is read fully into bytes,
 * parsed by the matching JSON function when present, and the filled builder is built.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.LimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): LimitExceededException {
        val builder = LimitExceededException.Builder()
        val payload = response.body.readAll()
        // Without a body, parsing is skipped and the exception is built with its fields unset.
        if (payload != null) {
            deserializeLimitExceededExceptionError(builder, payload)
        }

        return builder.build()
    }
}
