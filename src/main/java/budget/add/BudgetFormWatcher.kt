package budget.add

import android.widget.CompoundButton
import app.validation.AmountValidator
import executor.AppExecutors

/**
 * The budget form's "category-wise" checkbox: checking it loads the categories with their
 * share of the total (a valid total is needed first, otherwise the error is shown and the box
 * unchecked); unchecking it clears the category rows.
 */
class BudgetFormWatcher(val presenter: AddBudgetPresenter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The binding also sets the box from categoryWise; that echo changes nothing.
        if (isChecked == presenter.categoryWise.get()) return
        if (isChecked && !AmountValidator.isValid(presenter.totalAmount.get())) {
            presenter.showTotalBudgetError()
            presenter.categoryWise.set(false)
            buttonView.isChecked = false
            return
        }
        presenter.categoryWise.set(isChecked)
        if (isChecked) {
            AppExecutors.executor.submit(presenter.LoadCategoriesTask(false))
        } else {
            presenter.categoryAdapter.items = ArrayList<Any>()
            presenter.categoryAdapter.notifyDataSetChanged()
        }
    }
}
