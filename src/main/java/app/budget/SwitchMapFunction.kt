/*
 * Supplies the switchMap transform picked by type. Type 0 ignores its input and returns the Room
 * LiveData of the company's budgets, reaching the database through the fragment's context. Every
 * other type throws UnsupportedOperationException.
 */
package app.budget

import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company

class SwitchMapFunction(val type: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                val fragment = first as BudgetsFragment
                val company = second as Company
                AppRoomDatabase.getInstance(fragment.requireContext()).budgetDao().getBudgetList(company.companyId)
            }
            1 -> throw UnsupportedOperationException("CompanyDao_Impl Room query lambda")
            else -> throw UnsupportedOperationException("PersonDao_Impl Room query lambda")
        }
    }
}
