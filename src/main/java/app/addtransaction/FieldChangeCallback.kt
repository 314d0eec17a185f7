package app.addtransaction

import androidx.databinding.Observable
import app.validation.AmountValidator

class FieldChangeCallback(private val viewModel: AddTransactionViewModel) :
    Observable.OnPropertyChangedCallback() {
    // Clears the error text once the amount field holds a valid value.
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Only changes from the amount field count; an invalid amount leaves any existing error
        // text in place.
        if (sender == viewModel.amount && AmountValidator.isValid(viewModel.amount.get())) {
            viewModel.errorText.set("")
        }
    }
}
