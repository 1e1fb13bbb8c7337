/*
 * Drives the accelerator create calls through the inherited client and checks what comes back. The
 * tests cover field round trips, defaults when only a name is sent, and rejection of a blank name.
 * They also cover idempotency tokens and error responses the operations do not model. The last
 * test bypasses the inherited client. It starts throwaway loopback HTTP servers through answering,
 * which return a fixed status, body and optional X-Amzn-ErrorType header to a new
 * GlobalAcceleratorClient.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidArgumentException
import aws.sdk.kotlin.services.globalaccelerator.model.IpAddressType
import aws.sdk.kotlin.services.globalaccelerator.model.Tag
import com.fasterxml.jackson.core.JsonParseException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class AcceleratorOperationsTest : StandInTest() {
    @Test
    fun createAcceleratorSendsEveryField() = runBlocking<Unit> {
        // Every request field is set to a non-default value, so each assertion below shows the
        // field survived serialization and the response round trip.
        val accelerator = client.createAccelerator(
            CreateAcceleratorRequest {
                name = "web"
                enabled = false
                ipAddressType = IpAddressType.DUAL_STACK
                ipAddresses = listOf("198.51.100.10", "198.51.100.11")
                tags = listOf(Tag { key = "team"; value = "edge" })
            },
        ).accelerator!!

        assertEquals("web", accelerator.name)
        assertEquals(false, accelerator.enabled)
        assertEquals(IpAddressType.DUAL_STACK, accelerator.ipAddressType)
        // Both supplied addresses come back, in order, as the only IP set.
        assertEquals(listOf("198.51.100.10", "198.51.100.11"), accelerator.ipSets!!.single().ipAddresses)
        assertTrue(accelerator.acceleratorArn!!.startsWith("arn:aws:globalaccelerator::"))

        // an empty list names none of the caller's addresses, so two are allocated as with no list
        val allocated = client.createAccelerator(CreateAcceleratorRequest { name = "web"; ipAddresses = emptyList() }).accelerator!!
        // An empty list is treated like no list: the accelerator still gets two allocated
        // addresses.
        assertEquals(2, allocated.ipSets!!.single().ipAddresses!!.size)
    }

    @Test
    fun createCustomRoutingAccelerator() = runBlocking<Unit> {
        val accelerator = client.createCustomRoutingAccelerator(CreateCustomRoutingAcceleratorRequest { name = "game" }).accelerator!!

        assertEquals("game", accelerator.name)
        // With only a name sent, the defaults come back: enabled is true, the type is IPV4 and two
        // addresses are allocated.
        assertEquals(true, accelerator.enabled)
        assertEquals(IpAddressType.IPV4, accelerator.ipAddressType)
        assertEquals(2, accelerator.ipSets!!.single().ipAddresses!!.size)
    }

    @Test
    fun blankNameIsAnInvalidArgument() = runBlocking<Unit> {
        // A single space counts as blank, not just the empty string.
        val e = assertFailsWith<InvalidArgumentException> { client.createAccelerator(CreateAcceleratorRequest { name = " " }) }

        assertEquals("Name must not be blank", e.message)
        assertEquals("InvalidArgumentException", e.errorCode)
    }

    @Test
    fun idempotencyTokenGivesOneAccelerator() = runBlocking<Unit> {
        val request = CreateCustomRoutingAcceleratorRequest { name = "game"; idempotencyToken = "token-1" }
        val first = client.createCustomRoutingAccelerator(request).accelerator!!
        // Reusing the same token returns the first accelerator's ARN instead of creating a second
        // one.
        assertEquals(first.acceleratorArn, client.createCustomRoutingAccelerator(request).accelerator!!.acceleratorArn)

        // without a token each call sends a fresh one
        val untokened = CreateAcceleratorRequest { name = "web" }
        // Without a token, two identical requests create two accelerators with different ARNs.
        assertNotEquals(
            client.createAccelerator(untokened).accelerator!!.acceleratorArn,
            client.createAccelerator(untokened).accelerator!!.acceleratorArn,
        )
    }

    @Test
    fun errorsTheOperationDoesNotNameComeBackAsTheBaseException() = runBlocking<Unit> {
        // ThrottlingException is not one of the exception types this operation names, so the
        // client falls back to the base exception.
        answering(400, """{"message":"slow down"}""", "ThrottlingException") { endpointUrl ->
            val e = assertFailsWith<GlobalAcceleratorException> {
                GlobalAcceleratorClient(endpointUrl).createAccelerator(CreateAcceleratorRequest { name = "web" })
            }
            // Comparing classes exactly, not with assertIs, proves the result is the base type and
            // not a subclass.
            assertEquals(GlobalAcceleratorException::class, e::class)
            // The message comes from the body's lowercase message key, and the errorCode comes
            // from the X-Amzn-ErrorType header.
            assertEquals("slow down", e.message)
            assertEquals("ThrottlingException", e.errorCode)
        }

        // This response is HTML with no error-type header, so the client cannot parse the body as
        // JSON.
        answering(502, "<html>Bad Gateway</html>") { endpointUrl ->
            val e = assertFailsWith<GlobalAcceleratorException> {
                GlobalAcceleratorClient(endpointUrl).createCustomRoutingAccelerator(CreateCustomRoutingAcceleratorRequest { name = "game" })
            }
            // The JSON parse failure is kept as the cause, and the raw 502 response stays attached
            // to the exception.
            assertIs<JsonParseException>(e.cause)
            assertEquals(502, e.httpResponse!!.status.value)
        }
    }

    /**
     * Runs [block] against a server that gives every request the same answer.
     */
    private suspend fun answering(status: Int, body: String, errorType: String? = null, block: suspend (String) -> Unit) {
        // Binding to port 0 lets the OS pick a free port on the loopback address only.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            errorType?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            val bytes = body.toByteArray()
            // The exact body length is sent as Content-Length before the bytes are written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the body through use completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The URL uses the address and port the server actually bound, not the 0 it was asked
            // for.
            block("http://${server.address.address.hostAddress}:${server.address.port}")
        } finally {
            // stop(0) runs in finally, so the server shuts down without delay even when block
            // throws.
            server.stop(0)
        }
    }
}
