/*
 * Holds an inclusive port span as two nullable ints and is built with the inline invoke, as in
 * PortRange { fromPort = 80; toPort = 80 }.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class PortRange private constructor(builder: Builder) {
    public val fromPort: Int? = builder.fromPort

    public val toPort: Int? = builder.toPort

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PortRange = Builder().apply(block).build()
    }

    /**
     * Prints both bounds, e.g. PortRange(fromPort=5000,toPort=5100); an unset bound prints as
     * null.
     */
    override fun toString(): String = buildString {
        append("PortRange(")
        append("fromPort=$fromPort,")
        append("toPort=$toPort)")
    }

    public class Builder {
        public var fromPort: Int? = null

        public var toPort: Int? = null

        @PublishedApi
        internal fun build(): PortRange = PortRange(this)
    }
}
