package coroutines

import coroutinecontext.ContinuationType
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for suspend lambdas, that implements [FunctionBase][kotlin.jvm.internal.FunctionBase].
 */
abstract class SuspendLambda : ContinuationImpl, FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)
    /**
     * arity is the parameter count reported through FunctionBase.
     */
    constructor(arity: Int, completion: ContinuationType<Any?>?)
            : super(completion) {
        this.arity = arity
    }

    override val arity: Int

    /**
     * With no completion this object is the lambda itself; with one it is a running continuation,
     * so the base text applies.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
