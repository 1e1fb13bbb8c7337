package aws.sdk.kotlin.services.globalaccelerator.model

/**
 * Only its Builder creates it; the message may be null.
 */
public class LimitExceededException private constructor(builder: Builder) : GlobalAcceleratorException(builder.message) {
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)
    }
}
