package aws.sdk.kotlin.services.globalaccelerator.model

/**
 * Immutable snapshot of a Builder. Every field is nullable and build() checks nothing, so any
 * field left unset stays null.
 */
public class CreateAcceleratorRequest private constructor(builder: Builder) {
    /**
     * Indicates whether the accelerator is enabled.
     */
    public val enabled: Boolean? = builder.enabled

    /**
     * A unique, case-sensitive identifier that you provide to ensure the idempotency—that is, the uniqueness—of the request.
     */
    public val idempotencyToken: String? = builder.idempotencyToken

    /**
     * The IP address type of the accelerator.
     */
    public val ipAddressType: IpAddressType? = builder.ipAddressType

    /**
     * Optionally, if you've already provisioned a set of IP addresses from an address range that you brought to AWS using bring your own IP addresses (BYOIP), you can choose those IP addresses to create the accelerator by specifying them in this parameter.
     */
    public val ipAddresses: List<String>? = builder.ipAddresses

    /**
     * The name of an accelerator.
     */
    public val name: String? = builder.name

    /**
     * Create tags for an accelerator.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Runs block on a fresh Builder, so any field the block does not assign stays null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateAcceleratorRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAcceleratorRequest(")
        append("enabled=$enabled,")
        append("idempotencyToken=$idempotencyToken,")
        append("ipAddressType=$ipAddressType,")
        append("ipAddresses=$ipAddresses,")
        append("name=$name,")
        append("tags=$tags)")
    }

    /**
     * Must use the same fields as equals. Null adds 0, so a request with only tags set hashes to
     * tags.hashCode(), and one with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (idempotencyToken?.hashCode() ?: 0)
        result = 31 * result + (ipAddressType?.hashCode() ?: 0)
        result = 31 * result + (ipAddresses?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so an instance of another class never compares equal, even
        // with the same values.
        if (other == null || this::class != other::class) return false

        other as CreateAcceleratorRequest

        if (enabled != other.enabled) return false
        if (idempotencyToken != other.idempotencyToken) return false
        if (ipAddressType != other.ipAddressType) return false
        if (ipAddresses != other.ipAddresses) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this object's values. The ipAddresses and tags list references are shared with
     * the original, not duplicated.
     */
    public fun copy(block: Builder.() -> Unit = {}): CreateAcceleratorRequest = Builder(this).apply(block).build()

    public class Builder {
        public var enabled: Boolean? = null

        public var idempotencyToken: String? = null

        public var ipAddressType: IpAddressType? = null

        public var ipAddresses: List<String>? = null

        public var name: String? = null

        public var tags: List<Tag>? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateAcceleratorRequest) : this() {
            this.enabled = x.enabled
            this.idempotencyToken = x.idempotencyToken
            this.ipAddressType = x.ipAddressType
            this.ipAddresses = x.ipAddresses
            this.name = x.name
            this.tags = x.tags
        }

        // @PublishedApi is required because the public inline invoke calls this internal function.
        @PublishedApi
        internal fun build(): CreateAcceleratorRequest = CreateAcceleratorRequest(this)
    }
}
