// Stand-in for the runtime's HTTP engine: sends a built request to the endpoint plus its path over
// the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

class SdkHttpClient(private val endpointUrl: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    suspend fun call(request: HttpRequestBuilder): HttpResponse {
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val outgoing = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path))
            .method(request.method.name, body)
        request.headers.forEach { (name, value) -> outgoing.header(name, value) }
        val reply = client.sendAsync(outgoing.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Only the first value of each reply header is kept, unlike the runtime's Headers, which
        // hold every value of a name.
        reply.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        val payload = reply.body().takeIf { it.isNotEmpty() }?.let(::ByteArrayContent) ?: HttpBody.Empty
        return HttpResponse(HttpStatusCode(reply.statusCode()), headers, payload)
    }
}
