/*
 * Confirmation callback that, once accepted, submits the owner's DeletePersonTask for the person
 * to the shared executor.
 */
package ui.person

import com.lanvevan.myexpense.room.entity.Person
import executor.AppExecutors
import dialog.ConfirmListener

class DeleteConfirmListener(
    @JvmField val owner: PersonMenuHandler,
    @JvmField val person: Person
) : ConfirmListener {
    override fun onConfirm() {
        val task = owner.DeletePersonTask(person)
        AppExecutors.executor.submit(task)
    }
}
