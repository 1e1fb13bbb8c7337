/*
 * Carries one page request for a listener's endpoint groups: the listener ARN, an optional page
 * size and an optional continuation token.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class ListEndpointGroupsRequest private constructor(builder: Builder) {
    public val listenerArn: String? = builder.listenerArn

    /**
     * Null leaves the page size unset; the example sets it to 1.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * Null asks for the first page; each later request passes the previous response's nextToken.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListEndpointGroupsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var listenerArn: String? = null

        public var maxResults: Int? = null

        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListEndpointGroupsRequest = ListEndpointGroupsRequest(this)
    }
}
