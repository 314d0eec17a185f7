/*
 * One object serves several callback interfaces, and what owner must be depends on the callback: a
 * PersonMenuHandler for popup menu clicks, any value handed out by create, and a
 * BackupActivity.SignOutRunnable for onSuccess. Menu clicks either open a delete confirmation
 * dialog or start the add-person screen in edit mode for the handler's current person.
 */
package ui.person

import app.dialog.AlertDialogBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.lanvevan.myexpense.expense.person.add.AddPersonActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.dialog.AlertParams
import app.keys.ExtraKey
import app.util3.IntentExtras
import app.util3.UiUtils.showToastOnUiThread

// Shared handler for several callbacks; the type of [owner] depends on the callback served.
class MultiCallbackHandler(@JvmField val owner: Any?) : PopupMenu.OnMenuItemClickListener,
    InputConnectionCompat.OnCommitContentListener, Continuation<Any?, Any?>, ComponentFactory<Any?>, OnSuccessListener<Any?> {
    /**
     * Returns true for the delete and edit ids even when no person is set, so those clicks count
     * as handled; any other id returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val v = owner as PersonMenuHandler
        var result = false
        when (item.itemId) {
            R.id.delete -> {
                result = true
                // The person is read from the observable field at click time; if it is null, no
                // dialog opens.
                val person = v.person.get()
                if (person != null) {
                    val persName = person.name
                    val builder = AlertDialogBuilder()
                    val params = builder.params as AlertParams
                    params.icon = R.drawable.dialog_delete
                    params.title = persName
                    params.message = "Do you really want to delete this person?"
                    params.positiveButtonText = "Delete"
                    // Only the positive button deletes, through DeleteConfirmListener submitting
                    // DeletePersonTask.
                    params.positiveButtonListener = DeleteConfirmListener(v, person)
                    builder.show(v.activity)
                }
            }
            R.id.edit -> {
                result = true
                val person = v.person.get()
                if (person != null) {
                    val context: Context = v.activity
                    val id = person.id
                    val intent = Intent(context, AddPersonActivity::class.java)
                    val extraKey: ExtraKey = IntentExtras.extraKey
                    // AddPersonActivity receives the edit-mode flag plus the person's id under the
                    // key personId.
                    intent.putExtra(IntentExtras.Keys.editModeKey(), true)
                    intent.putExtra("personId", id)
                    context.startActivity(intent)
                }
            }
        }
        return result
    }

    override fun then(task: Task<Any?>): Any? {
        throw UnsupportedOperationException("crashlytics Utils.c(owner, task)")
    }

    /**
     * The factory ignores the container and returns owner itself as the component.
     */
    override fun create(request: ComponentContainer): Any? {
        return owner
    }

    override fun onSuccess(`object`: Any?) {
        val signOut = owner as BackupActivity.SignOutRunnable
        val aVoid = `object` as Void?
        val activity: Activity = signOut.activity
        // After a successful sign-out a toast is shown and the backup activity is finished.
        showToastOnUiThread(activity, "Sign out successfully", 0)
        activity.finish()
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        throw UnsupportedOperationException("InputConnectionCompat.a(view, inputContentInfo, flags, opts)")
    }
}
