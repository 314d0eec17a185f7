package goalslist

import com.lanvevan.myexpense.expense.goals.GoalsFragment
import com.lanvevan.myexpense.room.entity.Goal
import executor.AppExecutors

/**
 * Observer function of the Goals tab: each new goal list is turned into rows on the executor by
 * the loader ([target]). [kind] 0 is the only variant.
 */
class GoalsChangeHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val loader = target as GoalsFragment.GoalsLoader
        @Suppress("UNCHECKED_CAST")
        val goals = (input as List<Goal>?) ?: emptyList()
        AppExecutors.executor.submit(loader.GoalsUpdater(goals))
        return Unit
    }
}
