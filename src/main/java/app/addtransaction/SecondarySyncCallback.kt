/*
 * On any change of the observed field, copies the reminder form's category colour into the shared
 * current colour.
 */
package app.addtransaction

import androidx.databinding.Observable

class SecondarySyncCallback(
    private val viewModel: AddTransactionViewModel2
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable?, i: Int) {
        viewModel.formState.currentValue.set(viewModel.reminderFormState.categoryColor.get())
    }

}
