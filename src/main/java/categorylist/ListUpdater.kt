package categorylist

import com.lanvevan.myexpense.expense.category.CategoryActivity

/**
 * Runs on the UI thread: shows the built rows in the category list. Kind 0 is the only variant
 * the list screen uses.
 */
class ListUpdater(val kind: Int, val activity: CategoryActivity, val rows: List<Any>) : Runnable {
    override fun run() {
        activity.adapter.items = rows
        activity.adapter.notifyDataSetChanged()
    }
}
