/*
 * Builds the CategoryEditor from the sheet's arguments and pairs it with a CategoryNameField built
 * around this holder.
 */
package app.category.add

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

class CategoryEditorHolder(
    activity: Activity,
    colorRecyclerView: RecyclerView,
    editMode: Boolean,
    categoryId: Int,
    dialog: BottomSheetDialog
) {

    val editor = CategoryEditor(activity, colorRecyclerView, editMode, categoryId, dialog)
    val callbacks = CategoryNameField(this)
}
