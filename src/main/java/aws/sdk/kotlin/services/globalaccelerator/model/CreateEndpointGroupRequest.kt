/*
 * Carries the listener ARN, the target region and an optional idempotency token for creating an
 * endpoint group.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class CreateEndpointGroupRequest private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn

    /**
     * A region name such as us-east-1 or eu-west-1, stored as given with no check in this class.
     */
    public val endpointGroupRegion: String? = builder.endpointGroupRegion

    public val idempotencyToken: String? = builder.idempotencyToken

    public companion object {
        /**
         * Runs the block on a new Builder; unset fields are built as null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateEndpointGroupRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var listenerArn: String? = null

        public var endpointGroupRegion: String? = null

        public var idempotencyToken: String? = null

        @PublishedApi
        internal fun build(): CreateEndpointGroupRequest = CreateEndpointGroupRequest(this)
    }
}
