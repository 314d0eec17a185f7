package app.report2

import android.view.View
import com.lanvevan.myexpense.common.image.ImagePickerDialog

/**
 * Photo end icon of the shopping entry form ([kind] 0 is the only variant): the image option sheet
 * lets the user attach an image from the camera (TakePictureActivity, result 115 with a "path"
 * extra) or the gallery (result 114 with a content Uri). AddShoppingEntryActivity.onActivityResult crops and attaches
 * the image.
 */
class ShoppingEntryListener(val kind: Int, val repository: AddShoppingEntryRepository) : View.OnClickListener {
    override fun onClick(view: View?) {
        ImagePickerDialog(repository.activity).show()
    }
}
