/*
 * Watches the view model's nameField: when the new name is non-empty and consists only of letters,
 * digits, whitespace and underscores, it clears mobileField.
 */
package person

import android.text.TextUtils
import androidx.databinding.Observable
import java.util.regex.Pattern

class PersonNameWatcher(val viewModel: PersonViewModel) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val nameField = viewModel.nameField
        // Only changes sent by nameField itself are acted on.
        if (sender === nameField) {
            val name = nameField.get()
            val mobilePattern = "^[a-zA-Z0-9\\s_]*$"
            var isValid = false
            // An empty or null name leaves isValid false; "Ann 2" matches and clears mobileField,
            // while "Ann-2" does not.
            if (!TextUtils.isEmpty(name)) isValid =
                Pattern.compile(mobilePattern).matcher(name.toString()).matches()
            if (isValid) viewModel.mobileField.set("")
        }
    }
}
