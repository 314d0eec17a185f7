/*
 * resume reads a StateTask's atomic state, turns it into a success or failure result and hands it
 * to a continuation, optionally inside that continuation's thread context; segment binary-searches
 * a SegmentedBytes directory to find the segment for a byte position.
 */
package net

import buffer.SegmentedBytes
import coroutinecontext.ContinuationType
import dispatcher.CoroutineContexts
import dispatcher.StateTask
import dispatcher.UndispatchedCompletion
import stdlib.Coroutines
import threadcontext.DispatchedContinuation
import threadcontext.ThreadContextHelper

/**
 * Delivers the current state of [task] to [delegate]. When [undispatched], the delegate is a
 * dispatched continuation that is resumed directly inside its thread context.
 */
fun resume(task: StateTask, delegate: ContinuationType<Any?>, undispatched: Boolean) {
    val state = StateTask.STATE.get(task)
    val exception = task.getExceptionalResult(state)
    // A non-null exceptional result wins; only otherwise is the state unwrapped as a success
    // value.
    val result = if (exception != null) Coroutines.createFailure(exception) else task.getSuccessfulResult(state)
    if (undispatched) {
        @Suppress("UNCHECKED_CAST")
        val dispatched = delegate as DispatchedContinuation<Any?>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = ThreadContextHelper.updateThreadContext(context, countOrElement)
        // An undispatched completion is consulted only when updateThreadContext returned a real
        // previous value; it can then decide in finally whether the context is restored here.
        val completion: UndispatchedCompletion? =
            if (oldValue !== ThreadContextHelper.NO_VALUE) CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            if (completion == null || completion.clearThreadContext()) {
                ThreadContextHelper.restoreThreadContext(context, oldValue)
            }
        }
        return
    }
    delegate.resumeWith(result)
}

/**
 * Binary search for `pos + 1` in the directory of [bytes]; a miss maps to its insertion point.
 */
fun segment(bytes: SegmentedBytes, pos: Int): Int {
    val directory = bytes.directory
    // Only the first segments.size directory entries are searched. Example: directory [3, 7], pos
    // 3 searches for 4; mid 0 holds 3 < 4 so low becomes 1; mid 1 holds 7 > 4 so high becomes 0;
    // low > high gives -2, inverted to 1.
    val value = pos + 1
    val size = bytes.segments.size
    var high = size - 1
    var low = 0
    var index = 0
    while (true) {
        if (low > high) {
            index = -low - 1
            break
        }
        index = (low + high) ushr 1
        val midValue = directory[index]
        if (midValue < value) {
            low = index + 1
            continue
        }
        if (midValue <= value) {
            break
        }
        high = index - 1
    }
    return if (index >= 0) index else index.inv()
}
