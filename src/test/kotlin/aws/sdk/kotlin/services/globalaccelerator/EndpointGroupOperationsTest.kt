/*
 * Exercises endpoint group create, describe and list calls through the inherited client. Each test
 * builds a fresh accelerator and TCP listener first, then creates groups under it. The tests cover
 * ARN shape, region round trips, paging with nextToken, and the not-found and bad-token errors.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.EndpointGroupNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.InvalidNextTokenException
import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ListenerNotFoundException
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class EndpointGroupOperationsTest : StandInTest() {
    /**
     * Each call creates a new accelerator with one TCP listener on port 443 and returns the
     * listener's ARN, so tests share no state.
     */
    private suspend fun createListenerArn(): String {
        val acceleratorArn = client.createAccelerator(CreateAcceleratorRequest { name = "web" }).accelerator!!.acceleratorArn
        return client.createListener(
            CreateListenerRequest {
                this.acceleratorArn = acceleratorArn
                protocol = Protocol.TCP
                portRanges = listOf(PortRange { fromPort = 443; toPort = 443 })
            },
        ).listener!!.listenerArn!!
    }

    /**
     * Creates one group per region, sequentially and in the order given, and returns the groups in
     * that order.
     */
    private suspend fun createGroups(listenerArn: String, vararg regions: String) = regions.map { region ->
        client.createEndpointGroup(CreateEndpointGroupRequest { this.listenerArn = listenerArn; endpointGroupRegion = region }).endpointGroup!!
    }

    @Test
    fun createEndpointGroup() = runBlocking<Unit> {
        val listenerArn = createListenerArn()
        val group = createGroups(listenerArn, "us-east-1").single()

        // The group ARN is nested under its listener's ARN.
        assertTrue(group.endpointGroupArn!!.startsWith("$listenerArn/endpoint-group/"))
        assertEquals("us-east-1", group.endpointGroupRegion)
    }

    @Test
    fun describeEndpointGroup() = runBlocking<Unit> {
        val created = createGroups(createListenerArn(), "eu-west-1").single()
        val described = client.describeEndpointGroup(DescribeEndpointGroupRequest { endpointGroupArn = created.endpointGroupArn }).endpointGroup!!

        assertEquals(created.endpointGroupArn, described.endpointGroupArn)
        assertEquals("eu-west-1", described.endpointGroupRegion)
    }

    @Test
    fun listEndpointGroupsFollowsNextTokenToTheEnd() = runBlocking<Unit> {
        val listenerArn = createListenerArn()
        val created = createGroups(listenerArn, "us-east-1", "eu-west-1", "ap-south-1")

        // Three groups with a page size of two: the first page holds two groups and a token.
        val first = client.listEndpointGroups(ListEndpointGroupsRequest { this.listenerArn = listenerArn; maxResults = 2 })
        // The second page passes the first page's token and returns the remaining group.
        val second = client.listEndpointGroups(ListEndpointGroupsRequest { this.listenerArn = listenerArn; maxResults = 2; nextToken = first.nextToken })

        // Concatenating the pages gives back all three groups in creation order, with none
        // repeated or lost.
        assertEquals(created.map { it.endpointGroupArn }, (first.endpointGroups!! + second.endpointGroups!!).map { it.endpointGroupArn })
        // A null token on the last page is what ends paging.
        assertNull(second.nextToken)
    }

    @Test
    fun unknownTokensAndArnsAreRefused() = runBlocking<Unit> {
        val listenerArn = createListenerArn()

        assertFailsWith<InvalidNextTokenException> {
            // A token the service never issued is refused, not treated as the start of the list.
            client.listEndpointGroups(ListEndpointGroupsRequest { this.listenerArn = listenerArn; nextToken = "made-up" })
        }
        assertFailsWith<EndpointGroupNotFoundException> {
            // This ARN has the right shape under a real listener but names no group.
            client.describeEndpointGroup(DescribeEndpointGroupRequest { endpointGroupArn = "$listenerArn/endpoint-group/none" })
        }
        assertFailsWith<ListenerNotFoundException> {
            // Appending -gone to a real listener ARN gives one that names no listener.
            client.createEndpointGroup(CreateEndpointGroupRequest { this.listenerArn = "$listenerArn-gone"; endpointGroupRegion = "us-east-1" })
        }
    }
}
