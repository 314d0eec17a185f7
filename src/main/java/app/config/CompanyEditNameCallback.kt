package app.config

import androidx.databinding.Observable

/**
 * Mirrors the typed company name into the view model's draft field (shown as the form title).
 */
class CompanyEditNameCallback(val viewModel: CompanyEditViewModel) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender == viewModel.companyNameField) {
            viewModel.companyNameDraft.set(viewModel.companyNameField.get())
        }
    }
}
