package app.goals

import android.content.Context
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Goal
import recycler.ListItem

/**
 * A goal row of the Goals tab: the goal, and its progress bar values (saved amount against the
 * target amount). A click opens the goal's detail screen from [context].
 */
class CompanyRow(@JvmField val context: Context, goal: Goal) : ListItem {
    @JvmField
    val goal = ObservableField<Goal>(goal)

    @JvmField
    val maxProgress = ObservableField<Float>(goal.targetAmount.toFloat())

    @JvmField
    val progress = ObservableField<Float>(goal.savedAmount.toFloat())
}
