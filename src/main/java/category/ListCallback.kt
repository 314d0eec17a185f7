package category

import com.lanvevan.myexpense.expense.category.CategoryActivity
import com.lanvevan.myexpense.room.entity.Category
import executor.AppExecutors

// Kind 0 hands a loaded list to the category adapter; any other kind forwards to Room's column resolver.
class ListCallback(val kind: Int, val target: Any) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        fun invoke(adapter: CategoryActivity.LoadAdapter, list: List<*>) {
            // Only submits to the executor; the list is handled later, after invoke has already
            // returned.
            @Suppress("UNCHECKED_CAST")
            AppExecutors.executor.submit(adapter.AdapterUpdater(list as List<Category>))
        }

        when (kind) {
            // Casts throw ClassCastException when target or value does not match the kind.
            0 -> invoke(target as CategoryActivity.LoadAdapter, value as List<*>)
            else -> throw UnsupportedOperationException("Room AmbiguousColumnResolver.c(z_2, List) callback")
        }
    }
}
