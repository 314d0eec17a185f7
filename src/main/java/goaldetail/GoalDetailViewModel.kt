package goaldetail

import androidx.lifecycle.ViewModel
import progress.ProgressViewModel

/**
 * Keeps the goal detail screen's state across configuration changes.
 */
class GoalDetailViewModel(@JvmField val state: ProgressViewModel) : ViewModel()
