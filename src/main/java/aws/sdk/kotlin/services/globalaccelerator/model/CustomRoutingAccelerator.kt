/*
 * Holds a custom routing accelerator with the same five nullable fields as Accelerator. Unlike
 * Accelerator, it has no invoke factory, so only in-module code builds one, through Builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CustomRoutingAccelerator private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn

    public val enabled: Boolean? = builder.enabled

    public val ipAddressType: IpAddressType? = builder.ipAddressType

    public val ipSets: List<IpSet>? = builder.ipSets

    public val name: String? = builder.name

    /**
     * Prints fields in declaration order with unset ones as null, e.g.
     * CustomRoutingAccelerator(acceleratorArn=null,enabled=null,ipAddressType=null,ipSets=null,name=x).
     */
    override fun toString(): String = buildString {
        append("CustomRoutingAccelerator(")
        append("acceleratorArn=$acceleratorArn,")
        append("enabled=$enabled,")
        append("ipAddressType=$ipAddressType,")
        append("ipSets=$ipSets,")
        append("name=$name)")
    }

    public class Builder {
        public var acceleratorArn: String? = null

        public var enabled: Boolean? = null

        public var ipAddressType: IpAddressType? = null

        public var ipSets: List<IpSet>? = null

        public var name: String? = null

        @PublishedApi
        internal fun build(): CustomRoutingAccelerator = CustomRoutingAccelerator(this)
    }
}
