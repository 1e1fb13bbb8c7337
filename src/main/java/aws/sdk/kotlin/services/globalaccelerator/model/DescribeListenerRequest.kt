/*
 * Names by ARN the listener to describe; the ARN stays null if the block leaves it unset.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class DescribeListenerRequest private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn

    public companion object {
        /**
         * Runs the block on a new Builder and builds the request.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeListenerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var listenerArn: String? = null

        @PublishedApi
        internal fun build(): DescribeListenerRequest = DescribeListenerRequest(this)
    }
}
