/*
 * Splash screen that shows a layout and, after a short delay, decides on a background executor
 * where to go next. If the database has no company row, it queues creation of a default company,
 * and that task then opens the dashboard. Otherwise it opens the dashboard directly. Both paths
 * start the dashboard with NEW_TASK and CLEAR_TASK so the splash is not left in the back stack,
 * and the splash finishes itself once it has decided.
 */
package com.lanvevan.myexpense.appstart

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import app.date.DateFormatter
import executor.AppExecutors

class AppStartActivity : BaseActivity()
{
    /**
     * Returns null: this screen supplies no fragment to the base class.
     */
    override fun createFragment(): Fragment?
    {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)

        // Navigation waits 300 ms on the main thread so the splash layout is visible first. It
        // then runs on the executor: Room refuses the company count query on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ AppExecutors.executor.submit(NavigateAfterSplashRunnable()) }, 300)
    }

    /**
     * Submitted only from NavigateAfterSplashRunnable when the company count is zero, so it runs
     * on the executor.
     */
    internal inner class InsertDefaultCompanyRunnable : Runnable
    {
        override fun run()
        {
            val defaultCompany = Company()
            defaultCompany.companyLogo = ""
            defaultCompany.currentDateTime = DateFormatter.currentDateTime()
            defaultCompany.companyName = "myExpense"
            defaultCompany.ownerName = ""
            defaultCompany.mobileNumber = ""
            defaultCompany.fullAddress = ""
            defaultCompany.ownerSignature = ""
            defaultCompany.setCurrentCompany(2)
            defaultCompany.colorOne = "#448aff"
            defaultCompany.setColorType(6)

            val db = AppRoomDatabase.getInstance(this@AppStartActivity)
            db.companyDao().insert(defaultCompany)

            // The dashboard is started only after insert returns, so the default company is stored
            // before it opens.
            val dashboardIntent = Intent(this@AppStartActivity, DashboardActivity::class.java)
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(dashboardIntent)
        }
    }

    internal inner class NavigateAfterSplashRunnable : Runnable
    {
        override fun run()
        {
            val db = AppRoomDatabase.getInstance(this@AppStartActivity)

            // First launch: a default company is created before the dashboard opens
            if (db.companyDao().companyCount == DEFAULT_VALUE)
            {
                AppExecutors.executor.submit(InsertDefaultCompanyRunnable())
            }
            else{
                val dashboardIntent = Intent(this@AppStartActivity, DashboardActivity::class.java)
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(dashboardIntent)
            }

            // Runs in both branches, without waiting for the queued insert runnable.
            finish()
        }
    }

    companion object
    {
        // Company count meaning no company exists yet.
        private val DEFAULT_VALUE = 0
    }
}
