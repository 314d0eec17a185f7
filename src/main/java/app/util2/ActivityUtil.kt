package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lanvevan.myexpense.appstart.AppStartActivity

/**
 * Activity helpers: restart the app from its start screen (after a restore or when the current
 * book changed) and open a file Uri in another app.
 */
object ActivityUtil {
    /** Starts the app again from AppStartActivity in a new task, on the UI thread. */
    @JvmStatic
    fun restart(activity: Activity?) {
        if (activity == null) return
        activity.runOnUiThread {
            val intent = Intent(activity, AppStartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finishAffinity()
        }
    }

    @JvmStatic
    fun restartApp(activity: Activity?) = restart(activity)

    /** Called once a database restore has finished: the app restarts on the restored data. */
    @JvmStatic
    fun onRestoreComplete(activity: Activity?) = restart(activity)

    /** Opens [uri] for viewing, granting read access to the viewer. */
    @JvmStatic
    fun openUri(activity: Activity, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, activity.contentResolver.getType(uri))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
