/*
 * Carries the input for creating a custom routing listener: the accelerator ARN, the port ranges
 * and an optional idempotency token.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateCustomRoutingListenerRequest private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn

    /**
     * Stays null unless the caller sets it; nothing in this class generates a token.
     */
    public val idempotencyToken: String? = builder.idempotencyToken

    public val portRanges: List<PortRange>? = builder.portRanges

    public companion object {
        /**
         * Runs the block on a new Builder; any field the block does not set is built as null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateCustomRoutingListenerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var acceleratorArn: String? = null

        public var idempotencyToken: String? = null

        public var portRanges: List<PortRange>? = null

        @PublishedApi
        internal fun build(): CreateCustomRoutingListenerRequest = CreateCustomRoutingListenerRequest(this)
    }
}
