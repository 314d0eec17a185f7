package prefs

import android.content.SharedPreferences

/**
 * The app's SharedPreferences ("myExpense") and its editor, set once by AppController.
 */
object AppPreferences {
    lateinit var prefs: SharedPreferences

    lateinit var editor: SharedPreferences.Editor

    /** The same preferences as [prefs]. */
    val preferences: SharedPreferences
        get() = prefs

    /** Reads a flag; false when it was never written. */
    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
}
