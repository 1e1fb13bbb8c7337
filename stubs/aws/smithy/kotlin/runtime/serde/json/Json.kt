// Stand-in for the runtime's JSON serde: a writer and a streaming reader over jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

private val factory = JsonFactory()

class JsonSerialName(val name: String)

class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = factory.createGenerator(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName.name, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName.name, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName.name, value)

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName.name)
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String) = generator.writeString(value)

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)

    // the descriptors of the objects being read, innermost last
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    // a token already read by hasNextElement or nextHasValue, to be handed out next
    private var peeked: JsonToken? = null

    private fun next(): JsonToken? = peeked?.also { peeked = null } ?: parser.nextToken()

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        // A token of the wrong kind throws IllegalStateException here, where the runtime's JSON
        // reader throws its DeserializationException.
        check(token in tokens) { "expected ${tokens.joinToString(" or ")} but found $token" }
        return token!!
    }

    /**
     * Unlike the runtime's deserializeStruct, which hands back a field iterator, this reader is
     * itself the iterator and keeps the stack of open objects.
     */
    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor) {
        expect(JsonToken.START_ARRAY)
    }

    override fun findNextFieldIndex(): Int? = when (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT)) {
        JsonToken.END_OBJECT -> {
            structs.removeLast()
            null
        }
        else -> structs.last().fields.find { it.serialName.name == parser.currentName() }?.index ?: -1
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun hasNextElement(): Boolean {
        val token = next()
        if (token == JsonToken.END_ARRAY) return false
        peeked = token
        return true
    }

    override fun nextHasValue(): Boolean {
        val token = next()
        peeked = token
        return token != JsonToken.VALUE_NULL
    }
}
