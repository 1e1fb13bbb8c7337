/*
 * A typed service error that holds only a message; its internal build keeps construction inside
 * the module.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

public class InternalServiceErrorException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): InternalServiceErrorException = InternalServiceErrorException(this)
    }
}
