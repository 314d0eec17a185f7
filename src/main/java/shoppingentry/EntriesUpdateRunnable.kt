package shoppingentry

import com.lanvevan.myexpense.expense.shopping.entry.ShoppingEntryActivity

/**
 * Posted to the UI thread with the built entry rows ([payload]): shows them in the shopping
 * list screen ([target]). [kind] 0 is the only variant.
 */
class EntriesUpdateRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        val activity = target as ShoppingEntryActivity
        activity.adapter.items = payload as List<*>
        activity.adapter.notifyDataSetChanged()
    }
}
