/*
 * Rewires ReminderActivity's listLiveData to the given company's transactions and observes it
 * again. Each upstream emission is switched to the DAO query built by ReminderTransformer kind 0,
 * and every resulting list goes to ReminderFunction kind 0, which passes it to the loader.
 */
package reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import com.lanvevan.myexpense.room.entity.Company
import com.lanvevan.myexpense.room.entity.Transaction

@Suppress("UNCHECKED_CAST")
class ReminderLoadTask(
    val activity: ReminderActivity, val company: Company,
    val loader: ReminderActivity.CompanyLoader
) : Runnable {
    override fun run() {
        with(activity) {
            // The old chain is unobserved first so the activity stops receiving lists from the
            // previous source.
            listLiveData.removeObservers(activity)
            listLiveData = listLiveData.switchMap(
                ReminderTransformer(0, activity, company)
                        as (List<Transaction>) -> LiveData<List<Transaction>>
            )
            // LiveData.observe asserts the main thread, so this task must run there.
            listLiveData.observe(this,
                Observer(ReminderFunction(0, loader) as (List<Transaction>) -> Unit))
        }
    }
}
