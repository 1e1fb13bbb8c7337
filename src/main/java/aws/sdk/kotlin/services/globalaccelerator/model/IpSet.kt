/*
 * Holds one set of IP address strings together with its family label, built in-module through
 * Builder.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class IpSet private constructor(builder: Builder) {
    public val ipAddresses: List<String>? = builder.ipAddresses

    public val ipFamily: String? = builder.ipFamily

    /**
     * Prints the address list through List's toString, e.g. IpSet(ipAddresses=[a,
     * b],ipFamily=null).
     */
    override fun toString(): String = buildString {
        append("IpSet(")
        append("ipAddresses=$ipAddresses,")
        append("ipFamily=$ipFamily)")
    }

    public class Builder {
        public var ipAddresses: List<String>? = null

        public var ipFamily: String? = null

        @PublishedApi
        internal fun build(): IpSet = IpSet(this)
    }
}
