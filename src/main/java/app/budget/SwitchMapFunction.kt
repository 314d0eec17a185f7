package app.budget

import androidx.sqlite.SQLiteConnection
import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.dao.CompanyDao_Impl
import com.lanvevan.myexpense.room.dao.PersonDao_Impl
import com.lanvevan.myexpense.room.entity.Company

/**
 * type chooses the branch and how first and second are cast; a mismatched pair throws
 * ClassCastException.
 */
class SwitchMapFunction(val type: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                val fragment = first as BudgetsFragment
                val company = second as Company
                // The input is ignored; only the company's id selects the budgets.
                AppRoomDatabase.getInstance(fragment.requireContext()).budgetDao().getBudgetList(company.companyId)
            }
            1 -> CompanyDao_Impl.runForCompany(first as CompanyDao_Impl, second as Company, input as SQLiteConnection)
            else -> PersonDao_Impl.runQuery(first as String, second as String, input as SQLiteConnection)
        }
    }
}
