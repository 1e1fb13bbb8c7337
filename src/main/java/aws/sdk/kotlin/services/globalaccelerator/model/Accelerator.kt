/*
 * Holds one accelerator as the service describes it, with every field nullable so that values
 * absent from a response stay null, and read-only once built.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class Accelerator private constructor(builder: Builder) {
    public val acceleratorArn: String? = builder.acceleratorArn

    public val enabled: Boolean? = builder.enabled

    public val ipAddressType: IpAddressType? = builder.ipAddressType

    public val ipSets: List<IpSet>? = builder.ipSets

    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Accelerator = Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order, with unset ones shown as null, e.g.
     * Accelerator(acceleratorArn=null,enabled=true,ipAddressType=IPV4,ipSets=null,name=x).
     */
    override fun toString(): String = buildString {
        append("Accelerator(")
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
        internal fun build(): Accelerator = Accelerator(this)
    }
}
