/*
 * Attaches one throwable to another as suppressed through a reflective call to
 * Throwable.addSuppressed, so the code runs whether or not the runtime offers that method. The
 * lookup runs once, when AddSuppressedMethod is first touched; addSuppressed then reuses the
 * cached handle, or does nothing when it is null.
 */
package app.platform

import java.lang.reflect.Method

open class Suppressor {

    // Reflective handle to Throwable.addSuppressed, or null where the runtime lacks it.
    object AddSuppressedMethod {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableClass = Throwable::class.java
            val methods = throwableClass.methods

            var suppressedMethod: Method? = null

            // Matches both by name and by a single parameter of exactly type Throwable; a method
            // with that name but any other parameter list is passed over.
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    val parameterType = if (parameterTypes.size == 1) parameterTypes[0] else null
                    if (parameterType == throwableClass) {
                        suppressedMethod = method
                        break
                    }
                }
            }

            addSuppressedMethod = suppressedMethod

            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The exception is recorded on cause; if the target method rejects it, for example cause
        // suppressing itself, the error surfaces wrapped in InvocationTargetException.
        AddSuppressedMethod.addSuppressedMethod?.invoke(cause, exception)
    }
}
