// A plain stand-in for the Global Accelerator service, not the service: it answers the AWS JSON 1.1
// operations the client sends, on the loopback address, keeps what is created in memory, and
// computes every answer from the requests it got. Errors go back as HTTP 400 with the
// X-Amzn-ErrorType header and a {"__type", "Message"} body.
package standin

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

private const val TARGET_PREFIX = "GlobalAccelerator_V20180706."
private const val ARN_PREFIX = "arn:aws:globalaccelerator::000000000000:"

class GlobalAcceleratorStandIn(port: Int) {
    private class Fault(val code: String, message: String) : Exception(message)

    private class Resource(val kind: String, val parent: String?, val body: MutableMap<String, Any?>)

    private val json = JsonFactory()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    // by ARN, in the order they were created
    private val resources = LinkedHashMap<String, Resource>()

    // what a create returned, by operation and idempotency token
    private val created = HashMap<String, Map<String, Any?>>()
    private var allocatedAddresses = 0

    val endpointUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        // one dispatcher thread handles the requests one at a time
        server.createContext("/") { exchange ->
            val operation = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty().removePrefix(TARGET_PREFIX)
            val (status, code, body) = try {
                @Suppress("UNCHECKED_CAST")
                val request = read(json.createParser(exchange.requestBody.readBytes()).apply { nextToken() }) as Map<String, Any?>
                Triple(200, null, handle(operation, request))
            } catch (fault: Fault) {
                Triple(400, fault.code, mapOf("__type" to fault.code, "Message" to fault.message))
            } catch (e: Exception) {
                Triple(500, "InternalServiceErrorException", mapOf("__type" to "InternalServiceErrorException", "Message" to e.toString()))
            }
            val bytes = ByteArrayOutputStream().also { out -> json.createGenerator(out).use { write(it, body) } }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
            code?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(operation: String, request: Map<String, Any?>): Map<String, Any?> = when (operation) {
        "CreateAccelerator", "CreateCustomRoutingAccelerator" -> idempotent(operation, request) {
            mapOf("Accelerator" to createAccelerator(request, if (operation == "CreateAccelerator") "accelerator" else "custom-routing-accelerator"))
        }
        else -> throw Fault("UnknownOperationException", "operation '$operation' is not served")
    }

    private fun idempotent(operation: String, request: Map<String, Any?>, create: () -> Map<String, Any?>): Map<String, Any?> {
        val token = request["IdempotencyToken"] as String? ?: return create()
        return created.getOrPut("$operation/$token", create)
    }

    private fun createAccelerator(request: Map<String, Any?>, kind: String): Map<String, Any?> {
        val name = request["Name"] as String?
        if (name.isNullOrBlank()) throw Fault("InvalidArgumentException", "Name must not be blank")
        val addresses = request["IpAddresses"] ?: List(2) { "192.0.2.${++allocatedAddresses % 256}" }
        val arn = "${ARN_PREFIX}accelerator/${UUID.randomUUID()}"
        val accelerator = mutableMapOf<String, Any?>(
            "AcceleratorArn" to arn,
            "Name" to name,
            "Enabled" to (request["Enabled"] != false),
            "IpAddressType" to (request["IpAddressType"] ?: "IPV4"),
            "IpSets" to listOf(mapOf("IpFamily" to "IPv4", "IpAddresses" to addresses)),
        )
        resources[arn] = Resource(kind, null, accelerator)
        return accelerator
    }

    private fun read(parser: JsonParser): Any? = when (parser.currentToken()) {
        JsonToken.START_OBJECT -> buildMap {
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                parser.nextToken()
                put(name, read(parser))
            }
        }
        JsonToken.START_ARRAY -> buildList { while (parser.nextToken() != JsonToken.END_ARRAY) add(read(parser)) }
        JsonToken.VALUE_STRING -> parser.text
        JsonToken.VALUE_NUMBER_INT -> parser.intValue
        JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE -> parser.booleanValue
        else -> null
    }

    private fun write(generator: JsonGenerator, value: Any?) {
        when (value) {
            is Map<*, *> -> {
                generator.writeStartObject()
                for ((key, item) in value) {
                    if (item == null) continue
                    generator.writeFieldName(key as String)
                    write(generator, item)
                }
                generator.writeEndObject()
            }
            is List<*> -> {
                generator.writeStartArray()
                value.forEach { write(generator, it) }
                generator.writeEndArray()
            }
            is String -> generator.writeString(value)
            is Int -> generator.writeNumber(value)
            is Boolean -> generator.writeBoolean(value)
        }
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: error("usage: GlobalAcceleratorStandIn <port>")
    val standIn = GlobalAcceleratorStandIn(port)
    standIn.start()
    println("Global Accelerator stand-in listening at ${standIn.endpointUrl}")
}
