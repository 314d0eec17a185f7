/*
 * Backup screen with a two-tab pager for Google Drive and phone storage; its toolbar buttons and
 * result handling are handed to helper objects. Two runnables do account work: one enqueues four
 * one-time WorkManager upload jobs, and the other signs the Google account out. Each first checks
 * for a connected network and a last signed-in account and reports any failure by snackbar.
 * Results from other activities arrive in onActivityResult, which sends request code 117 to the
 * Drive fragment's presenter and all other codes to BackupFileHandler. The runnables and
 * onActivityResult use binding and the pager, so they depend on onCreate having run.
 */
package com.lanvevan.myexpense.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.backup.ui.BackupFileHandler
import app.backup.ui.BackupListFragment
import app.backup.ui.BackupMenuListener
import app.backup.ui.BackupPagerAdapter
import app.backup.ui.BackupTaskClickListener
import app.backup.ui.SignOutFailureListener
import base.BaseActivity
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.workmanager.backup.UploadBackupWorkManager
import com.lanvevan.myexpense.workmanager.backup.UploadImageWorkManager
import com.lanvevan.myexpense.workmanager.backup.UploadOrderPdfWorkManager
import com.lanvevan.myexpense.workmanager.backup.UploadSignatureWorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import app.databinding.ToolbarTabsBinding
import app.drive.BackupFragment
import app.drive.SignInFailureListener
import app.drive.SignInSuccessListener
import driveapi.DriveProvider
import ui.person.MultiCallbackHandler
import navigation.NavigationClickListener
import util.ToastUtil
import app.util3.UiUtils
import java.io.IOException

open class BackupActivity : BaseActivity()
{
    override fun createFragment(): Fragment?
    {
        return null
    }

    /**
     * Set in onCreate; onActivityResult reads it for every request code other than 117, and
     * reading it before onCreate would throw.
     */
    lateinit var activityResultHelper : BackupFileHandler

    /**
     * Set in onCreate; both runnables show their snackbars in binding.coordinator.
     */
    lateinit var binding: ToolbarTabsBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup)

        activityResultHelper = BackupFileHandler(this)
        // The same handler instance is exposed to the layout and used by onActivityResult.
        binding.handler = activityResultHelper

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))

        val driveFragment = BackupFragment()
        // Fragments and titles are added in step, so index 0 is the Drive page and index 1 the
        // phone storage page; onActivityResult relies on this order when it looks up the current
        // page.
        pagerAdapter.fragments.add(driveFragment)
        pagerAdapter.titles.add("Google Drive")

        val localFragment = BackupListFragment()
        pagerAdapter.fragments.add(localFragment)
        pagerAdapter.titles.add("Phone Storage")

        binding.pager.adapter = pagerAdapter

        binding.tabs.setupWithViewPager(binding.pager)

        // Selecting a tab also moves the pager to its position; reselecting or leaving a tab does
        // nothing.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
        {
            override fun onTabSelected(tab: TabLayout.Tab)
            {
                binding.pager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab)
            {
            }

            override fun onTabUnselected(tab: TabLayout.Tab)
            {
            }
        })

        binding.imageShare.setOnClickListener(BackupMenuListener(this))
        binding.imageAction.setOnClickListener(BackupTaskClickListener(this))
    }

    inner class UploadAllBackupsRunnable : Runnable
    {
        override fun run()
        {
            val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, so the null check comes before
            // isConnected.
            val networkInfo = connManager.activeNetworkInfo

            if (networkInfo != null && networkInfo.isConnected)
            {
                // Null when nobody has signed in with Google on this device, which is reported
                // instead of uploading.
                val account = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)
                if (account != null)
                {
                    // One builder is reused; each request gets its own built Data carrying
                    // isBackupNow = true.
                    val inputData = Data.Builder()
                    inputData.putBoolean("isBackupNow", true)

                    // The four requests are enqueued separately, not chained, so none waits for or
                    // depends on another finishing.
                    var workRequest: WorkRequest = OneTimeWorkRequest.Builder(UploadBackupWorkManager::class.java).setInputData(inputData.build()).build()
                    WorkManager.getInstance(this@BackupActivity).enqueue(workRequest)

                    workRequest = OneTimeWorkRequest.Builder(UploadImageWorkManager::class.java).setInputData(inputData.build()).build()
                    WorkManager.getInstance(this@BackupActivity).enqueue(workRequest)

                    workRequest = OneTimeWorkRequest.Builder(UploadSignatureWorkManager::class.java).setInputData(inputData.build()).build()
                    WorkManager.getInstance(this@BackupActivity).enqueue(workRequest)

                    workRequest = OneTimeWorkRequest.Builder(UploadOrderPdfWorkManager::class.java).setInputData(inputData.build()).build()
                    WorkManager.getInstance(this@BackupActivity).enqueue(workRequest)

                    // Reports that the jobs were queued, not that any upload has finished.
                    UiUtils.showSnackbarOnUiThread(this@BackupActivity, binding.coordinator, "Upload started")
                }
                else{
                    UiUtils.showSnackbarOnUiThread(this@BackupActivity, binding.coordinator, resources.getString(R.string.account_not_found))
                }
            }
            else
            {
                UiUtils.showSnackbarOnUiThread(this@BackupActivity, binding.coordinator, "Not connected to internet")
            }
        }
    }

    inner class SignOutRunnable : Runnable
    {
        /** The activity this runnable signs out from (used by its success and failure listeners). */
        val activity: BackupActivity
            get() = this@BackupActivity

        override fun run()
        {
            val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connManager.activeNetworkInfo

            if (networkInfo != null && networkInfo.isConnected)
            {
                val account = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)
                if (account != null)
                {
                    // The client from DriveProvider performs the sign-out, and the outcome comes
                    // back asynchronously through the listeners attached below, each given this
                    // runnable rather than the activity.
                    val signInClient = DriveProvider.getClient(this@BackupActivity)

                    signInClient.signOut()
                            .addOnSuccessListener(MultiCallbackHandler(this))
                            .addOnFailureListener(SignOutFailureListener(this))
                }
                else{
                    UiUtils.showSnackbarOnUiThread(this@BackupActivity, binding.coordinator, resources.getString(R.string.account_not_found))
                }
            }
            else{
                UiUtils.showSnackbarOnUiThread(this@BackupActivity, binding.coordinator, "Not connected to internet")
            }
        }
    }

    /**
     * Built at construction from supportFragmentManager, before onCreate, which fills its fragment
     * and title lists.
     */
    val pagerAdapter = BackupPagerAdapter(supportFragmentManager)

    companion object
    {
        private val DEFAULT_VALUE = 0
    }

    public override fun onActivityResult(
            requestCode: Int, resultCode: Int,
            resultData: Intent?
    )
    {
        // Result of the Google account picker started from the Drive tab
        if (requestCode == 117)
        {
            // A cancelled picker or missing data is ignored.
            if (resultCode == Activity.RESULT_OK && resultData != null)
            {
                // Looks up the page showing now; only the Drive page at index 0 can take the
                // sign-in result.
                val currentFragment = pagerAdapter.getItem(binding.pager.currentItem)

                if (currentFragment is BackupFragment)
                {
                    // A null presenter drops the sign-in result silently.
                    val presenter = currentFragment.presenter

                    if (presenter != null)
                    {
                        // Reads the chosen account from the returned intent; success or failure is
                        // passed to the presenter.
                        GoogleSignIn.getSignedInAccountFromIntent(resultData)
                                .addOnSuccessListener(SignInSuccessListener(presenter))
                                .addOnFailureListener(SignInFailureListener(presenter))
                    }
                }
            }
        }
        else
        {
            // Only IOException is caught and shown as a toast; other exceptions from the handler
            // propagate.
            try
            {
                activityResultHelper.handleActivityResult(
                        requestCode,
                        resultCode,
                        resultData)
            }
            catch (e: IOException)
            {
                ToastUtil.showToast(this@BackupActivity, Toast.LENGTH_LONG, "Oops, Something went wrong.Please try again in some time")
            }
        }

        // Called after both branches, once this activity's own handling is done.
        super.onActivityResult(requestCode, resultCode, resultData)
    }
}
