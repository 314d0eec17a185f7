package app.permission.model

import android.app.Activity
import android.app.Dialog
import androidx.databinding.ObservableField

/**
 * State of the permission prompt (layout permissionx_dialog): icon, title and action text, the
 * dialog to close, and what the action does: open the app's settings page ([openSettings]) or
 * request the permissions of [requestType] (1 location, 2 contacts, 3 camera).
 */
class PermissionDialogState(
    @JvmField val activity: Activity,
    @JvmField val dialog: Dialog,
    @JvmField val requestType: Int,
    @JvmField val openSettings: Boolean
) {
    @JvmField
    val icon = ObservableField<Int>()

    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val actionText = ObservableField<String>()
}
