// A plain stand-in for the Global Accelerator service, not the service: it answers the AWS JSON 1.1
// operations the client sends, on the loopback address, keeps what is created in memory, and
// computes every answer from the requests it got. Errors go back as HTTP 400 (500 for a request it
// fails on) with the X-Amzn-ErrorType header and a {"__type", "Message"} body.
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

    private class Resource(val kind: String, val arn: String, val parent: String?, val body: MutableMap<String, Any?>)

    private val json = JsonFactory()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    // by ARN, in the order they were created
    private val resources = LinkedHashMap<String, Resource>()

    // what a create returned, by operation and idempotency token
    private val created = HashMap<String, Map<String, Any?>>()
    private var allocatedAddresses = 0

    // the listener and the offset each ListEndpointGroups page token stands for
    private val pageTokens = HashMap<String, Pair<String, Int>>()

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

    /**
     * Only these create, describe, update and list operations are served; any other target,
     * including the service's DescribeAccelerator, ListAccelerators and delete operations, fails
     * here with UnknownOperationException.
     */
    private fun handle(operation: String, request: Map<String, Any?>): Map<String, Any?> = when (operation) {
        "CreateAccelerator", "CreateCustomRoutingAccelerator" -> idempotent(operation, request) {
            mapOf("Accelerator" to createAccelerator(request, if (operation == "CreateAccelerator") "accelerator" else "custom-routing-accelerator"))
        }
        "CreateListener" -> idempotent(operation, request) {
            val accelerator = find(request["AcceleratorArn"], "accelerator", "AcceleratorNotFoundException")
            val listener = mutableMapOf(
                "Protocol" to request["Protocol"],
                "PortRanges" to portRanges(request),
                "ClientAffinity" to (request["ClientAffinity"] ?: "NONE"),
            )
            mapOf("Listener" to add("listener", accelerator, listener, "ListenerArn"))
        }
        "DescribeListener" -> mapOf("Listener" to find(request["ListenerArn"], "listener", "ListenerNotFoundException").body)
        "UpdateListener" -> {
            val listener = find(request["ListenerArn"], "listener", "ListenerNotFoundException").body
            if ("PortRanges" in request) portRanges(request)
            for (key in listOf("Protocol", "PortRanges", "ClientAffinity")) request[key]?.let { listener[key] = it }
            mapOf("Listener" to listener)
        }
        "CreateCustomRoutingListener" -> idempotent(operation, request) {
            val accelerator = find(request["AcceleratorArn"], "custom-routing-accelerator", "AcceleratorNotFoundException")
            mapOf("Listener" to add("custom-routing-listener", accelerator, mutableMapOf("PortRanges" to portRanges(request)), "ListenerArn"))
        }
        "CreateEndpointGroup" -> idempotent(operation, request) {
            val listener = find(request["ListenerArn"], "listener", "ListenerNotFoundException")
            val region = request["EndpointGroupRegion"] as String?
            if (region.isNullOrBlank()) throw Fault("InvalidArgumentException", "EndpointGroupRegion must not be blank")
            // Unlike the service, which rejects a second endpoint group for the same region on one
            // listener with EndpointGroupAlreadyExistsException, any number of groups for one
            // region are added here.
            mapOf("EndpointGroup" to add("endpoint-group", listener, mutableMapOf("EndpointGroupRegion" to region), "EndpointGroupArn"))
        }
        "DescribeEndpointGroup" -> mapOf("EndpointGroup" to find(request["EndpointGroupArn"], "endpoint-group", "EndpointGroupNotFoundException").body)
        "ListEndpointGroups" -> {
            val listenerArn = find(request["ListenerArn"], "listener", "ListenerNotFoundException").arn
            val start = request["NextToken"]?.let { token ->
                pageTokens[token]?.takeIf { it.first == listenerArn }?.second ?: throw Fault("InvalidNextTokenException", "NextToken $token was not handed out")
            } ?: 0
            val groups = resources.values.filter { it.kind == "endpoint-group" && it.parent == listenerArn }.map { it.body }
            val maxResults = request["MaxResults"] as Int? ?: groups.size
            // Only the lower bound is checked; the service also rejects MaxResults above 100.
            if (request["MaxResults"] != null && maxResults < 1) throw Fault("InvalidArgumentException", "MaxResults must be at least 1")
            val end = minOf(start + maxResults, groups.size)
            val nextToken = if (end < groups.size) UUID.randomUUID().toString().also { pageTokens[it] = listenerArn to end } else null
            mapOf("EndpointGroups" to groups.subList(start, end), "NextToken" to nextToken)
        }
        else -> throw Fault("UnknownOperationException", "operation '$operation' is not served")
    }

    private fun find(arn: Any?, kind: String, fault: String): Resource =
        resources[arn]?.takeIf { it.kind == kind } ?: throw Fault(fault, "no $kind has the ARN $arn")

    /**
     * Adds a resource under [parent], with an ARN under the parent's.
     */
    private fun add(kind: String, parent: Resource, body: MutableMap<String, Any?>, arnKey: String): Map<String, Any?> {
        val arn = "${parent.arn}/${kind.removePrefix("custom-routing-")}/${UUID.randomUUID().toString().take(8)}"
        body[arnKey] = arn
        resources[arn] = Resource(kind, arn, parent.arn, body)
        return body
    }

    private fun portRanges(request: Map<String, Any?>): List<*> {
        val ranges = request["PortRanges"] as List<*>?
        if (ranges.isNullOrEmpty()) throw Fault("InvalidPortRangeException", "at least one port range is required")
        for (range in ranges) {
            val from = (range as Map<*, *>)["FromPort"] as Int?
            val to = range["ToPort"] as Int?
            if (from == null || to == null || from !in 1..65535 || to !in 1..65535 || from > to) {
                throw Fault("InvalidPortRangeException", "port range $from-$to is not within 1-65535 in order")
            }
        }
        return ranges
    }

    private fun idempotent(operation: String, request: Map<String, Any?>, create: () -> Map<String, Any?>): Map<String, Any?> {
        // A request without IdempotencyToken still creates here, though the service requires the
        // token on these create operations.
        val token = request["IdempotencyToken"] as String? ?: return create()
        return created.getOrPut("$operation/$token", create)
    }

    private fun createAccelerator(request: Map<String, Any?>, kind: String): Map<String, Any?> {
        val name = request["Name"] as String?
        if (name.isNullOrBlank()) throw Fault("InvalidArgumentException", "Name must not be blank")
        // When no IpAddresses are given, two addresses are made from a counter shared by every
        // accelerator, rather than allocated from a pool as the service does.
        val addresses = (request["IpAddresses"] as List<*>?)?.ifEmpty { null } ?: List(2) { "192.0.2.${++allocatedAddresses % 256}" }
        val arn = "${ARN_PREFIX}accelerator/${UUID.randomUUID()}"
        // The accelerator carries no Status, DnsName, CreatedTime or LastModifiedTime, all of
        // which the service returns on an Accelerator.
        val accelerator = mutableMapOf<String, Any?>(
            "AcceleratorArn" to arn,
            "Name" to name,
            "Enabled" to (request["Enabled"] != false),
            "IpAddressType" to (request["IpAddressType"] ?: "IPV4"),
            "IpSets" to listOf(mapOf("IpFamily" to "IPv4", "IpAddresses" to addresses)),
        )
        resources[arn] = Resource(kind, arn, null, accelerator)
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
