/*
 * Exercises listener create, describe and update calls, for both standard and custom routing
 * accelerators, through the inherited client. Most tests start from createWebListener: a new
 * standard accelerator with a TCP listener on ports 80 and 443. Port ranges are compared as
 * fromPort and toPort pairs through ports. The tests also cover partial updates, rejected port
 * ranges and unknown ARNs.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.services.globalaccelerator.model.AcceleratorNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.ClientAffinity
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidPortRangeException
import aws.sdk.kotlin.services.globalaccelerator.model.Listener
import aws.sdk.kotlin.services.globalaccelerator.model.ListenerNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerRequest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ListenerOperationsTest : StandInTest() {
    /**
     * Two single-port ranges: 80 to 80 and 443 to 443.
     */
    private val webPorts = listOf(PortRange { fromPort = 80; toPort = 80 }, PortRange { fromPort = 443; toPort = 443 })

    private suspend fun createWebListener(): Listener {
        val acceleratorArn = client.createAccelerator(CreateAcceleratorRequest { name = "web" }).accelerator!!.acceleratorArn
        return client.createListener(
            CreateListenerRequest {
                this.acceleratorArn = acceleratorArn
                protocol = Protocol.TCP
                portRanges = webPorts
            },
        ).listener!!
    }

    /**
     * Reduces each range to a (fromPort, toPort) pair, so the lists compare by ports alone. The !!
     * fails the test if the ranges are null.
     */
    private fun ports(listenerPorts: List<PortRange>?) = listenerPorts!!.map { it.fromPort to it.toPort }

    @Test
    fun createListener() = runBlocking<Unit> {
        val listener = createWebListener()

        // The listener ARN contains :accelerator/, which shows it is nested under its accelerator.
        assertTrue(listener.listenerArn!!.contains(":accelerator/"))
        assertEquals(Protocol.TCP, listener.protocol)
        // ClientAffinity was not sent, so NONE is the default that comes back.
        assertEquals(ClientAffinity.NONE, listener.clientAffinity)
        assertEquals(listOf(80 to 80, 443 to 443), ports(listener.portRanges))
    }

    @Test
    fun describeListener() = runBlocking<Unit> {
        val created = createWebListener()
        val described = client.describeListener(DescribeListenerRequest { listenerArn = created.listenerArn }).listener!!

        assertEquals(created.listenerArn, described.listenerArn)
        assertEquals(listOf(80 to 80, 443 to 443), ports(described.portRanges))
    }

    @Test
    fun updateListenerChangesOnlyWhatItSends() = runBlocking<Unit> {
        val created = createWebListener()
        // The update sends no portRanges, so the original 80 and 443 ranges must survive it.
        val updated = client.updateListener(
            UpdateListenerRequest {
                listenerArn = created.listenerArn
                protocol = Protocol.UDP
                clientAffinity = ClientAffinity.SOURCE_IP
            },
        ).listener!!

        assertEquals(Protocol.UDP, updated.protocol)
        assertEquals(ClientAffinity.SOURCE_IP, updated.clientAffinity)
        assertEquals(listOf(80 to 80, 443 to 443), ports(updated.portRanges))
    }

    @Test
    fun createCustomRoutingListener() = runBlocking<Unit> {
        val accelerator = client.createCustomRoutingAccelerator(CreateCustomRoutingAcceleratorRequest { name = "game" }).accelerator!!
        val listener = client.createCustomRoutingListener(
            CreateCustomRoutingListenerRequest {
                acceleratorArn = accelerator.acceleratorArn
                portRanges = listOf(PortRange { fromPort = 5000; toPort = 5100 })
            },
        ).listener!!

        // The custom routing listener ARN starts with its accelerator's ARN.
        assertTrue(listener.listenerArn!!.startsWith(accelerator.acceleratorArn!!))
        // A multi-port range, 5000 to 5100, comes back unchanged.
        assertEquals(listOf(5000 to 5100), ports(listener.portRanges))
    }

    @Test
    fun invalidPortRangesAreRefusedOnCreateAndUpdate() = runBlocking<Unit> {
        val listener = createWebListener()
        // fromPort 90 is above toPort 80, so the range is reversed.
        val reversed = listOf(PortRange { fromPort = 90; toPort = 80 })

        assertFailsWith<InvalidPortRangeException> {
            // The accelerator ARN is recovered by cutting the listener ARN at /listener/.
            client.createListener(CreateListenerRequest { acceleratorArn = listener.listenerArn!!.substringBefore("/listener/"); protocol = Protocol.TCP; portRanges = reversed })
        }
        assertFailsWith<InvalidPortRangeException> {
            // A range that starts at port 0 is refused on update too.
            client.updateListener(UpdateListenerRequest { listenerArn = listener.listenerArn; portRanges = listOf(PortRange { fromPort = 0; toPort = 80 }) })
        }
    }

    @Test
    fun unknownArnsAreNotFound() = runBlocking<Unit> {
        val listener = createWebListener()

        assertFailsWith<ListenerNotFoundException> {
            // Appending 0 to a real listener ARN gives one that does not exist.
            client.describeListener(DescribeListenerRequest { listenerArn = listener.listenerArn + "0" })
        }
        // a standard accelerator holds no custom routing listeners
        assertFailsWith<AcceleratorNotFoundException> {
            client.createCustomRoutingListener(CreateCustomRoutingListenerRequest { acceleratorArn = listener.listenerArn!!.substringBefore("/listener/"); portRanges = webPorts })
        }
    }
}
