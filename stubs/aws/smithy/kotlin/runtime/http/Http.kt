// Stand-in for the runtime's HTTP basics: request and response bodies, methods, status codes and
// headers.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import java.util.TreeMap

abstract class HttpBody {
    object Empty : HttpBody()
}

/**
 * The whole body, or null when there is none.
 */
suspend fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes

enum class HttpMethod { POST }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case.
 */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
