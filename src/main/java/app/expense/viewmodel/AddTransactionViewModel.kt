/*
 * Keeps the add-transaction form state in observable fields for data binding, and keeps three
 * lists (attached files, persons, tags) in step with keyed selection maps. The init block gives
 * each RecyclerView its layout manager and adapter, then starts a background task that fills in
 * the default category and the cash payment mode. Each list works the same way: a callback edits
 * its map, then the matching refresh method rebuilds every item and replaces the adapter's list.
 * Repeat choices live in the shared repeatSettings and are turned into repeatText by the dialog
 * listeners.
 */
package app.expense.viewmodel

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
import app.date.DateFormatter
import executor.AppExecutors
import recycler.ListItem
import app.util3.FileUtils
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import java.util.Calendar

class AddTransactionViewModel(
    val activity: AddTransactionActivity,
    fileRecyclerView: RecyclerView,
    personRecyclerView: RecyclerView,
    tagRecyclerView: RecyclerView,
) : StringRemover, PersonIdCallback, TagIdCallback {

    /**
     * Starts at 1 until DefaultCategoryLoader overwrites it; each Loaded flag is set only after
     * its fields, so bindings can wait on it.
     */
    val categoryType = ObservableField(1)
    val categoryName = ObservableField<String>()
    val categoryColor = ObservableField<String>()
    val categoryId = ObservableField<Int>()
    val categoryLoaded = ObservableBoolean(false)
    val note = ObservableField("")
    val paymentModeId = ObservableField<Int>()
    val paymentModeName = ObservableField<String>()
    val paymentType = ObservableField<Int>()
    val paymentModeLoaded = ObservableBoolean(false)
    val date = ObservableField(DateFormatter.currentDate())
    val repeatText = ObservableField("Does not repeat")
    var hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    var minute = Calendar.getInstance().get(Calendar.MINUTE)
    /**
     * The name the reminder form's binding reads the hour by.
     */
    val hour: Int get() = hourOfDay
    /**
     * Keys are positions 0 to size-1; remove and refreshFiles look files up by index and depend on
     * that.
     */
    var selectedFiles: MutableMap<Int, String?> = HashMap()
    val fileAdapter = PhotoLayoutMap(mutableListOf())
    /**
     * Keyed by id; only the keys are read when building items, so the values play no part in what
     * is shown.
     */
    var selectedPersons: MutableMap<Int, String?> = HashMap()
    val personAdapter = PersonLayoutMap(mutableListOf())
    var selectedTags: MutableMap<Int, String?> = HashMap()
    val tagAdapter = TagLayoutMap(mutableListOf())
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one in both repeat listeners, so Sunday must stay
     * first.
     */
    val dayNames = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    val repeatSettings = RepeatSettings(activity)
    val itemListener: ItemListener

    init {
        val filePhotosLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        fileRecyclerView.setLayoutManager(filePhotosLayoutManager)
        fileRecyclerView.setAdapter(fileAdapter)

        val personLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        personRecyclerView.setLayoutManager(personLayoutManager)
        personRecyclerView.setAdapter(personAdapter)

        val tagLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        tagRecyclerView.setLayoutManager(tagLayoutManager)
        tagRecyclerView.setAdapter(tagAdapter)

        // Room queries run on the executor rather than the main thread; the observable fields
        // carry the results to the bindings when the task finishes.
        AppExecutors.executor.submit(DefaultCategoryLoader())

        itemListener = ItemListener(this)
    }

    /**
     * Deletes the first index holding str, then copies the remaining values into fresh keys. For
     * example, {0:a, 1:b, 2:c} with remove("b") becomes {0:a, 1:c}, so the 0-until-size loop in
     * refreshFiles still reaches c. An empty or unknown string changes nothing and skips the
     * refresh.
     */
    override fun remove(str: String) {
        if (!TextUtils.isEmpty(str) && selectedFiles.containsValue(str)) {
            val size = selectedFiles.size
            var i = 0
            var key = -1
            while (i < size) {
                if (str == selectedFiles[i]) {
                    key = i
                    break
                }
                i++
            }
            if (key != -1) {
                selectedFiles.remove(key)
                // Renumber the remaining files so the keys stay 0..size-1
                val files: MutableMap<Int, String?> = HashMap()
                var modifiedKey = 0
                for (v in selectedFiles.values) {
                    files[modifiedKey] = v
                    modifiedKey++
                }
                selectedFiles = files
            }
            refreshFiles()
        }
    }

    /**
     * Builds one PhotoItem per key from 0 until size and skips URIs for which fileExists is false;
     * skipped entries stay in selectedFiles.
     */
    fun refreshFiles() {
        val fileItems: MutableList<ListItem> = mutableListOf()
        for (i in 0 until selectedFiles.size) {
            val uri: String? = selectedFiles[i]
            if (FileUtils.fileExists(uri)) {
                fileItems.add(PhotoItem(activity, uri!!, this))
            }
        }
        fileAdapter.items = fileItems
        fileAdapter.notifyDataSetChanged()
    }

    /**
     * Ids that are not in the map are ignored without a refresh; the loop breaks right after
     * remove so the iterator is not advanced over the changed map.
     */
    override fun onPersonSelected(personId: Int) {
        if (selectedPersons.containsKey(personId)) {
            for (v in selectedPersons.entries.iterator()) {
                if (personId != v.key) continue
                selectedPersons.remove(v.key, v.value)
                break
            }
            refreshPersons()
        }
    }

    /**
     * Each PersonItem gets this as its callback so it can report its id back to onPersonSelected;
     * an empty map clears the list.
     */
    fun refreshPersons() {
        val ids = selectedPersons.keys
        val personItems: MutableList<ListItem> = mutableListOf()
        if (!ids.isNullOrEmpty()) {
            ids.forEach { id -> personItems.add(PersonItem(activity, id, this)) }
        }
        personAdapter.items = personItems
        personAdapter.notifyDataSetChanged()
    }

    /**
     * Same removal rule as onPersonSelected, applied to tags.
     */
    override fun onTagSelected(tagId: Int) {
        if (selectedTags.containsKey(tagId)) {
            for (v in selectedTags.entries.iterator()) {
                if (tagId != v.key) continue
                selectedTags.remove(v.key, v.value)
                break
            }
            refreshTags()
        }
    }

    fun refreshTags() {
        val ids = selectedTags.keys
        val tagItems: MutableList<ListItem> = mutableListOf()
        if (!ids.isNullOrEmpty()) {
            ids.forEach { id -> tagItems.add(TagItem(activity, id, this)) }
        }
        tagAdapter.items = tagItems
        tagAdapter.notifyDataSetChanged()
    }
    
    /**
     * Finds the current company and copies that company's default category and cash payment mode
     * into the fields. Nothing is set if no company is found, so both Loaded flags stay false.
     */
    inner class DefaultCategoryLoader : Runnable {
        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            if (currentCompany != null) {
                val userCategory = AppRoomDatabase.getInstance(activity).categoryDao()
                        .getCategoryDefault(currentCompany.companyId, 1, 1)
                categoryType.set(userCategory.categoryType)
                categoryId.set(userCategory.categoryId)
                categoryName.set(userCategory.category)
                categoryColor.set(userCategory.colorOne)
                categoryLoaded.set(true)
                val paymentMode = AppRoomDatabase.getInstance(activity).paymentModeDao()
                        .getPaymentModeCash(currentCompany.companyId, 1)!!
                paymentModeId.set(paymentMode.id)
                paymentModeName.set(paymentMode.paymentMode)
                paymentType.set(paymentMode.paymentType)
                paymentModeLoaded.set(true)
            }
        }
    }
}
