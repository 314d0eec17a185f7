package goaldetail

import com.lanvevan.myexpense.expense.goals.detail.GoalDetailActivity
import com.lanvevan.myexpense.room.entity.Goal

/**
 * Observer function of the goal detail screen ([target]): each new value of the goal is shown.
 * [kind] 0 is the only variant.
 */
class GoalChangeHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val activity = target as GoalDetailActivity
        activity.mVm.state.setGoal(input as Goal?)
        return Unit
    }
}
