package app.budget

import com.lanvevan.myexpense.room.entity.Budget

/**
 * Comparator over budgets that delegates to a two-argument compare function (the budget list
 * sorts with BudgetMonthComparator).
 */
class BudgetSortComparator(val function: (Budget, Budget) -> Int) : Comparator<Budget> {
    override fun compare(first: Budget, second: Budget): Int = function(first, second)
}
