// Stand-in for the runtime's client context: the per-call state an operation's serializer and
// deserializer are handed, and the idempotency token provider the serializers read from it.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

class ExecutionContext

object IdempotencyTokenProvider {
    fun generateToken(): String = UUID.randomUUID().toString()
}

val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider
