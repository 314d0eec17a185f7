package coroutines

import coroutinecontext.ContinuationType
import coroutinecontext.CoroutineContextType
import coroutinecontext.EmptyCoroutineContext

/**
 * Continuation whose context is always [EmptyCoroutineContext]; a completion with any other
 * context is rejected.
 */
abstract class RestrictedContinuation : BaseContinuation {
    constructor(completion: ContinuationType<Any?>?) : super(completion) {
        // A null completion is accepted; otherwise the identity check rejects any context that is
        // not the EmptyCoroutineContext object.
        require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override val context: CoroutineContextType
        get() = EmptyCoroutineContext
}
