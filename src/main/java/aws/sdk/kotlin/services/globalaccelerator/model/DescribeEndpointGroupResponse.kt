/*
 * Wraps the described endpoint group, or null when the response carries none.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class DescribeEndpointGroupResponse private constructor(builder: Builder) {
    public val endpointGroup: EndpointGroup? = builder.endpointGroup

    public class Builder {
        public var endpointGroup: EndpointGroup? = null

        @PublishedApi
        internal fun build(): DescribeEndpointGroupResponse = DescribeEndpointGroupResponse(this)
    }
}
