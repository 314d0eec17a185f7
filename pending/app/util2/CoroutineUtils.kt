/*
 * Runs a block under a coroutine's thread context, and checks text for blankness; the saved thread
 * state is restored in a finally block, so it comes back even if the block throws.
 */
package app.util2

import common.Marker
import continuation.ContinuationWrapper
import coroutine.ContinuationType
import coroutine.CoroutineContextType
import threadcontext.ThreadContextHelper

object CoroutineUtils : Marker {
    // Runs the block with the thread context switched to coroutineContext and restores the previous one afterwards.
    @JvmStatic
    fun withCoroutineContext(coroutineContext: CoroutineContextType, value: Any?, counter: Any?,
    block: ((Any?, Any?) -> Any?)?, continuation: ContinuationType): Any? {
        // The returned old value is what restoreContext needs to put the thread back as it was.
        val oldValue = ThreadContextHelper.updateContext(coroutineContext, counter)
        try {
            val wrapper = ContinuationWrapper<Any?>(continuation, coroutineContext)
            return if (block == null) {
                SuspendStarter.start(block, value, wrapper)
            } else {
                block(value, wrapper)
            }
        } finally {
            ThreadContextHelper.restoreContext(coroutineContext, oldValue)
        }
    }
    @JvmStatic
    fun isBlank(sequence: CharSequence?): Boolean {
        if (sequence == null) {
            return true
        }
        // Null, empty and all-whitespace input all count as blank: for "" the range is empty so
        // all returns true, while " a" fails at index 1.
        return (0..sequence.length-1).all {
            val c = sequence[it]
            Character.isWhitespace(c)
        }
    }
}
