package app.budget

import com.lanvevan.myexpense.expense.expenses.ExpensesFragment

/**
 * Posted to the UI thread with a rebuilt list: kind 1 puts the rows into the home list's adapter.
 */
class ExpenseListUpdateTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as ExpensesFragment
                fragment.adapter.items = payload as List<*>
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
