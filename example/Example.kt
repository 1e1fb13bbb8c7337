// Runs the client's operations against the endpoint URL given as the first argument and prints
// what comes back.
package example

import aws.sdk.kotlin.services.globalaccelerator.GlobalAcceleratorClient
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ClientAffinity
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsRequest
import aws.sdk.kotlin.services.globalaccelerator.model.PortRange
import aws.sdk.kotlin.services.globalaccelerator.model.Protocol
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerRequest
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    // With no argument, error throws IllegalStateException carrying the usage text before any
    // request is sent; only the first argument is read and any further ones are ignored.
    val client = GlobalAcceleratorClient(args.firstOrNull() ?: error("usage: Example <endpoint URL>"))

    // The !! throws NullPointerException if the response carries no accelerator; this
    // accelerator's ARN is what the listener below attaches to.
    val accelerator = client.createAccelerator(CreateAcceleratorRequest { name = "example" }).accelerator!!
    println("created accelerator: $accelerator")

    val customRouting = client.createCustomRoutingAccelerator(CreateCustomRoutingAcceleratorRequest { name = "example-custom-routing" }).accelerator!!
    println("created custom routing accelerator: $customRouting")
    val listener = client.createListener(
        CreateListenerRequest {
            acceleratorArn = accelerator.acceleratorArn
            protocol = Protocol.TCP
            // Two single-port ranges, 80 to 80 and 443 to 443; when the listener is printed, each
            // shows through PortRange's own toString.
            portRanges = listOf(PortRange { fromPort = 80; toPort = 80 }, PortRange { fromPort = 443; toPort = 443 })
        },
    ).listener!!
    println("created listener: $listener")
    println("described listener: ${client.describeListener(DescribeListenerRequest { listenerArn = listener.listenerArn }).listener}")
    // The update sends only the listener's ARN, a new protocol and a client affinity, leaving
    // portRanges null in the request.
    val updated = client.updateListener(
        UpdateListenerRequest {
            listenerArn = listener.listenerArn
            protocol = Protocol.UDP
            clientAffinity = ClientAffinity.SOURCE_IP
        },
    ).listener!!
    println("updated listener: $updated")

    // Attached to the custom routing accelerator, not the standard one, with one range spanning
    // ports 5000 through 5100.
    val customRoutingListener = client.createCustomRoutingListener(
        CreateCustomRoutingListenerRequest {
            acceleratorArn = customRouting.acceleratorArn
            portRanges = listOf(PortRange { fromPort = 5000; toPort = 5100 })
        },
    ).listener!!
    println("created custom routing listener: $customRoutingListener")

    // One createEndpointGroup call per region, made one after another in list order, so groups[0]
    // is the us-east-1 group.
    val groups = listOf("us-east-1", "eu-west-1").map { region ->
        client.createEndpointGroup(CreateEndpointGroupRequest { listenerArn = listener.listenerArn; endpointGroupRegion = region }).endpointGroup!!
    }
    groups.forEach { println("created endpoint group: $it") }
    println("described endpoint group: ${client.describeEndpointGroup(DescribeEndpointGroupRequest { endpointGroupArn = groups[0].endpointGroupArn }).endpointGroup}")
    // The first request goes out with a null token, and do-while makes sure at least one page is
    // fetched.
    var token: String? = null
    do {
        // maxResults = 1 asks for pages of at most one group, so the groups just created are
        // walked page by page.
        val page = client.listEndpointGroups(ListEndpointGroupsRequest { listenerArn = listener.listenerArn; maxResults = 1; nextToken = token })
        println("endpoint group page: ${page.endpointGroups}, next token: ${page.nextToken}")
        // The loop ends only when a page comes back with a null nextToken.
        token = page.nextToken
    } while (token != null)
}
