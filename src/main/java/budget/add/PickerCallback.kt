package budget.add

import monthpicker.MonthPickerDialog

/**
 * Receives the month picked in the budget form's month picker and shows it on the form.
 */
class PickerCallback(val presenter: AddBudgetPresenter) : MonthPickerDialog.OnMonthSelectedListener {
    override fun onMonthSelected(month: Int, year: Int) {
        presenter.month = month
        presenter.year = year
        presenter.updateDateText()
    }
}
