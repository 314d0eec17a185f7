package budget.add

/**
 * Callbacks from the budget form's rows to the form: a category row whose step is zero (no
 * total budget yet) asks the form to show the "add the total budget first" error.
 */
interface BudgetEventListener {
    fun showTotalBudgetError()

    /** A category row's +/- step is zero because no total budget was entered. */
    fun onZeroStep() {
        showTotalBudgetError()
    }
}
