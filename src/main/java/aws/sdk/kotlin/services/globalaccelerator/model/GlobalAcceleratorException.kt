/*
 * Base for each service error type in this package; it is open so those types can extend it, and
 * it takes a message with or without a cause.
 */
package aws.sdk.kotlin.services.globalaccelerator.model

import aws.sdk.kotlin.runtime.http.AwsServiceException

public open class GlobalAcceleratorException : AwsServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
