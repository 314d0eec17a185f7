/*
 * When the delete is confirmed, submits the item's DeleteShoppingTask to the shared executor.
 */
package app.shopping.viewmodel

import executor.AppExecutors
import dialog.ConfirmListener

class DeleteConfirmListener(
    val viewModel: ShoppingItemViewModel
) : ConfirmListener {

    override fun onConfirm() {
        AppExecutors.executor.submit(viewModel.DeleteShoppingTask())
    }
}
