package aws.sdk.kotlin.services.globalaccelerator.model

/**
 * Has the same fields as CreateAcceleratorRequest, but it is a separate class. Because equals
 * compares classes, the two never equal each other even with identical values.
 */
public class CreateCustomRoutingAcceleratorRequest private constructor(builder: Builder) {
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
     * The name of a custom routing accelerator.
     */
    public val name: String? = builder.name

    /**
     * Create tags for an accelerator.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Fields the block leaves unassigned stay null, since build() applies no defaults or
         * validation.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateCustomRoutingAcceleratorRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCustomRoutingAcceleratorRequest(")
        append("enabled=$enabled,")
        append("idempotencyToken=$idempotencyToken,")
        append("ipAddressType=$ipAddressType,")
        append("ipAddresses=$ipAddresses,")
        append("name=$name,")
        append("tags=$tags)")
    }

    /**
     * Field order matters here. With only name set, the result is 31 * name.hashCode(), because
     * tags is last and adds 0 when null.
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
        // An exact class check means a CreateAcceleratorRequest with identical values returns
        // false here.
        if (other == null || this::class != other::class) return false

        other as CreateCustomRoutingAcceleratorRequest

        if (enabled != other.enabled) return false
        if (idempotencyToken != other.idempotencyToken) return false
        if (ipAddressType != other.ipAddressType) return false
        // List equality is element by element and depends on order, so the same addresses in a
        // different order compare unequal.
        if (ipAddresses != other.ipAddresses) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Calling copy() with no block gives an equal but separate object that shares the list
     * references.
     */
    public fun copy(block: Builder.() -> Unit = {}): CreateCustomRoutingAcceleratorRequest = Builder(this).apply(block).build()

    public class Builder {
        public var enabled: Boolean? = null

        public var idempotencyToken: String? = null

        public var ipAddressType: IpAddressType? = null

        public var ipAddresses: List<String>? = null

        public var name: String? = null

        public var tags: List<Tag>? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateCustomRoutingAcceleratorRequest) : this() {
            this.enabled = x.enabled
            this.idempotencyToken = x.idempotencyToken
            this.ipAddressType = x.ipAddressType
            this.ipAddresses = x.ipAddresses
            this.name = x.name
            this.tags = x.tags
        }

        // Must stay reachable from the public inline invoke, which is why it carries
        // @PublishedApi.
        @PublishedApi
        internal fun build(): CreateCustomRoutingAcceleratorRequest = CreateCustomRoutingAcceleratorRequest(this)
    }
}
