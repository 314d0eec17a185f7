/*
 * Backs a payment-mode variant of the add-transaction screen: observable fields hold two copies of
 * a payment mode selection, and three maps of files, persons and tags each drive a RecyclerView
 * adapter. The init block wires the adapters and submits a background loader that copies the
 * current company's cash payment mode into both sets of fields and raises paymentModeLoaded and
 * paymentModeFlag. Callbacks from list items remove entries from a map and rebuild the adapter's
 * full list. refreshFiles reads files by index, so remove keeps the keys numbered from zero.
 */
package app.paymentmode.add

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addtransaction.PersonIdCallback
import app.addtransaction.PersonItem
import app.addtransaction.PersonLayoutMap
import app.addtransaction.PhotoItem
import app.addtransaction.PhotoLayoutMap
import app.addtransaction.StringRemover
import app.addtransaction.TagIdCallback
import app.addtransaction.TagItem
import app.addtransaction.TagLayoutMap
import app.expense.viewmodel.ItemListener as SearchHandler
import executor.AppExecutors
import recycler.ListItem
import app.util3.FileUtils
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.myexpense.room.AppRoomDatabase

class PaymentModeTransactionAddViewModel(
    @JvmField val activity: AddTransactionActivity, fileRecyclerView: RecyclerView,
    personRecyclerView: RecyclerView, tagRecyclerView: RecyclerView
) : StringRemover, PersonIdCallback, TagIdCallback {

    @JvmField
    var pendingCount: Int = 0

    /**
     * Starts as an empty string; the loader does not write it but writes paymentModeNameSecondary
     * instead.
     */
    @JvmField
    val paymentModeName = ObservableField("")
    @JvmField
    val paymentModeId = ObservableField<Int?>()
    @JvmField
    val paymentModeNameSecondary = ObservableField<String?>()
    @JvmField
    val paymentModeType = ObservableField<Int?>()
    @JvmField
    val paymentModeLoaded = ObservableBoolean(false)

    @JvmField
    val searchHandler: SearchHandler

    /**
     * This second set is filled from the same cash payment mode as the first, with paymentModeFlag
     * as its loaded marker.
     */
    @JvmField
    val paymentModeIdSecondary = ObservableField<Int?>()
    @JvmField
    val paymentModeNameTertiary = ObservableField<String?>()
    @JvmField
    val paymentModeTypeSecondary = ObservableField<Int?>()
    @JvmField
    val paymentModeFlag = ObservableBoolean(false)

    /**
     * Keys are positions 0 to size-1 and values are file strings; remove re-numbers the keys after
     * each deletion.
     */
    var files: MutableMap<Int, String> = HashMap()
    val fileAdapter = PhotoLayoutMap(ArrayList<ListItem>())

    /**
     * Keyed by person id; only the keys reach PersonItem.
     */
    var persons: MutableMap<Int, String> = HashMap()
    val personAdapter = PersonLayoutMap(ArrayList<ListItem>())

    var tags: MutableMap<Int, String> = HashMap()
    val tagAdapter = TagLayoutMap(ArrayList<ListItem>())

    /**
     * An id absent from the map leaves everything unchanged, and no refresh happens.
     */
    override fun onPersonSelected(id: Int) {
        if (persons.containsKey(id)) {
            for (entry in persons.entries) {
                if (id == entry.key) {
                    persons.remove(entry.key, entry.value)
                    break
                }
            }
            refreshPersons()
        }
    }

    override fun onTagSelected(id: Int) {
        if (tags.containsKey(id)) {
            for (entry in tags.entries) {
                if (id == entry.key) {
                    tags.remove(entry.key, entry.value)
                    break
                }
            }
            refreshTags()
        }
    }

    /**
     * Looks keys up as 0 until size, so an entry keyed outside that range is never listed; files
     * that fail FileUtils.fileExists are omitted from the adapter yet kept in the map.
     */
    fun refreshFiles() {
        val fileListItems: ArrayList<ListItem> = ArrayList()
        val fileCount = files.size
        for (i in 0 until fileCount) {
            val file = files[i]
            if (FileUtils.fileExists(file)) {
                fileListItems.add(
                    PhotoItem(
                        activity, file!!, this
                    )
                )
            }
        }
        fileAdapter.items = fileListItems
        fileAdapter.notifyDataSetChanged()
    }

    fun refreshPersons() {
        val keys = persons.keys
        val personListItems: ArrayList<ListItem> = ArrayList()
        if (!keys.isEmpty()) {
            for (key in keys) {
                personListItems.add(
                    PersonItem(
                        activity, key, this
                    )
                )
            }
        }
        personAdapter.items = personListItems
        personAdapter.notifyDataSetChanged()
    }

    fun refreshTags() {
        val keys = tags.keys
        val tagListItems: ArrayList<ListItem> = ArrayList()
        if (!keys.isEmpty()) {
            for (key in keys) {
                tagListItems.add(
                    TagItem(
                        activity, key, this
                    )
                )
            }
        }
        tagAdapter.items = tagListItems
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * Finds the lowest index holding file, deletes it and copies the rest into a new map keyed
     * from zero in iteration order. Example: {0=x, 1=y} with "x" removes key 0, and y then becomes
     * key 0. Empty or unknown strings cause no change or refresh.
     */
    override fun remove(file: String) {
        if (!TextUtils.isEmpty(file) && files.containsValue(file)) {
            val fileSize = files.size
            var fileId = -1
            for (f in 0 until fileSize) {
                if (file == files[f]) {
                    fileId = f
                    break
                }
            }
            if (fileId != -1) {
                files.remove(fileId)
                val matchingFiles: MutableMap<Int, String> = HashMap()
                var id = 0
                for (entry in files.entries) {
                    matchingFiles[id] = entry.value
                    id++
                }
                files = matchingFiles
            }
            refreshFiles()
        }
    }

    /**
     * Runs on the AppExecutors pool; when getCurrentCompany(2) returns null, neither flag is
     * raised.
     */
    private inner class PaymentModeLoader : Runnable {
        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao()
                .getCurrentCompany(2)
            if (currentCompany != null) {
                // The cash mode is asserted non-null, so a missing one throws inside the task and
                // both sets of fields stay unset.
                val paymentModeItem = AppRoomDatabase
                    .getInstance(activity).paymentModeDao().getPaymentModeCash(
                        currentCompany.companyId,
                        1)!!
                paymentModeId.set(paymentModeItem.id)
                paymentModeNameSecondary.set(paymentModeItem.paymentMode)
                paymentModeType.set(paymentModeItem.paymentType)
                paymentModeLoaded.set(true)

                paymentModeIdSecondary.set(paymentModeItem.id)
                paymentModeNameTertiary.set(paymentModeItem.paymentMode)
                paymentModeTypeSecondary.set(paymentModeItem.paymentType)
                paymentModeFlag.set(true)

            }
        }
    }



    /**
     * Files scroll horizontally while persons and tags scroll vertically; the loader may still run
     * after the constructor returns.
     */
    init {
        fileRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        fileRecyclerView.adapter = fileAdapter
        personRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        personRecyclerView.adapter = personAdapter
        tagRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        tagRecyclerView.adapter = tagAdapter
        val paymentModeSourceLoader = PaymentModeLoader()
        AppExecutors.executor.submit(paymentModeSourceLoader)
        searchHandler = SearchHandler(this)
    }
}
