/*
 * Holds one optional accelerator as an immutable response that can only be made through its nested
 * Builder: the companion invoke or copy runs a lambda on a Builder, and build hands it to the
 * private constructor, which reads the field once. Equality, hashing and text depend only on that
 * field.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateAcceleratorResponse private constructor(builder: Builder) {
    /**
     * The accelerator that is created.
     */
    public val accelerator: Accelerator? = builder.accelerator

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateAcceleratorResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAcceleratorResponse(")
        append("accelerator=$accelerator)")
    }

    override fun hashCode(): Int {
        return accelerator?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateAcceleratorResponse

        if (accelerator != other.accelerator) return false

        return true
    }

    /**
     * Seeds the Builder with this instance's value, so an empty block yields an equal but separate
     * object.
     */
    public fun copy(block: Builder.() -> Unit = {}): CreateAcceleratorResponse = Builder(this).apply(block).build()

    public class Builder {
        public var accelerator: Accelerator? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateAcceleratorResponse) : this() {
            this.accelerator = x.accelerator
        }

        @PublishedApi
        internal fun build(): CreateAcceleratorResponse = CreateAcceleratorResponse(this)

        // Replaces any current accelerator with one built fresh from the block, so values set on
        // the earlier one are not kept.
        public fun accelerator(block: Accelerator.Builder.() -> Unit) {
            this.accelerator = Accelerator(block)
        }
    }
}
