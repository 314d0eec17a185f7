/*
 * Watches the presenter's totalAmount. A valid amount clears the error text, and for a
 * category-wise budget it queues a background rebuild of the category rows without stored amounts.
 */
package budget.add

import app.validation.AmountValidator
import androidx.databinding.Observable
import executor.AppExecutors

class TotalAmountWatcher(val presenter: AddBudgetPresenter) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val totalAmount = presenter.totalAmount
        if (sender === totalAmount && AmountValidator.isValid(totalAmount.get())) {
            presenter.error.set("")

            if (presenter.categoryWise.get()) {
                val loadCategoriesTask =
                    presenter.LoadCategoriesTask(false)
                AppExecutors.executor.submit(loadCategoriesTask)
            }
        }
    }
}
