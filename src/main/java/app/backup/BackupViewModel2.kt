package app.backup

import android.app.Activity
import android.app.ProgressDialog
import androidx.databinding.ObservableField
import app.drive.ListBackupFilesTask
import app.util2.ExceptionLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lanvevan.myexpense.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The drawer header: the linked Google account's name and photo, and a title that either invites
 * to link an account or, once linked, looks up the latest Drive backup ([FindBackupTask], with
 * [logger] shown meanwhile). [callback] runs after a click has been handled (it closes the drawer).
 */
class BackupViewModel2(
    @JvmField val context: Activity,
    @JvmField val callback: () -> Unit,
) {
    @JvmField
    val name = ObservableField<String>()
    @JvmField
    val photoUrl = ObservableField<String>()
    @JvmField
    val title = ObservableField<String>()
    @JvmField
    val logger = ProgressDialog(context)

    init {
        logger.setMessage(context.getString(R.string.drawer_finding_backup))
        logger.setCancelable(false)
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            name.set(account.displayName)
            photoUrl.set(account.photoUrl?.toString())
            title.set(context.getString(R.string.drawer_find_backup))
        } else {
            name.set(context.getString(R.string.app_name))
            title.set(context.getString(R.string.drawer_link_account))
        }
    }

    /** Lists the Drive backups and shows when the latest one was made. */
    inner class FindBackupTask : Runnable {
        override fun run() {
            val files = try {
                ListBackupFilesTask(context).call()
            } catch (e: Exception) {
                ExceptionLogger.log(e)
                null
            }
            val latest = files?.maxByOrNull { it.modifiedTime?.value ?: 0L }
            context.runOnUiThread {
                if (logger.isShowing) logger.dismiss()
                if (latest != null) {
                    val date = SimpleDateFormat("dd MMM yy, hh:mm a", Locale.US)
                        .format(Date(latest.modifiedTime?.value ?: 0L))
                    title.set(context.getString(R.string.drawer_last_backup, date))
                } else {
                    title.set(context.getString(R.string.drawer_no_backup))
                }
            }
        }
    }
}
