package app.budget

import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import recycler.ListItem

/**
 * Posted with runOnUiThread by the budget list loader: puts the built rows ([payload]) into the
 * budgets fragment's ([target]) adapter. [kind] 0 is the only variant.
 */
class AdapterUpdateTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        val fragment = target as BudgetsFragment
        @Suppress("UNCHECKED_CAST")
        val rows = payload as List<ListItem>
        fragment.adapter.items = rows
        fragment.adapter.notifyDataSetChanged()
    }
}
