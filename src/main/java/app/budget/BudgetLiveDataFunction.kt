/*
 * One function type whose behaviour is picked by type, so a single class can serve several
 * LiveData callbacks. Type 0 hands an emitted budget list to the CompanyLoader's BudgetListUpdater
 * on the shared executor. Type 2 copies an emitted string into an AccountLinkViewModel's text
 * field. Every other type throws UnsupportedOperationException.
 */
package app.budget

import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import com.lanvevan.myexpense.room.entity.Budget
import executor.AppExecutors
import viewmodel.AccountLinkViewModel

class BudgetLiveDataFunction(val type: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val callback = value as BudgetsFragment.CompanyLoader
                @Suppress("UNCHECKED_CAST") val budgetList: List<Budget> = input as List<Budget>
                // Submitting to the executor moves the per-list work off the main thread, which is
                // where LiveData delivers observer callbacks.
                AppExecutors.executor.submit(callback.BudgetListUpdater(budgetList))
            }
            1 -> throw UnsupportedOperationException("Transformations.switchMap internal lambda (Transformations\$switchMap\$2.a)")
            2 -> {
                val viewModel = value as AccountLinkViewModel
                viewModel.text.set(input as String)
            }
            3 -> {
                // kotlinx.serialization descriptor builder (PolymorphicSerializer "type"/"value"
                // elements): not part of this app's libraries.
                throw UnsupportedOperationException("kotlinx.serialization PolymorphicSerializer descriptor builder")
            }
            else -> {
                // kotlinx.serialization TripleSerializer "first"/"second"/"third" elements.
                throw UnsupportedOperationException("kotlinx.serialization TripleSerializer descriptor builder")
            }
        }
        // The handled branches produce no value, so Unit is returned.
        return Unit
    }
}
