package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorResponse
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorResponse
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateAcceleratorOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateAcceleratorOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingAcceleratorOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingAcceleratorOperationSerializer
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Calls the service at [endpointUrl]. Each call throws the operation's typed exception, or
 * GlobalAcceleratorException for an error the operation does not name.
 */
public class GlobalAcceleratorClient(endpointUrl: String) {
    private val httpClient = SdkHttpClient(endpointUrl)

    public suspend fun createAccelerator(input: CreateAcceleratorRequest): CreateAcceleratorResponse =
        call("CreateAccelerator", input, CreateAcceleratorOperationSerializer(), CreateAcceleratorOperationDeserializer())

    public suspend fun createCustomRoutingAccelerator(input: CreateCustomRoutingAcceleratorRequest): CreateCustomRoutingAcceleratorResponse =
        call("CreateCustomRoutingAccelerator", input, CreateCustomRoutingAcceleratorOperationSerializer(), CreateCustomRoutingAcceleratorOperationDeserializer())

    private suspend fun <I, O> call(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        protocolConfig: (AwsJsonProtocol.Config) -> Unit = ::configureProtocol,
        userAgentConfig: (UserAgent.Config) -> Unit = ::configureUserAgent,
    ): O {
        val operation = SdkHttpOperation(operationName, serializer, deserializer)
        operation.install(AwsJsonProtocol, protocolConfig)
        operation.install(UserAgent, userAgentConfig)
        return operation.roundTrip(httpClient, input)
    }
}

// for operations without installer objects of their own
private fun configureProtocol(config: AwsJsonProtocol.Config) {
    config.serviceShapeName = "GlobalAccelerator_V20180706"
    config.version = "1.1"
}

private fun configureUserAgent(config: UserAgent.Config) {
    config.staticMetadata = awsUserAgentMetadata
}
