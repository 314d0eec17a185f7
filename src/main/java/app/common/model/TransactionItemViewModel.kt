/*
 * List item for one transaction. Init picks a label and an icon from the transaction type and
 * direction, then builds the attachment row adapter on the shared executor. Views bind to
 * transaction, label, icon and attachments; attachments stays null until that background task sets
 * it.
 */
package app.common.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import recycler.ListItem

class TransactionItemViewModel(
    val mContext: Context,
    transaction: Transaction,
) : ListItem {
    val transaction = ObservableField<Transaction>()
    val attachments = ObservableField<AttachmentAdapter>()
    val icon = ObservableField<Drawable>()
    val label = ObservableField<String>()

    init {
        this.transaction.set(transaction)
        // Type 1 shows the category, with the income icon for isExpenseIncome 2 and the expense
        // icon for 1; other values leave icon null. Type 2 shows "from ~ to" with the transfer
        // icon. Other types set neither field.
        if (transaction.transactionType == 1) {
            label.set(transaction.category)
            if (transaction.isExpenseIncome == 2) {
                icon.set(ContextCompat.getDrawable(mContext, R.drawable.ic_income_white_24dp))
            } else if (transaction.isExpenseIncome == 1) {
                icon.set(ContextCompat.getDrawable(mContext, R.drawable.ic_expense_white_24dp))
            }
        } else if (transaction.transactionType == 2) {
            label.set("${transaction.paymentModeFrom} ~ ${transaction.paymentModeTo}")
            icon.set(ContextCompat.getDrawable(mContext, R.drawable.ic_import_export_white_24dp))
        }
        AppExecutors.executor.submit(LoadAttachmentsTask())
    }

    inner class LoadAttachmentsTask : Runnable {

        override fun run() {
            // Reads the transaction back from the observable field; if it is null, attachments is
            // never set.
            transaction.get()?.let { transaction ->
                val attachments = ArrayList<ListItem>()
                if (!transaction.filesMap.isNullOrEmpty() && transaction.filesMap!!.size > 0) {
                    val size = transaction.filesMap!!.size
                    // filesMap is read with keys 0 until its size, and each entry must be non-null
                    // or !! throws. Each AttachmentViewModel decodes its bitmap here, off the
                    // calling thread.
                    for (i in 0 until size) {
                        attachments.add(AttachmentViewModel(mContext, transaction.filesMap!![i]!!))
                    }
                }
                // An adapter is set even when there are no files, and then it holds an empty list.
                val adapter = AttachmentAdapter(attachments)
                this@TransactionItemViewModel.attachments.set(adapter)
            }
        }

    }

}
