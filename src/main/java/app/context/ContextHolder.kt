/*
 * Interface for objects that store a Context the caller sets and return it later.
 */
package app.context

import android.content.Context

/**
 * Holds a context
 */

interface ContextHolder {

    fun setContext(context: Context)

    fun getContext(): Context

}
