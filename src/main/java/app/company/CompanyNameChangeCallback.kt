/*
 * Clears the view model's name error as soon as the observed company name becomes non-empty, while
 * an empty name leaves any existing error in place.
 */
package app.company

import android.text.TextUtils
import androidx.databinding.Observable

class CompanyNameChangeCallback(val viewModel: CompanyProfileViewModel): Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender == viewModel.companyName) {
            if (!TextUtils.isEmpty(viewModel.companyName.get())) {
                viewModel.nameError.set("")
            }
        }
    }
}
