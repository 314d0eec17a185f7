/*
 * Clears a field's error text as soon as that field holds acceptable input; it only ever clears
 * errors, never sets them.
 */
package app.goals.add

import android.text.TextUtils
import androidx.databinding.Observable
import app.validation.AmountValidator

class GoalFieldWatcher(private val model: GoalFormModel) :
    Observable.OnPropertyChangedCallback() {

    /**
     * One watcher serves three fields, so it tells them apart by comparing the sender's identity
     * with each field.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender === model.nameField && !TextUtils.isEmpty(model.nameField.get()))
            model.nameError.set("")
        else if (sender === model.targetAmountField && AmountValidator.isAmountValid(model.targetAmountField.get()))
            model.targetAmountError.set("")
        else if (sender === model.savedAmountField && AmountValidator.isAmountValid(model.savedAmountField.get()))
            model.savedAmountError.set("")
    }
}
