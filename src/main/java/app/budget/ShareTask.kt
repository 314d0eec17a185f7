package app.budget

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Budget

/**
 * Background task merged from two callers; [kind] picks the work:
 * 0 deletes a budget ([first] the row's BudgetDetailViewModel, [second] the Budget), the budget
 * list then refreshes through its LiveData;
 * 4 shares a text ([first] the text, [second] the Context) through the system share sheet.
 */
class ShareTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as BudgetDetailViewModel
                val budget = second as Budget
                AppRoomDatabase.getInstance(owner.activity).budgetDao().delete(budget)
            }
            else -> {
                val text = first as String
                val context = second as Context
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                val chooser = Intent.createChooser(intent, null)
                if (context !is Activity) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooser)
            }
        }
    }
}
