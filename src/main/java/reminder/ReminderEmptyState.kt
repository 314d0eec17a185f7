/*
 * Prepares the placeholder for an empty reminder list by setting the icon, title and message of
 * one ActionHandler.
 */
package reminder

import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.reminder.ReminderActivity
import app.common.ui.ActionHandler

class ReminderEmptyState(activity: ReminderActivity) {
    val emptyView = ActionHandler()

    init {
        emptyView.icon.set(R.drawable.ic_empty_reminder)
        emptyView.title.set("No reminders set")
        emptyView.message.set("Add a reminder to remind you for an expense later.")
    }
}
