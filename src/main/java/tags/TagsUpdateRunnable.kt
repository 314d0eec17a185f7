package tags

import com.lanvevan.myexpense.expense.tags.TagsActivity

/**
 * Runs on the UI thread: shows the built rows in the tags list. Kind 0 is the only variant the
 * tags screen uses.
 */
class TagsUpdateRunnable(val kind: Int, val activity: TagsActivity, val rows: List<Any>) : Runnable {
    override fun run() {
        activity.adapter.items = rows
        activity.adapter.notifyDataSetChanged()
    }
}
