/*
 * Uploads every file in the local backup directory to a "Backup" folder nested under a "myExpense"
 * folder, then deletes each local copy whose upload returned a result. It runs only when auto
 * backup is enabled or the input asks for an immediate backup, the active network reports
 * connected, and a Google account has signed in. Folder lookups and uploads go to the shared
 * AppExecutors executor and are awaited one at a time, so the parent folder id is known before the
 * child is resolved, and the child id before any upload.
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
import java.util.Collections
import java.util.concurrent.ExecutionException

class UploadBackupWorkManager(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // The input flag can only switch the run on. With "isAutoBackup" false and "isBackupNow"
        // true the backup proceeds, while an "isBackupNow" of false leaves the stored preference
        // in charge.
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
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            if (isConnected && GoogleSignIn.getLastSignedInAccount(applicationContext) != null) {

                val appContext = applicationContext
                val fileList = ArrayList<File>()
                // listFiles returns null when the directory is missing or unreadable. That case,
                // like an empty directory, leaves fileList empty and skips all Drive work.
                val backupFiles = File(FileUtils.getBackupDirectory(appContext)).listFiles()
                if (backupFiles != null && backupFiles.isNotEmpty()) {
                    Collections.addAll(fileList, *backupFiles)
                }

                if (fileList.size > 0) {
                    // Uploads, and so deletions, happen in the order FileDateComparator gives.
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
                            val findOrCreateChildFolderTask = FindOrCreateFolderTask(applicationContext, "Backup", parentFolder.id)
                            val folderFuture = AppExecutors.executor.submit(findOrCreateChildFolderTask)
                            val backupFolder = folderFuture.get();
                            if (backupFolder != null) {

                                for (backupFile in fileList) {
                                    val uploadFileTask =
                                            UploadFileTask(applicationContext, backupFolder.id, backupFile, "application/*")
                                    // Each get blocks until that upload finishes, so files go up
                                    // one after another. If one upload throws ExecutionException,
                                    // the loop ends at that file, and that file and every later
                                    // one stay on disk.
                                    val submit = AppExecutors.executor.submit(uploadFileTask)
                                    // the local backup is removed only once its upload has returned a result
                                    if (submit != null && submit.get() != null) {
                                        FileUtils.deleteFile(backupFile!!)
                                    }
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
        // Every path that reaches here reports success, including skipped runs and logged
        // failures, so WorkManager does not schedule a retry.
        return Result.success()
    }
}
