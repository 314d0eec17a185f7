/*
 * Clears feedback text on the shared AddShoppingViewModel as fields change. titleText is cleared
 * once name is non-empty, and hintText once targetAmountText passes AmountValidator. Changes from
 * other observables do nothing.
 */
package app.shopping.add

import android.text.TextUtils
import androidx.databinding.Observable
import app.validation.AmountValidator

class ResetOnChangeCallback(private val repository: AddShoppingViewModel) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender == repository.name && !TextUtils.isEmpty(repository.name.get())) {
            repository.titleText.set("")
        } else if (sender == repository.targetAmountText && AmountValidator.isValid(repository.targetAmountText.get())) {
            repository.hintText.set("")
        }
    }
}
