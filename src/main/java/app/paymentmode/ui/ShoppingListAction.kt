package app.paymentmode.ui

import com.lanvevan.myexpense.expense.shopping.ShoppingFragment

/**
 * Posted to the main thread; the kind decides what target and payload are:
 * 0: after a payment mode save (target the SaveTask, payload its presenter), closes the progress
 *    dialog and the sheet;
 * 1: shows the built shopping rows (target the ShoppingFragment, payload the row list).
 */
class ShoppingListAction(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as PaymentModePresenter.SaveTask
                val presenter = payload as PaymentModePresenter
                task.progressDialog.dismiss()
                presenter.dialog.dismiss()
            }

            else -> {
                val fragment = target as ShoppingFragment
                fragment.adapter.items = payload as List<*>
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
