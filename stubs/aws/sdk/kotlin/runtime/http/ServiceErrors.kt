// Stand-in for the runtime's service error support: the base class of service exceptions, the
// error metadata recorded on them, and the re-readable response the error readers share.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class AwsServiceException : RuntimeException {
    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    var errorCode: String? = null
        internal set

    var errorMessage: String? = null
        internal set

    var httpResponse: HttpResponse? = null
        internal set
}

/**
 * The error code and message read from an error response.
 */
class ErrorDetails(val code: String?, val message: String?)

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.httpResponse = response
}

/**
 * A copy of this response whose body gives [payload] again.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)
