/*
 * Carries the changes for an existing listener, which is named by its ARN, along with optional new
 * client affinity, port ranges and protocol, all null unless set.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class UpdateListenerRequest private constructor(builder: Builder) {
    public val clientAffinity: ClientAffinity? = builder.clientAffinity

    public val listenerArn: String? = builder.listenerArn

    /**
     * Left null by the example, which changes only protocol and affinity.
     */
    public val portRanges: List<PortRange>? = builder.portRanges

    public val protocol: Protocol? = builder.protocol

    public companion object {
        /**
         * Runs the block on a new Builder and builds it; fields not set in the block are built as
         * null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateListenerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientAffinity: ClientAffinity? = null

        public var listenerArn: String? = null

        public var portRanges: List<PortRange>? = null

        public var protocol: Protocol? = null

        @PublishedApi
        internal fun build(): UpdateListenerRequest = UpdateListenerRequest(this)
    }
}
