package budget.add

import validation.AmountValidator
import androidx.databinding.Observable
import threading.AppExecutors

class TotalAmountWatcher(val presenter: AddBudgetPresenter) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val totalAmount = presenter.totalAmount
        // Only totalAmount changes that pass AmountValidator count. They clear the error and, in
        // category-wise mode, reload the categories without prefilling.
        if (sender === totalAmount && AmountValidator.isValid(totalAmount.get())) {
            presenter.error.set("")

            if (presenter.categoryWise.get()) {
                val loadCategoriesTask =
                    budget.add.LoadCategoriesTask(false)
                AppExecutors.executor.submit(loadCategoriesTask)
            }
        }
    }
}
