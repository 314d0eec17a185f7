package app.util2

import android.util.Log

/**
 * Records caught exceptions. AppController switches crash reporting off with [enabled]; the
 * exception is still written to the log.
 */
object ExceptionLogger {
    private const val TAG = "ExceptionLogger"

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun log(e: Throwable?) {
        Log.e(TAG, e?.message ?: "exception", e)
    }

    @JvmStatic
    fun logException(e: Throwable?) = log(e)
}
