/*
 * Rewires the fragment's budget LiveData for one company. It detaches the old observers, then
 * replaces budgetList with a switchMap that reloads that company's budgets from Room on each
 * upstream emission. Finally it observes the new LiveData and forwards each list to the
 * CompanyLoader.
 */
package app.budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import com.lanvevan.myexpense.room.entity.Budget
import com.lanvevan.myexpense.room.entity.Company

class BudgetsRefresher(val fragment: BudgetsFragment, val company: Company, val callback: BudgetsFragment.CompanyLoader) : Runnable {
    override fun run() {
        // Without this, observers left on the replaced LiveData would keep receiving lists
        // alongside the new one.
        fragment.budgetList.removeObservers(fragment.viewLifecycleOwner)
        @Suppress("UNCHECKED_CAST")
        val transform = SwitchMapFunction(0, fragment, company) as (List<Budget>) -> LiveData<List<Budget>>
        fragment.budgetList = fragment.budgetList.switchMap(transform)
        val function = BudgetLiveDataFunction(0, callback)
        fragment.budgetList.observe(fragment.viewLifecycleOwner, Observer<List<Budget>> { function(it) })
    }
}
