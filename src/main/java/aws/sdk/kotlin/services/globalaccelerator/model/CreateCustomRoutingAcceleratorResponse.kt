/*
 * Wraps the accelerator returned by the create call; with no invoke factory, it is built in-module
 * through Builder, and a missing accelerator stays null.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateCustomRoutingAcceleratorResponse private constructor(builder: Builder) {
    public val accelerator: CustomRoutingAccelerator? = builder.accelerator

    public class Builder {
        public var accelerator: CustomRoutingAccelerator? = null

        @PublishedApi
        internal fun build(): CreateCustomRoutingAcceleratorResponse = CreateCustomRoutingAcceleratorResponse(this)
    }
}
