package app.report2

import android.content.Intent
import android.view.View
import com.lanvevan.myexpense.expense.person.PersonActivity

/**
 * Opens the person list to pick a person for the shopping entry; the pick comes back to
 * AddShoppingEntryActivity under request code 119.
 */
class PersonEntryListener(val repository: AddShoppingEntryRepository) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = repository.activity
        val intent = Intent(activity, PersonActivity::class.java)
        intent.putExtra("isItemClick", true)
        activity.startActivityForResult(intent, 119)
    }
}
