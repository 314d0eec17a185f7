package coroutines

import java.lang.reflect.Method

object ReflectionCache {

    // Holder for looked-up methods; [EMPTY] holds none of them.
    class MethodCache(
        @JvmField val resumeMethod: Method?,
        @JvmField val invokeSuspendMethod: Method?,
        @JvmField val getStackTraceMethod: Method?
    )

    /**
     * Null until a MethodCache is stored.
     */
    @JvmField
    var cachedMethods: MethodCache? = null

    /**
     * Shared instance with all three methods null.
     */
    @JvmField
    val EMPTY: MethodCache = MethodCache(null, null, null)
}
