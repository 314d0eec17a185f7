/*
 * Uploads the PDF files found in the local PDF directory to an "EXPENSE PDF" folder under the
 * "myExpense" folder, using the "application/pdf" type and leaving the local files in place. Work
 * starts only if auto backup is on or the input requests an immediate backup, the active network
 * reports connected, and a Google account has signed in. The parent and child folder lookups are
 * awaited in sequence on AppExecutors.executor. The uploads are submitted afterwards and not
 * awaited.
 */
package com.lanvevan.myexpense.workmanager.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backup.ui.FileDateComparator
import app.drive.FindOrCreateFolderTask
import app.drive.UploadFileTask
import app.util2.ExceptionLogger
import app.util3.FileUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import executor.AppExecutors
import prefs.AppPreferences
import java.io.File
import java.util.concurrent.ExecutionException

class UploadOrderPdfWorkManager(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    override fun doWork(): Result {
        var isAutoBackupOn = AppPreferences.getBoolean("isAutoBackup")
        val data = inputData
        if (data != null) {
            // A true "isBackupNow" forces the run even when "isAutoBackup" is off, but false
            // cannot turn off an enabled preference.
            val isBackupNow = data.getBoolean("isBackupNow", false)
            if (isBackupNow) {
                isAutoBackupOn = isBackupNow
            }
        }
        if (isAutoBackupOn) {
            val context = applicationContext
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // No active network gives null, which the elvis operator turns into false.
            val isConnected = activeNetworkInfo?.isConnected ?: false
            if (isConnected && GoogleSignIn.getLastSignedInAccount(applicationContext) != null) {
                val appContext = applicationContext
                val fileList = ArrayList<File>()
                val orderPdfs = File(FileUtils.getPdfDirectory(appContext)).listFiles()
                if (orderPdfs != null) {
                    val count = orderPdfs.size
                    for (index in 0 until count) {
                        val file = orderPdfs[index]
                        // endsWith is case-sensitive here, so "trip.pdf" is kept while "trip.PDF"
                        // is skipped, as is any entry without that suffix.
                        if (file.name.endsWith(".pdf")) {
                            fileList.add(file)
                        }
                    }
                }

                // When no file passes the suffix filter, no Drive call is made.
                if (fileList.size > 0) {
                    fileList.sortWith(FileDateComparator())
                    val findOrCreateFolderTask = FindOrCreateFolderTask(applicationContext, "myExpense", null)
                    val parentFolderFuture = AppExecutors.executor.submit(findOrCreateFolderTask)
                    try {
                        val parentFolder = parentFolderFuture.get()
                        if (parentFolder != null) {
                            val findOrCreateChildFolderTask = FindOrCreateFolderTask(applicationContext, "EXPENSE PDF", parentFolder.id)
                            // The child lookup takes the parent's id, so it can only be built
                            // after the first get has returned a non-null folder.
                            val backupFolder = AppExecutors.executor.submit(findOrCreateChildFolderTask).get()
                            if (backupFolder != null) {
                                // The futures from these submissions are dropped, so upload
                                // failures never reach the catch blocks, and doWork can return
                                // while uploads are still running.
                                fileList.forEach {
                                    AppExecutors.executor.submit(
                                            UploadFileTask(applicationContext, backupFolder.id, it!!, "application/pdf"))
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
        // Every path reaching this line reports success, so caught failures and skipped runs never
        // trigger a WorkManager retry.
        return Result.success()
    }
}
