/*
 * A typed service error that holds only a message; its Builder's build is internal, so only this
 * module creates it.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class InvalidPortRangeException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidPortRangeException = InvalidPortRangeException(this)
    }
}
