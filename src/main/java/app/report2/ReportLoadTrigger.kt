package app.report2

import executor.AppExecutors
import dialog.ConfirmListener

/**
 * Submits the repository's [AddShoppingEntryRepository.DeleteTask] to the background executor.
 */
class ReportLoadTrigger(@JvmField val repository: AddShoppingEntryRepository) : ConfirmListener {
    /**
     * Returns at once; a new DeleteTask runs later on the IO executor.
     */
    override fun execute() {
        AppExecutors.ioExecutor.submit(repository.DeleteTask())
    }
}
