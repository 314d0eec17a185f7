package app.report2

import android.text.TextUtils
import androidx.databinding.Observable
import app.validation.AmountValidator

/**
 * Clears dependent fields: a non-empty item name clears the price,
 * an amount accepted by [AmountValidator.isValid] clears the quantity.
 */
class FieldResetCallback(@JvmField val repository: AddShoppingEntryRepository) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        when (sender) {
            // A non-empty item name clears the price; an empty or null name leaves it.
            repository.itemName -> if (!TextUtils.isEmpty(repository.itemName.get())) repository.price.set("")
            // Only an amount the validator accepts clears the quantity.
            repository.amount -> if (AmountValidator.isValid(repository.amount.get())) repository.quantity.set("")
        }
    }
}
