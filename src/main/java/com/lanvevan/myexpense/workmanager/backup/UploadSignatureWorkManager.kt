/*
 * Hands every file in the local signature directory to UploadIfAbsentTask for a "Signature" folder
 * under the "myExpense" folder, without deleting the local copies. A run needs auto backup enabled
 * or an "isBackupNow" input, a connected active network, and a previously signed-in Google
 * account. The "myExpense" lookup is awaited first because its id feeds the "Signature" lookup,
 * which is awaited too. The uploads are then queued on AppExecutors.executor without waiting.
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

class UploadSignatureWorkManager(appContext: Context,
                                 workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // The stored preference is the default. The input can raise it to true for a one-off run
        // but never lower it.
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
            // The null check comes first because there is no active network object while offline.
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            if (isConnected && GoogleSignIn.getLastSignedInAccount(applicationContext) != null) {

                val appContext = applicationContext
                val fileList = ArrayList<File>()
                // Both a null result from listFiles and an empty directory stop the run here
                // before any Drive task is created.
                val signatureFiles = File(FileUtils.getSignatureDirectory(appContext)).listFiles()
                if (signatureFiles != null && signatureFiles.isNotEmpty()) {
                    Collections.addAll(fileList, *signatureFiles)
                }

                if (fileList.size > 0) {
                    fileList.sortWith(FileDateComparator())

                    //find out myExpense parent folder if exist
                    //if not create myExpense parent folder
                    val findOrCreateFolderTask =
                            FindOrCreateFolderTask(applicationContext, "myExpense", null)
                    val parentFolderFuture = AppExecutors.executor.submit(findOrCreateFolderTask)

                    try {
                        val parentFolder = parentFolderFuture.get()
                        if (parentFolder != null) {
                            val findOrCreateChildFolderTask = FindOrCreateFolderTask(applicationContext, "Signature", parentFolder.id)
                            // A null folder from either lookup ends the run quietly without
                            // uploading, and it still ends in success.
                            val backupFolder = AppExecutors.executor.submit(findOrCreateChildFolderTask).get();
                            if (backupFolder != null) {

                                // Submission order follows FileDateComparator, but the futures are
                                // not kept, so neither completion nor upload errors are observed
                                // by this worker.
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
        // Success is reported whether files were queued, skipped, or a lookup failed and was
        // logged.
        return Result.success()
    }
}
