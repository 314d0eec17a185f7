package goaldetail

import android.content.Context
import progress.ProgressViewModel

/**
 * Builds the goal detail view model for [goalId].
 */
class GoalDetailViewModelCreator(val context: Context, val goalId: Int) : () -> GoalDetailViewModel {
    override fun invoke(): GoalDetailViewModel = GoalDetailViewModel(ProgressViewModel(context, goalId))
}
