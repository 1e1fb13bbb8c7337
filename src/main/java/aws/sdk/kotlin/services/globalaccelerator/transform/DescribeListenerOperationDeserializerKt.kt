/*
 * Decodes DescribeListener responses. One routine turns a failed response into a typed exception
 * chosen by its error code. The other fills a response builder from the success JSON body. The
 * error routine reads the body once and rewraps it so each specific exception deserializer can
 * read it again.
 */
package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.globalaccelerator.model.DescribeListenerResponse
import aws.sdk.kotlin.services.globalaccelerator.model.GlobalAcceleratorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeListenerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // the body has been consumed, so error deserializers get a response carrying the payload again
    val wrappedResponse = response.withPayload(payload)
    // If the error body itself can't be parsed, a generic service exception is thrown with the
    // parse failure as its cause, carrying response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw GlobalAcceleratorException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // For example, a code of ListenerNotFoundException selects that deserializer, while any
    // unlisted or absent code falls back to a generic exception built from the message.
    val exception = when (errorDetails.code) {
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "ListenerNotFoundException" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> GlobalAcceleratorException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeListenerOperationBody(builder: DescribeListenerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LISTENER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Listener"))
    // The descriptors are rebuilt on each call, and only the Listener field is recognised.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LISTENER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LISTENER_DESCRIPTOR.index -> builder.listener = deserializeListenerDocument(deserializer)

                // findNextFieldIndex yields null once the object ends; keys without a descriptor
                // are skipped, so extra fields in the payload don't abort parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
