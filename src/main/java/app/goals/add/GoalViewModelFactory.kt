/*
 * Builds the ViewModel from one listener: a TYPE of 0 gives a GoalViewModel, and any other value
 * gives a ReportViewModel.
 */
package app.goals.add

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.color.ColorSelectListener
import app.report2.AddShoppingEntryRepository
import app.report2.ReportViewModel

class GoalViewModelFactory(
    private val TYPE: Int,
    private val repository: ColorSelectListener
) : AbstractSavedStateViewModelFactory() {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when (TYPE) {
            // The as casts throw ClassCastException if the listener is not of the class the chosen
            // branch expects.
            0 -> GoalViewModel(repository as GoalFormModel) as T
            else -> ReportViewModel(repository as AddShoppingEntryRepository) as T
        }
    }
}
