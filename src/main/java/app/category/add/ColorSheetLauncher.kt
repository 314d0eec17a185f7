/*
 * Inflates the category dialog layout into a bottom sheet, starts the primary button's icon
 * animation and wires a CategoryEditorHolder to the sheet's color list. The holder is bound as the
 * first view model and its editor as the second. The sheet is shown only after both are bound,
 * although the editor starts loading as soon as it is built.
 */
package app.category.add

import android.app.Activity
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.databinding.ButtonGroupBindingBase
import app.util3.UiUtils
import com.lanvevan.myexpense.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ColorSheetLauncher(
    val activity: Activity,
    val editable: Boolean,
    val selectedColor: Int
) {

    fun show() {
        val binding = DataBindingUtil
            .inflate<ButtonGroupBindingBase>(
                LayoutInflater.from(activity),
                R.layout.add_category_dialog,
                null,
                false
            )

        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(binding.root)

        val mainButton = binding.primaryButton
        val drawable = mainButton.icon

        // The icon may be either the AndroidX compat or the platform animated vector type, and
        // each needs its own cast to start. Any other drawable stays still.
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        } else if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }

        UiUtils.setSheetBackground(dialog)

        val recyclerView = binding.recyclerView

        // editable becomes the editor's edit mode, and selectedColor fills its categoryId
        // argument.
        val holder = CategoryEditorHolder(
            activity,
            recyclerView,
            editable,
            selectedColor,
            dialog
        )

        binding.firstViewModel = holder
        binding.secondViewModel = holder.editor

        dialog.show()
    }
}
