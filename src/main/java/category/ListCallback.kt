package category

import androidx.room.AmbiguousColumnResolver
import com.lanvevan.myexpense.expense.category.CategoryActivity
import executor.AppExecutors
import kotlin.jvm.internal.z_2

// Kind 0 hands a loaded list to the category adapter; any other kind forwards to Room's column resolver.
class ListCallback(val kind: Int, val target: Any) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any {
        fun invoke(adapter: CategoryActivity.LoadAdapter, list: List<*>): Any {
            // Only submits to the executor; the list is handled later, after invoke has already
            // returned.
            AppExecutors.executor.submit(com.lanvevan.myexpense.expense.category.AdapterUpdater(list))
            return Unit
        }

        return when (kind) {
            // Casts throw ClassCastException when target or value does not match the kind.
            0 -> invoke(target as CategoryActivity.LoadAdapter, value as List<*>)
            else -> AmbiguousColumnResolver.c(target as z_2, value as List<*>)
        }
    }
}
