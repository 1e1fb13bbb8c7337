// Runs the client's operations against the endpoint URL given as the first argument and prints
// what comes back.
package example

import aws.sdk.kotlin.services.globalaccelerator.GlobalAcceleratorClient
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    val client = GlobalAcceleratorClient(args.firstOrNull() ?: error("usage: Example <endpoint URL>"))

    val accelerator = client.createAccelerator(CreateAcceleratorRequest { name = "example" }).accelerator!!
    println("created accelerator: $accelerator")

    val customRouting = client.createCustomRoutingAccelerator(CreateCustomRoutingAcceleratorRequest { name = "example-custom-routing" }).accelerator!!
    println("created custom routing accelerator: $customRouting")
}
