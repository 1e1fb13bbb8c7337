/*
 * Lists the IP address types; fromValue needs an exact match and throws NoSuchElementException for
 * any other string.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public enum class IpAddressType(public val value: String) {
    IPV4("IPV4"),
    DUAL_STACK("DUAL_STACK");

    public companion object {
        public fun fromValue(value: String): IpAddressType = entries.first { it.value == value }
    }
}
