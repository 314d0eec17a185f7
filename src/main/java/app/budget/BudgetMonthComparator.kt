/*
 * Orders budgets by month, newest month first: given months 3 and 5, the budget for month 5 sorts
 * first.
 */
package app.budget

import com.lanvevan.myexpense.room.entity.Budget

class BudgetMonthComparator : (Budget, Budget) -> Int {
    override fun invoke(budget: Budget, budget1: Budget): Int =
            budget1.month.compareTo(budget.month)
}
