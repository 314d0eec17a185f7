package app.task

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBinding
import app.util3.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.myexpense.R
import tagedit.DialogViewModel

/**
 * Opens the tag sheet (layout add_tag_dialog): empty to add a tag, or loaded with tag [tagId] to
 * edit or delete it.
 */
class SaveTask(val activity: Activity, val isEdit: Boolean, val tagId: Int) {

    fun start() {
        val binding = DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(activity), R.layout.add_tag_dialog, null, false
        )
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(binding.root)
        UiUtils.setSheetBackground(dialog)
        binding.setViewModel(DialogViewModel(activity, isEdit, tagId, dialog))
        dialog.show()
    }

    /** The same as [start]. */
    fun execute() = start()
}
