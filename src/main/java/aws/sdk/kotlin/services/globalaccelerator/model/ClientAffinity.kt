/*
 * Lists the client affinity values; fromValue needs an exact, case-sensitive match and throws
 * NoSuchElementException otherwise.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public enum class ClientAffinity(public val value: String) {
    NONE("NONE"),
    SOURCE_IP("SOURCE_IP");

    public companion object {
        public fun fromValue(value: String): ClientAffinity = entries.first { it.value == value }
    }
}
