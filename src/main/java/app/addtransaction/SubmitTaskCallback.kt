package app.addtransaction

import concurrency.AppExecutors
import listener.ConfirmListener

class SubmitTaskCallback(private val viewModel: AddTransactionViewModel2) : ConfirmListener {
    override fun onConfirm() {
        // Only queues the task on the shared executor; onConfirm returns before the task runs.
        AppExecutors.executor.submit(app.addtransaction.DeleteTransactionTask())
    }
}
