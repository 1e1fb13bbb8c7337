/*
 * Turns each typed request into one HTTP round trip against a fixed endpoint and returns the typed
 * response. Every public method hands its operation name, the request and a fresh serializer and
 * deserializer pair to the private call. call builds a new SdkHttpOperation, installs the AWS JSON
 * protocol and user agent middleware on it, and sends it through the single SdkHttpClient the
 * client owns. Six operations rely on the default configure functions at the end of the file,
 * while describeListener, describeEndpointGroup and listEndpointGroups pass configuration of their
 * own. Beyond that HTTP client the class keeps no state between calls, so on the client side no
 * call depends on an earlier one.
 */
package aws.sdk.kotlin.services.globalaccelerator

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateAcceleratorResponse
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingAcceleratorResponse
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateCustomRoutingListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateEndpointGroupResponse
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.CreateListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeEndpointGroupResponse
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsRequest
import aws.sdk.kotlin.services.globalaccelerator.model.ListEndpointGroupsResponse
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerRequest
import aws.sdk.kotlin.services.globalaccelerator.model.UpdateListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateAcceleratorOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateAcceleratorOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingAcceleratorOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingAcceleratorOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingListenerOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateCustomRoutingListenerOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateEndpointGroupOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateEndpointGroupOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateListenerOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.CreateListenerOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.DescribeEndpointGroupOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.DescribeEndpointGroupOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.DescribeListenerOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.DescribeListenerOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.ListEndpointGroupsOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.ListEndpointGroupsOperationSerializer
import aws.sdk.kotlin.services.globalaccelerator.transform.UpdateListenerOperationDeserializer
import aws.sdk.kotlin.services.globalaccelerator.transform.UpdateListenerOperationSerializer
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Calls the service at [endpointUrl]. Each call throws the operation's typed exception, or
 * GlobalAcceleratorException for an error the operation does not name.
 */
public class GlobalAcceleratorClient(endpointUrl: String) {
    /**
     * Created once from the constructor's URL and shared by every call; the URL is passed on as
     * given, with no check here.
     */
    private val httpClient = SdkHttpClient(endpointUrl)

    /**
     * New serializer and deserializer instances are made for each call, and call keeps no
     * reference to them once it returns.
     */
    public suspend fun createAccelerator(input: CreateAcceleratorRequest): CreateAcceleratorResponse =
        call("CreateAccelerator", input, CreateAcceleratorOperationSerializer(), CreateAcceleratorOperationDeserializer())

    public suspend fun createCustomRoutingAccelerator(input: CreateCustomRoutingAcceleratorRequest): CreateCustomRoutingAcceleratorResponse =
        call("CreateCustomRoutingAccelerator", input, CreateCustomRoutingAcceleratorOperationSerializer(), CreateCustomRoutingAcceleratorOperationDeserializer())

    public suspend fun createListener(input: CreateListenerRequest): CreateListenerResponse =
        call("CreateListener", input, CreateListenerOperationSerializer(), CreateListenerOperationDeserializer())

    /**
     * Unlike the create operations, this passes its own protocol and user agent configuration in
     * place of the two defaults.
     */
    public suspend fun describeListener(input: DescribeListenerRequest): DescribeListenerResponse =
        call("DescribeListener", input, DescribeListenerOperationSerializer(), DescribeListenerOperationDeserializer(), DescribeListenerServiceConfig, DescribeListenerUserAgentConfig)

    /**
     * Uses the defaults; apart from the request type, it differs from createListener only in the
     * operation name and the serializer pair.
     */
    public suspend fun updateListener(input: UpdateListenerRequest): UpdateListenerResponse =
        call("UpdateListener", input, UpdateListenerOperationSerializer(), UpdateListenerOperationDeserializer())

    public suspend fun createCustomRoutingListener(input: CreateCustomRoutingListenerRequest): CreateCustomRoutingListenerResponse =
        call("CreateCustomRoutingListener", input, CreateCustomRoutingListenerOperationSerializer(), CreateCustomRoutingListenerOperationDeserializer())

    public suspend fun createEndpointGroup(input: CreateEndpointGroupRequest): CreateEndpointGroupResponse =
        call("CreateEndpointGroup", input, CreateEndpointGroupOperationSerializer(), CreateEndpointGroupOperationDeserializer())

    public suspend fun describeEndpointGroup(input: DescribeEndpointGroupRequest): DescribeEndpointGroupResponse =
        call("DescribeEndpointGroup", input, DescribeEndpointGroupOperationSerializer(), DescribeEndpointGroupOperationDeserializer(), DescribeEndpointGroupServiceConfig, DescribeEndpointGroupUserAgentConfig)

    /**
     * Fetches a single page; the response's nextToken goes back to the caller unchanged, and any
     * further pages are the caller's to request.
     */
    public suspend fun listEndpointGroups(input: ListEndpointGroupsRequest): ListEndpointGroupsResponse =
        call("ListEndpointGroups", input, ListEndpointGroupsOperationSerializer(), ListEndpointGroupsOperationDeserializer(), ListEndpointGroupsProtocolInstaller, ListEndpointGroupsUserAgentInstaller)

    private suspend fun <I, O> call(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        protocolConfig: (AwsJsonProtocol.Config) -> Unit = ::configureProtocol,
        userAgentConfig: (UserAgent.Config) -> Unit = ::configureUserAgent,
    ): O {
        // A new operation object per call, so middleware installed for one request never carries
        // over to the next.
        val operation = SdkHttpOperation(operationName, serializer, deserializer)
        // Both installs must come before roundTrip for their settings to apply; each function
        // passed in receives that middleware's Config to fill.
        operation.install(AwsJsonProtocol, protocolConfig)
        operation.install(UserAgent, userAgentConfig)
        // Suspends for the whole round trip and returns whatever the deserializer built from the
        // response.
        return operation.roundTrip(httpClient, input)
    }
}

// for operations without installer objects of their own
private fun configureProtocol(config: AwsJsonProtocol.Config) {
    // Every operation that takes the default gets the same shape name and protocol version 1.1.
    config.serviceShapeName = "GlobalAccelerator_V20180706"
    config.version = "1.1"
}

private fun configureUserAgent(config: UserAgent.Config) {
    // Sets the fixed string from UserAgentMetadata.kt as static metadata on each request's user
    // agent.
    config.staticMetadata = awsUserAgentMetadata
}
