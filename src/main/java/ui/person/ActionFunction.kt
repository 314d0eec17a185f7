/*
 * Transformer whose behaviour is chosen by kind; kind 0 treats the receiver as a
 * PersonActivity.CompanyLoader, wraps the incoming person list in its PersonListUpdater and
 * submits that to the shared executor, returning Unit.
 */
package ui.person

import com.lanvevan.myexpense.expense.person.PersonActivity
import com.lanvevan.myexpense.room.entity.Person
import executor.AppExecutors
import functions.Transformer

// [kind] selects which of the shared function bodies runs.
class ActionFunction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?
) : Transformer<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val r = (receiver as PersonActivity.CompanyLoader).PersonListUpdater(value as List<Person>)
                // The update runs on the executor, and invoke returns without waiting for it.
                AppExecutors.executor.submit(r)
                return Unit
            }
            1 -> throw UnsupportedOperationException("NavControllerImpl.l(controller, destination)")
            else -> throw UnsupportedOperationException("RoomSQLiteQuery.b(query, statement)")
        }
    }
}
