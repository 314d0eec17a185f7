/*
 * Continuation that carries its own coroutine context and wraps itself through that context's
 * ContinuationInterceptor on demand. intercepted() asks the interceptor once and caches the
 * wrapper, or caches this when there is no interceptor. releaseIntercepted() hands any foreign
 * wrapper back to the interceptor and then caches CompletedMarker, so later intercepted() calls
 * return that marker.
 */
package coroutines

import coroutinecontext.ContinuationInterceptor
import coroutinecontext.ContinuationType
import coroutinecontext.CoroutineContextType

abstract class ContinuationImpl : BaseContinuation {
    constructor(completion: ContinuationType<Any?>?) : this(completion, completion?.context)

    constructor(completion: ContinuationType<Any?>?, coroutineContext: CoroutineContextType?)
            : super(completion) {
        _context = coroutineContext
    }

    /**
     * Throws when the stored context is null, which the one-argument constructor produces whenever
     * completion is null.
     */
    override val context: CoroutineContextType
        get() = _context!!

    @Transient
    private var intercepted: ContinuationType<Any?>? = null

    fun intercepted(): ContinuationType<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedMarker
    }

    private val _context: CoroutineContextType?
}
