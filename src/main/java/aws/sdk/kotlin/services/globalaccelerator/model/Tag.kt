/*
 * Holds a key and value pair built through the inline invoke; lacking a toString of its own, it
 * prints in the default object form.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key

    public val value: String? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    public class Builder {
        public var key: String? = null

        public var value: String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
