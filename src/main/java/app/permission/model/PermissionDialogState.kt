package app.permission.model

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.lanvevan.myexpense.R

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

    companion object {
        /** Shows the prompt with [icon] and [title] whose "Allow" asks for the permissions of [requestType]. */
        fun show(activity: Activity, requestType: Int, icon: Int, title: String) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity), R.layout.permissionx_dialog, null, false
            )
            val dialog = Dialog(activity)
            dialog.setContentView(binding.root)
            val state = PermissionDialogState(activity, dialog, requestType, false)
            state.icon.set(icon)
            state.title.set(title)
            state.actionText.set("Allow")
            binding.setVariable(2, state)
            dialog.show()
        }
    }
}
