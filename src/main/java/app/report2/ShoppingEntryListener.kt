package app.report2

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvevan.myexpense.common.image.camerax.TakePictureActivity

/**
 * Photo end icon of the shopping entry form ([kind] 0 is the only variant): lets the user attach
 * an image from the camera (TakePictureActivity, result 115 with a "path" extra) or the gallery
 * (result 114 with a content Uri). AddShoppingEntryActivity.onActivityResult crops and attaches
 * the image.
 */
class ShoppingEntryListener(val kind: Int, val repository: AddShoppingEntryRepository) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = repository.activity
        MaterialAlertDialogBuilder(activity)
            .setTitle("Attach image")
            .setItems(arrayOf<CharSequence>("Camera", "Gallery")) { dialog, which ->
                if (which == 0) {
                    activity.startActivityForResult(Intent(activity, TakePictureActivity::class.java), 115)
                } else {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    activity.startActivityForResult(intent, 114)
                }
                dialog.dismiss()
            }
            .show()
    }
}
