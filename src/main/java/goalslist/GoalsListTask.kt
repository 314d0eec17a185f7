package goalslist

import com.lanvevan.myexpense.expense.goals.GoalsFragment

/**
 * Posted to the UI thread with the built goal rows ([payload]): shows them in the Goals tab
 * ([target]). [kind] 0 is the only variant.
 */
class GoalsListTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        val fragment = target as GoalsFragment
        fragment.adapter.items = payload as List<*>
        fragment.adapter.notifyDataSetChanged()
    }
}
