/*
 * One reminder row: it holds its Transaction in an observable field and builds the adapter for
 * that transaction's attachments on the IO pool. When that work finishes, files is set, so bound
 * views get the attachments without blocking construction.
 */
package reminder

import android.content.Context
import androidx.databinding.ObservableField
import app.common.model.AttachmentAdapter
import app.common.model.AttachmentViewModel
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import recycler.ListItem

class TransactionFilesLoader(
    @JvmField val context: Context, transaction: Transaction
) : ListItem {

    @JvmField
    val transaction = ObservableField<Transaction>()
    @JvmField
    val files = ObservableField<AttachmentAdapter>()

    inner class FilesLoadTask : Runnable {
        override fun run() {
            with(this@TransactionFilesLoader) {
                val tmpTransaction = transaction.get()
                if (tmpTransaction != null) {
                    val fileViewModels =
                        ArrayList<ListItem>()
                    val filesMap = tmpTransaction.filesMap
                    // A null or empty filesMap still ends with an empty AttachmentAdapter, so
                    // files is set whenever a transaction is present.
                    if (filesMap != null && filesMap.size > 0) {
                        // Entries are read by position 0 to size - 1; for size 2 that gives view
                        // models for entries 0 and 1, and a null entry throws
                        // NullPointerException.
                        for (i in 0 until filesMap.size) fileViewModels.add(
                            AttachmentViewModel(context, filesMap[i]!!)
                        )
                    }
                    val attachmentAdapter =
                        AttachmentAdapter(fileViewModels)
                    files.set(attachmentAdapter)
                }
            }
        }
    }

    init {
        // The transaction is stored before the task is submitted, because the task reads it from
        // the field and skips all work if it is still empty.
        this.transaction.set(transaction)
        AppExecutors.poolIOExecutor.submit(FilesLoadTask())
    }
}
