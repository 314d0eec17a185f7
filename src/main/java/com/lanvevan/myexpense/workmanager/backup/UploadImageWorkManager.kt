/*
 * Sends each file in the local image directory to an "Image" folder under the "myExpense" folder
 * through UploadIfAbsentTask, keeping the local files. It uses the same gate as the other backup
 * workers: auto backup on or an "isBackupNow" input, a connected active network, and a signed-in
 * Google account. The two folder lookups are awaited in turn on AppExecutors.executor because the
 * child lookup needs its parent's id. The upload tasks are only submitted, so doWork returns
 * without waiting on them.
 */
package com.lanvevan.myexpense.workmanager.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backup.ui.FileDateComparator
import app.drive.FindOrCreateFolderTask
import app.drive.UploadIfAbsentTask
import app.util2.ExceptionLogger
import app.util3.FileUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import executor.AppExecutors
import prefs.AppPreferences
import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutionException

class UploadImageWorkManager(appContext: Context,
                             workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    override fun doWork(): Result {

        // "isBackupNow" only ever sets the flag to true. A false or missing input value leaves the
        // "isAutoBackup" preference as read.
        var isAutoBackupOn = AppPreferences.getBoolean("isAutoBackup")
        val data = inputData
        data?.apply {
            val isBackupNow = getBoolean("isBackupNow", false)
            if (isBackupNow) {
                isAutoBackupOn = isBackupNow
            }
        }

        if (isAutoBackupOn) {
            val context = applicationContext

            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // With no active network the ?. call yields null, and comparing with true turns that
            // into false.
            val isConnected = activeNetworkInfo?.isConnected == true
            if (isConnected && GoogleSignIn.getLastSignedInAccount(applicationContext) != null) {

                val appContext = applicationContext
                val fileList = ArrayList<File>()
                // A null listing from a missing or unreadable directory and an empty directory
                // both leave fileList empty, which skips the Drive folder lookups entirely.
                val imageFiles = File(FileUtils.getImageDirectory(appContext)).listFiles()
                if (imageFiles != null && imageFiles.isNotEmpty()) {
                    Collections.addAll(fileList, *imageFiles)
                }

                if (fileList.size > 0) {
                    fileList.sortWith(FileDateComparator())

                    //find out myExpense parent folder if exist
                    //if not create myExpense parent folder
                    val findOrCreateFolderTask =
                            FindOrCreateFolderTask(applicationContext, "myExpense", null)
                    val parentFolderFuture =
                            AppExecutors.executor.submit(findOrCreateFolderTask)

                    try {
                        val parentFolder = parentFolderFuture.get()
                        if (parentFolder != null) {
                            val findOrCreateChildFolderTask = FindOrCreateFolderTask(applicationContext, "Image", parentFolder.id)
                            // get blocks until the child folder lookup completes. An exception
                            // thrown inside the task reaches the catch below as
                            // ExecutionException.
                            val backupFolder = AppExecutors.executor.submit(findOrCreateChildFolderTask).get();
                            if (backupFolder != null) {

                                // Each file gets its own task, submitted in FileDateComparator
                                // order. The returned futures are discarded, so failures inside
                                // these uploads are not seen by the catch blocks.
                                fileList.forEach {
                                    AppExecutors.executor.submit(
                                            UploadIfAbsentTask(applicationContext, backupFolder.id, it))
                                }

                            }
                        }
                    } catch (e: ExecutionException) {
                        ExceptionLogger.log(e)
                    } catch (e: InterruptedException) {
                        ExceptionLogger.log(e)
                    }

                }
            }

        }
        // Success is returned on every path that gets here, whether or not anything was uploaded.
        return Result.success()
    }
}
