package category

import com.google.android.material.button.MaterialButtonToggleGroup
import com.lanvevan.myexpense.R

/**
 * Listens to the category filter toggle (layout category_filter_item): the checked button's
 * mode (0 all, 1 expense, 2 income) goes to the list screen when it differs from the shown one.
 */
class ToggleListener(val state: ToggleState) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) {
            return
        }
        val mode = when (checkedId) {
            R.id.filterAllButton -> 0
            R.id.filterExpenseButton -> 1
            R.id.filterIncomeButton -> 2
            else -> return
        }
        if (mode != state.count.get()) {
            state.parent.onSortModeChanged(mode)
        }
    }
}
