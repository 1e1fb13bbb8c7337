/*
 * Holds the static user agent metadata that the client's default configuration sends.
 */
package aws.sdk.kotlin.services.globalaccelerator

internal val awsUserAgentMetadata: String = "api/globalaccelerator"
