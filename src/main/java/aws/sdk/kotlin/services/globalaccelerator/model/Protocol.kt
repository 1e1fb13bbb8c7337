/*
 * Lists the listener protocols; fromValue throws NoSuchElementException unless the string is
 * exactly TCP or UDP.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public enum class Protocol(public val value: String) {
    TCP("TCP"),
    UDP("UDP");

    public companion object {
        public fun fromValue(value: String): Protocol = entries.first { it.value == value }
    }
}
