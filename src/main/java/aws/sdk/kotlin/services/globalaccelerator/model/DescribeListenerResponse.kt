/*
 * Wraps the described listener, which is null when the response carries none.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class DescribeListenerResponse private constructor(builder: Builder) {
    public val listener: Listener? = builder.listener

    public class Builder {
        public var listener: Listener? = null

        @PublishedApi
        internal fun build(): DescribeListenerResponse = DescribeListenerResponse(this)
    }
}
