/*
 * Holds a listener's ARN, protocol, port ranges and client affinity, built in-module through
 * Builder and printed by the example after each create, describe and update.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class Listener private constructor(builder: Builder) {
    public val clientAffinity: ClientAffinity? = builder.clientAffinity

    public val listenerArn: String? = builder.listenerArn

    public val portRanges: List<PortRange>? = builder.portRanges

    public val protocol: Protocol? = builder.protocol

    /**
     * Enums print by name and ranges through PortRange, e.g.
     * Listener(clientAffinity=null,listenerArn=null,portRanges=[PortRange(fromPort=80,toPort=80)],protocol=TCP).
     */
    override fun toString(): String = buildString {
        append("Listener(")
        append("clientAffinity=$clientAffinity,")
        append("listenerArn=$listenerArn,")
        append("portRanges=$portRanges,")
        append("protocol=$protocol)")
    }

    public class Builder {
        public var clientAffinity: ClientAffinity? = null

        public var listenerArn: String? = null

        public var portRanges: List<PortRange>? = null

        public var protocol: Protocol? = null

        @PublishedApi
        internal fun build(): Listener = Listener(this)
    }
}
