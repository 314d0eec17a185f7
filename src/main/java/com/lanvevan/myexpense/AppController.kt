/*
 * Application class that disables backup and exception logging, opens the shared preferences store
 * used through AppPreferences and applies the saved night mode. attachBaseContext runs before
 * onCreate, so the two flags are set before the preferences are opened.
 */
package com.lanvevan.myexpense

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import config.BackupAdapter
import app.util2.ExceptionLogger
import prefs.AppPreferences
import app.util3.IntentExtras

class AppController : MultiDexApplication()
{
    override fun attachBaseContext(base:Context)
    {
        super.attachBaseContext(base)
        MultiDex.install(this)

        BackupAdapter.enabled = false
        ExceptionLogger.enabled = false
    }

    override fun onCreate()
    {
        super.onCreate()

        // Assigned in Application.onCreate, which runs before any activity is created, so
        // activities can read AppPreferences.prefs and editor without further setup.
        AppPreferences.prefs = getSharedPreferences("myExpense", Context.MODE_PRIVATE)
        AppPreferences.editor = AppPreferences.prefs.edit()

        val dateRangePrefs = getSharedPreferences("myExpense_date_range", Context.MODE_PRIVATE)
        val dateRangeEditor = dateRangePrefs.edit()

        // The stored dark mode setting decides the app-wide night mode
        if (AppPreferences.prefs.getBoolean(IntentExtras.darkModeKey, false))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
