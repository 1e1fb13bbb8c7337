/*
 * Names by ARN the endpoint group to describe, which is null unless the caller sets it.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class DescribeEndpointGroupRequest private constructor(builder: Builder) {
    public val endpointGroupArn: String? = builder.endpointGroupArn

    public companion object {
        /**
         * Runs the block on a new Builder and builds it, as the example does with a created
         * group's ARN.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeEndpointGroupRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var endpointGroupArn: String? = null

        @PublishedApi
        internal fun build(): DescribeEndpointGroupRequest = DescribeEndpointGroupRequest(this)
    }
}
