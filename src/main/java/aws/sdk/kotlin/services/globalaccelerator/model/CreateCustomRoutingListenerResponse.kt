/*
 * Wraps the listener the create call returns; a response without one leaves listener null, which
 * the example's !! turns into an exception.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateCustomRoutingListenerResponse private constructor(builder: Builder) {
    public val listener: CustomRoutingListener? = builder.listener

    public class Builder {
        public var listener: CustomRoutingListener? = null

        @PublishedApi
        internal fun build(): CreateCustomRoutingListenerResponse = CreateCustomRoutingListenerResponse(this)
    }
}
