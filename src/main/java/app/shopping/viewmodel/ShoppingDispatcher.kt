/*
 * Routes a value by type code; any code other than 0 throws UnsupportedOperationException.
 */
package app.shopping.viewmodel

import com.lanvevan.myexpense.expense.shopping.ShoppingFragment
import com.lanvevan.myexpense.room.entity.Shopping
import executor.AppExecutors

class ShoppingDispatcher(
    val type: Int,
    val payload: Any
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (type) {
        // Casts the payload to the fragment's CompanyLoader and the value to the shopping list,
        // then submits a ShoppingListUpdater built from them.
        0 -> {
            val listener = payload as ShoppingFragment.CompanyLoader
            val shoppingList = value as List<Shopping>
            val task = listener.ShoppingListUpdater(shoppingList)
            AppExecutors.executor.submit(task)
            // Returns Unit because invoke must return Any.
            Unit
        }
        else -> throw UnsupportedOperationException("RawWorkInfoDao_Impl.b(dao, map): WorkManager Room lambda")
    }
}
