/*
 * Holds one budget row's observable values for data binding. The constructor publishes the budget
 * and its total at once, then BudgetLoader reads the current company and that month's transactions
 * on the shared executor and fills the spent fields afterwards.
 */
package app.budget

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Budget
import executor.AppExecutors
import recycler.ListItem

class BudgetDetailViewModel(val activity: FragmentActivity, budget: Budget) : ListItem {
    val budgetField: ObservableField<Budget?> = ObservableField<Budget?>()
    val totalSpentField: ObservableField<Double?> = ObservableField<Double?>(0.0)
    val rateField = ObservableField<Float?>()
    val remainingField: ObservableField<Float?> = ObservableField<Float?>()
    val spentPercentField: ObservableField<Double?> = ObservableField<Double?>()

    init {
        budgetField.set(budget)
        rateField.set(budget.totalAmount.toFloat())
        // Queries run on the executor because Room rejects main-thread queries by default.
        AppExecutors.executor.submit(BudgetLoader(budget))
     }

    inner class BudgetLoader(val budget: Budget) : Runnable {
        override fun run() {
            val selectedCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            // With no current company, the computed fields stay unset and totalSpentField keeps
            // its initial 0.0.
            if (selectedCompany != null) {
                val transactionList = AppRoomDatabase.getInstance(activity).transactionDao().getListByMonthYear(selectedCompany.companyId, budget.month, budget.year, 1)
                if(transactionList.isNotEmpty()) {
                    var spent = 0.0

                    transactionList.forEach {
                        // Only rows whose isExpenseIncome is 1 add to spent; amounts 50 (flag 1)
                        // and 30 (another flag) give 50.0.
                        if(1 == it.isExpenseIncome) spent += it.amount
                    }
                    totalSpentField.set(spent)
                    // remainingField gets spent as a Float and spentPercentField gets totalAmount
                    // minus spent: with total 200 and spent 50, those are 50.0 and 150.0.
                    remainingField.set(spent.toFloat())
                    spentPercentField.set(budget.totalAmount - spent)
                } else {
                    remainingField.set(0F)
                    spentPercentField.set(budget.totalAmount)
                    totalSpentField.set(0.0)
                }
            }
        }
    }
}
