/*
 * One page of endpoint groups plus the token for the next page; a null nextToken marks the last
 * page, which is what ends the example's loop.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class ListEndpointGroupsResponse private constructor(builder: Builder) {
    public val endpointGroups: List<EndpointGroup>? = builder.endpointGroups

    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var endpointGroups: List<EndpointGroup>? = null

        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListEndpointGroupsResponse = ListEndpointGroupsResponse(this)
    }
}
