/*
 * Backs one shopping-entry row in a list. It holds the entry and an AttachmentAdapter for the
 * entry's files. The constructor stores the entry before submitting FilesLoadTask to the shared
 * executor, so the task finds it set. filesAdapter stays empty until the task ends.
 */
package app.shopping.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import executor.AppExecutors
import app.common.model.AttachmentAdapter
import app.common.model.AttachmentViewModel
import recycler.ListItem

class ShoppingEntryItemViewModel constructor(
    @field:SuppressLint("StaticFieldLeak")
    @JvmField val context: Context, shoppingEntry: ShoppingEntry
) : ListItem {
    @JvmField val shoppingEntry: ObservableField<ShoppingEntry> = ObservableField<ShoppingEntry>()
    @JvmField val filesAdapter = ObservableField<AttachmentAdapter>()

    inner class FilesLoadTask : Runnable {
        override fun run() {
            // load files list
            val shoppingEntry: ShoppingEntry? = shoppingEntry.get()
            // A null entry leaves filesAdapter unset. A null or empty map still yields an empty
            // adapter.
            if (shoppingEntry != null) {
                val attachmentViewModels: ArrayList<AttachmentViewModel> =
                    ArrayList<AttachmentViewModel>()
                val files: Map<Int, String>? = shoppingEntry.filesMap
                if (files != null && files.size > 0) {
                    // Keys are read as 0 until size, so filesMap must hold consecutive indices
                    // from 0. A missing key throws at the !!.
                    for (i in 0 until files.size) {
                        val viewModel = AttachmentViewModel(context, files[i]!!)
                        attachmentViewModels.add(viewModel)
                    }
                }
                val attachmentAdapter = AttachmentAdapter(attachmentViewModels)
                filesAdapter.set(attachmentAdapter)
            }
        }
    }

    init {
        this.shoppingEntry.set(shoppingEntry)
        AppExecutors.executor.submit(FilesLoadTask())
    }
}
