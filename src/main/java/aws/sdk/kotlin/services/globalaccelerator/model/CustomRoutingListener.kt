package aws.sdk.kotlin.services.globalaccelerator.model

/**
 * Holds a custom routing listener's ARN and port ranges, built in-module through Builder.
 */
public class CustomRoutingListener private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn

    public val portRanges: List<PortRange>? = builder.portRanges

    /**
     * The list prints through PortRange's toString, e.g.
     * portRanges=[PortRange(fromPort=5000,toPort=5100)].
     */
    override fun toString(): String = buildString {
        append("CustomRoutingListener(")
        append("listenerArn=$listenerArn,")
        append("portRanges=$portRanges)")
    }

    public class Builder {
        public var listenerArn: String? = null

        public var portRanges: List<PortRange>? = null

        @PublishedApi
        internal fun build(): CustomRoutingListener = CustomRoutingListener(this)
    }
}
