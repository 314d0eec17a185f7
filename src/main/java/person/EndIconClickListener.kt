package person

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import app.permission.model.PermissionDialogState
import com.lanvevan.myexpense.R

/**
 * Click listener whose [kind] decides what [target] is:
 * 0: the person form's end icon (target a PersonViewModel): picks a contact (request 118) once
 *    READ_CONTACTS is granted, otherwise shows the permission prompt for it (type 2);
 * 1: a toolbar back button (target the activity): closes the screen.
 */
class EndIconClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity: Activity = (target as PersonViewModel).activity
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    activity.startActivityForResult(intent, 118)
                } else {
                    PermissionDialogState.show(
                        activity, 2, R.drawable.ic_person_black_24dp,
                        "Allow access to your contacts to import a person's name and number"
                    )
                }
            }

            else -> (target as Activity).finish()
        }
    }
}
