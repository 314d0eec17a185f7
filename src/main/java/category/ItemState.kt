/*
 * Only keeps a reference to the CategoryActivity it is given.
 */
package category

import com.lanvevan.myexpense.expense.category.CategoryActivity

class ItemState(activity: CategoryActivity) {

    val activity = activity
}
