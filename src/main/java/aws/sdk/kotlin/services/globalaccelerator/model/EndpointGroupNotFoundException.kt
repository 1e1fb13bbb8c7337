/*
 * A typed service error for an endpoint group that cannot be found; it holds only a message and is
 * built solely inside the module.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class EndpointGroupNotFoundException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): EndpointGroupNotFoundException = EndpointGroupNotFoundException(this)
    }
}
