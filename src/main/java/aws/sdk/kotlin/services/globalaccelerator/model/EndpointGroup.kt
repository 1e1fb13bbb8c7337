/*
 * Holds an endpoint group's ARN and region, built in-module through Builder and read-only
 * afterwards.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class EndpointGroup private constructor(builder: Builder) {
    public val endpointGroupArn: String? = builder.endpointGroupArn

    public val endpointGroupRegion: String? = builder.endpointGroupRegion

    /**
     * Prints both fields, with unset ones as null, e.g.
     * EndpointGroup(endpointGroupArn=null,endpointGroupRegion=eu-west-1).
     */
    override fun toString(): String = buildString {
        append("EndpointGroup(")
        append("endpointGroupArn=$endpointGroupArn,")
        append("endpointGroupRegion=$endpointGroupRegion)")
    }

    public class Builder {
        public var endpointGroupArn: String? = null

        public var endpointGroupRegion: String? = null

        @PublishedApi
        internal fun build(): EndpointGroup = EndpointGroup(this)
    }
}
