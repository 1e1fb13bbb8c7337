/*
 * Carries the input for creating a listener on an accelerator: its ARN, a protocol, port ranges,
 * an optional client affinity and an optional idempotency token, fixed at build.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateListenerRequest private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn

    /**
     * Optional; when left unset, as in the example, it stays null in the built request.
     */
    public val clientAffinity: ClientAffinity? = builder.clientAffinity

    public val idempotencyToken: String? = builder.idempotencyToken

    /**
     * Each range is a fromPort and toPort pair, so a single port is written as, e.g., 80 to 80.
     */
    public val portRanges: List<PortRange>? = builder.portRanges

    public val protocol: Protocol? = builder.protocol

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateListenerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var acceleratorArn: String? = null

        public var clientAffinity: ClientAffinity? = null

        public var idempotencyToken: String? = null

        public var portRanges: List<PortRange>? = null

        public var protocol: Protocol? = null

        @PublishedApi
        internal fun build(): CreateListenerRequest = CreateListenerRequest(this)
    }
}
