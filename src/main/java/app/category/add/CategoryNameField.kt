package app.category.add

import com.google.android.material.button.MaterialButtonToggleGroup
import com.lanvevan.myexpense.R

/**
 * Listens to the expense/income toggle of the category sheet and stores the checked type in the
 * editor (1 expense, 2 income).
 */
class CategoryNameField(val holder: CategoryEditorHolder) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) {
            return
        }
        when (checkedId) {
            R.id.expenseTypeButton -> holder.editor.categoryType.set(1)
            R.id.incomeTypeButton -> holder.editor.categoryType.set(2)
        }
    }
}
