package app.addtransaction

import android.view.View

/**
 * Close icon of a person chip on a transaction form: takes the person off the form.
 */
class PersonItemActions(private val item: PersonItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.callback.onPersonSelected(item.personId)
    }
}
