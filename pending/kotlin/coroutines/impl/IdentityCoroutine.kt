@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Hands back the value it is resumed with, or throws its failure, in the given context. */
class IdentityCoroutine(completion: Continuation<Any?>, context: CoroutineContext)
    : ContinuationImpl(completion, context) {
    /**
     * Unlike ReturnContinuation, this continuation carries its own context, which is used when
     * resuming it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
