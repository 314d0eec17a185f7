/*
 * On confirmation, runs ShareTask in mode 0 for this view model and budget on a new thread.
 */
package app.budget

import com.lanvevan.myexpense.room.entity.Budget
import dialog.ConfirmListener

class BudgetDeleteAction(val owner: BudgetDetailViewModel, val budget: Budget) : ConfirmListener {
    override fun run() {
        Thread(ShareTask(0, owner, budget)).start()
    }
}
