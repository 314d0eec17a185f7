/*
 * Holds a GoalFormModel inside a lifecycle ViewModel, named repository.
 */
package app.goals.add

import androidx.lifecycle.ViewModel

class GoalViewModel(val repository: GoalFormModel) : ViewModel()
