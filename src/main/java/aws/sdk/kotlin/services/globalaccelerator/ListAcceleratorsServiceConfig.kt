/*
 * Sets an AwsJsonProtocol config's service shape name and the version "1.1" when invoked,
 * replacing any values already there.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

private object ListAcceleratorsServiceConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "GlobalAccelerator_V20180706"
        config.version = "1.1"
    }
}
