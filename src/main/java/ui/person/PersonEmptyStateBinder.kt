/*
 * Holds bindable state for the person screen's empty view, with a fixed icon, title and
 * description, plus a subtitle whose changes each submit a new CompanyLoader of the host through
 * PersonPropertyCallback.
 */
package ui.person

import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.person.PersonActivity
import app.common.ui.ActionHandler

class PersonEmptyStateBinder(@JvmField val activity: PersonActivity, @JvmField val host: PersonActivity) {
    @JvmField
    val subtitle = ObservableField("")

    @JvmField
    val emptyState = ActionHandler()

    init {
        subtitle.addOnPropertyChangedCallback(PersonPropertyCallback(this))
        emptyState.icon.set(R.drawable.ic_person_black_24dp)
        emptyState.title.set("No person found")
        emptyState.description.set("Add person and maintain your expenses according to person")
    }
}
