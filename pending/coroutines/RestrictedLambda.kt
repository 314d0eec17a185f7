/*
 * Restricted continuation that also exposes a function arity; with no completion it prints as a
 * lambda, otherwise it uses the superclass toString.
 */
package coroutines

import coroutinecontext.ContinuationType
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Restricted continuation that implements [FunctionBase].
 */
abstract class RestrictedLambda : RestrictedContinuation, FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)
    constructor(arity: Int, completion: ContinuationType<Any?>?) : super(completion) {
        this.arity = arity
    }

    override val arity: Int

    override fun toString(): String = if (completion == null) {
        Reflection.renderLambdaToString(this)
    } else super.toString()
}
