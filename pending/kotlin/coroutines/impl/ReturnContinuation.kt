@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Hands back the value it is resumed with, or throws its failure. */
class ReturnContinuation(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    /**
     * A failure is thrown rather than returned, so completion receives it as a failure, not as a
     * value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
