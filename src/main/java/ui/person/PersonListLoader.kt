/*
 * Runnable that rewires the activity's person list: it drops existing observers, switch-maps the
 * list LiveData to the given company's persons, and observes the result so each new list goes to
 * the task's PersonListUpdater.
 */
package ui.person

import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.room.entity.Company

class PersonListLoader(
    @JvmField val activity: PersonActivity,
    @JvmField val company: Company,
    @JvmField val task: PersonActivity.CompanyLoader
) : Runnable {
    override fun run() {
        activity.listLiveData.removeObservers(activity)
        activity.listLiveData = activity.listLiveData.switchMap(
            DispatchFunction(kind = 0, receiver = activity, argument = company)
        )
        val action = ActionFunction(kind = 0, receiver = task)
        val delegateObserver = PersonActivity.DelegateObserver(action)
        activity.listLiveData.observe(activity, delegateObserver)
    }
}
