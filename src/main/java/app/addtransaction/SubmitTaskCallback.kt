/*
 * On confirmation, queues the view model's delete-transaction task on the shared executor.
 */
package app.addtransaction

import executor.AppExecutors
import dialog.ConfirmListener

class SubmitTaskCallback(private val viewModel: AddTransactionViewModel2) : ConfirmListener {
    override fun onConfirm() {
        AppExecutors.executor.submit(viewModel.DeleteTransactionTask())
    }
}
