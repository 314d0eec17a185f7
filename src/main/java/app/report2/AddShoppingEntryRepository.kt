/*
 * Backs a form that adds or edits one shopping entry. It holds the bound text fields, the color
 * rows, the attached photo paths and the chosen persons, and it writes the result to the Room
 * database. The constructor sets up the adapters. When deleteSourceFiles is true it loads the
 * entry for entryId through FromUpdateTask; otherwise it starts from an empty ShoppingEntry. Row
 * callbacks change filesMap, personsMap or the color rows and then redraw the lists. DoneTask
 * saves the form and DeleteTask removes the entry, and attach rebinds the lists to a recreated
 * activity.
 */
package app.report2

import android.app.ProgressDialog
import android.graphics.BitmapFactory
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
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import app.date.DateFormatter
import executor.AppExecutors
import recycler.ListItem
import app.util3.ColorListUtils
import app.util3.FileUtils
import app.util3.NumberUtils
import com.lanvevan.myexpense.expense.shopping.entry.add.AddShoppingEntryActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The deleteSourceFiles argument picks the mode. When true, the repository loads an existing
 * entry, saves with update and deletes the source images after copying them. When false, it builds
 * a new entry and saves with insert.
 */
class AddShoppingEntryRepository(activity: AddShoppingEntryActivity, shoppingId: Int, deleteSourceFiles: Boolean, entryId: Int, fileRecyclerView: RecyclerView, personRecyclerView: RecyclerView) : StringRemover, PersonIdCallback, ColorSelectListener {

    /**
     * This is var because attach swaps in the recreated activity. Every row, database call and
     * finish() uses whichever activity is current at the time.
     */
    var activity: AddShoppingEntryActivity
    val date: ObservableField<String?> = ObservableField<String?>(DateFormatter.today())

    val itemName: ObservableField<String?> = ObservableField<String?>()
    val price: ObservableField<String?> = ObservableField<String?>()
    val amount: ObservableField<String?> = ObservableField<String?>()
    val quantity: ObservableField<String?> = ObservableField<String?>()
    val note: ObservableField<String?> = ObservableField<String?>("")

    val rowsHolder: ObservableField<ColorAdapter?> = ObservableField<ColorAdapter?>()
    /**
     * This is read again at save time, where it decides both whether to update or insert and
     * whether to delete each copied source image.
     */
    val deleteSourceFiles: ObservableBoolean = ObservableBoolean()
    /**
     * Maps a list position to an image file path. The keys must stay 0 to size - 1, as the
     * comments further down explain.
     */
    var filesMap: MutableMap<Int?, String?> = HashMap<Int?, String?>()
    val fileAdapter: PhotoLayoutMap
    val fileListener: ShoppingEntryListener
    /**
     * Only the keys, which are person ids, drive the person list. The values are carried into the
     * saved entry unchanged.
     */
    var personsMap: MutableMap<Int?, String?> = HashMap<Int?, String?>()
    val personAdapter: PersonLayoutMap
    val personListener: PersonEntryListener
    /**
     * The day, month (0-based, as Calendar gives it) and year the date picker opens at. They are
     * saved with the entry.
     */
    private var dateDay: Int
    private var dateMonth: Int
    private var dateYear: Int
    /**
     * The timestamp of the chosen date. It starts as the current time and is replaced by a picked
     * date or by the loaded entry.
     */
    private var dateTimestamp: Long
    private val shoppingId: Int
    val entryId: Int
    /**
     * In edit mode this is assigned only once FromUpdateTask's coroutine has loaded it. DoneTask
     * and DeleteTask read it, so in that mode they rely on the load having finished.
     */
    lateinit var shoppingEntry: ShoppingEntry

    init {
        dateDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        dateMonth = Calendar.getInstance().get(Calendar.MONTH)
        dateYear = Calendar.getInstance().get(Calendar.YEAR)
        dateTimestamp = ColorListUtils.currentTimeMillis()

        this.activity = activity
        this.shoppingId = shoppingId
        this.deleteSourceFiles.set(deleteSourceFiles)
        this.entryId = entryId

        // The holder gets an empty adapter first so the default color rows can be put into that
        // same adapter instance.
        rowsHolder.set(ColorAdapter(ArrayList<ListItem?>()))
        val defaultItems = ColorListUtils.getDefaultColorList(this)
        val defaultColorAdapter = rowsHolder.get()
        defaultColorAdapter!!.items = defaultItems
        defaultColorAdapter.notifyDataSetChanged()

        fileAdapter = PhotoLayoutMap(ArrayList<ListItem>())
        showList(fileRecyclerView, fileAdapter)

        personAdapter = PersonLayoutMap(ArrayList<ListItem>())
        showList(personRecyclerView, personAdapter)

        // One FieldResetCallback object is registered on both itemName and amount, so an edit to
        // either field reaches the same callback.
        val propertyChangedCallback: FieldResetCallback = FieldResetCallback(this)
        itemName.addOnPropertyChangedCallback(propertyChangedCallback)
        amount.addOnPropertyChangedCallback(propertyChangedCallback)

        // This branch runs the database load on the shared executor. The fields are filled in
        // later, asynchronously, after the constructor has returned.
        if (deleteSourceFiles) {
            val fromUpdateTask: AddShoppingEntryRepository.FromUpdateTask = this.FromUpdateTask()
            AppExecutors.executor.submit(fromUpdateTask)
        } else {
            shoppingEntry = ShoppingEntry()
        }

        fileListener = ShoppingEntryListener(0, this)
        personListener = PersonEntryListener(this)
    }

    /**
     * Points the kept repository at a recreated activity: its lists get the adapters and their rows
     * the new activity.
     */
    fun attach(activity: AddShoppingEntryActivity, fileRecyclerView: RecyclerView, personRecyclerView: RecyclerView) {
        this.activity = activity
        showList(fileRecyclerView, fileAdapter)
        showList(personRecyclerView, personAdapter)
        refreshFileList()
        refreshPersonList()
    }

    /** Lays the list out horizontally on the current activity and gives it the adapter. */
    private fun showList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        recyclerView.setAdapter(adapter)
    }

    /** The photo end-icon listener, under the name the form binding reads. */
    val shoppingEntryListener: ShoppingEntryListener
        get() = fileListener

    /** The entry date the date picker opens at (month 0-based). */
    val year: Int
        get() = dateYear
    val month: Int
        get() = dateMonth
    val day: Int
        get() = dateDay

    /** The form's date picker callback: stores the picked date and shows it ("dd MMMM yyyy"). */
    val dateSetListener = android.app.DatePickerDialog.OnDateSetListener { _, pickedYear, pickedMonth, pickedDay ->
        val calendar = Calendar.getInstance()
        calendar.set(pickedYear, pickedMonth, pickedDay)
        dateDay = pickedDay
        dateMonth = pickedMonth
        dateYear = pickedYear
        dateTimestamp = calendar.timeInMillis
        date.set(java.text.SimpleDateFormat(DateFormatter.DATE_PATTERN, java.util.Locale.US).format(calendar.time))
    }

    /**
     * Called when a color type is chosen. It swaps in that type's color rows without replacing the
     * adapter bound through rowsHolder.
     */
    override fun reloadRows(i: Int) {
        val items = ColorListUtils.getColorList(i, this)
        val colorAdapter = rowsHolder.get()
        colorAdapter!!.items = items
        colorAdapter.notifyDataSetChanged()
    }

    /**
     * Paths whose files no longer exist are skipped in the list but stay in filesMap. DoneTask
     * skips them again when it saves.
     */
    fun refreshFileList() {
        val arrayList: MutableList<ListItem?> = ArrayList<ListItem?>()
        // filesMap keys must run contiguously from 0 to size - 1, because files are looked up by
        // index here; remove() and DoneTask renumber the keys to keep this.
        for (i in 0..<filesMap.size) {
            val str = filesMap.get(i)
            if (FileUtils.fileExists(str)) {
                arrayList.add(PhotoItem(activity, str!!, this))
            }
        }
        fileAdapter.items = arrayList
        fileAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one PersonItem per key, in the HashMap's iteration order, so the row order is not the
     * order of selection. An empty map yields an empty list.
     */
    fun refreshPersonList() {
        val keySet = personsMap.keys
        val arrayList: MutableList<ListItem?> = ArrayList<ListItem?>()
        if (!keySet.isEmpty()) {
            for (number in keySet) {
                arrayList.add(PersonItem(activity, number!!.toInt(), this))
            }
        }
        personAdapter.items = arrayList
        personAdapter.notifyDataSetChanged()
    }

    /**
     * Selecting a person who is already in the map removes them. A person id that is not in the
     * map leaves everything unchanged.
     */
    override fun onPersonSelected(i: Int) {
        if (personsMap.containsKey(i)) {
            var str: String? = null
            // This looks up the value currently stored under i. remove(i, str) deletes only on a
            // key and value match, and this lookup makes sure that match holds.
            val it: MutableIterator<MutableMap.MutableEntry<Int?, String?>> = personsMap.entries.iterator()
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val entry = it.next()
                if (i == entry.key) {
                    str = entry.value
                    break
                }
            }
            personsMap.remove(i, str)
            refreshPersonList()
        }
    }

    /**
     * Called by a PhotoItem to drop its path. An empty path, or a path not in filesMap, changes
     * nothing and skips the redraw.
     */
    override fun remove(str: String) {
        if (!TextUtils.isEmpty(str) && filesMap.containsValue(str)) {
            var i2 = -1
            // Only the first position holding the path is removed. For {0:a, 1:b, 2:c}, removing b
            // gives i2 = 1, and the remaining keys 0 and 2 are renumbered 0 and 1 in the map's
            // iteration order.
            for (i in 0..<filesMap.size) {
                if (str == filesMap.get(i)) {
                    i2 = i
                    break
                }
            }
            if (i2 != -1) {
                filesMap.remove(i2)
                // Re-number the remaining files so the keys stay contiguous from 0
                val hashMap = HashMap<Int?, String?>()
                var i3 = 0
                val it: MutableIterator<MutableMap.MutableEntry<Int?, String?>> = filesMap.entries.iterator()
                while (it.hasNext()) {
                    hashMap.put(Integer.valueOf(i3), it.next().value)
                    i3++
                }
                filesMap = hashMap
            }
            refreshFileList()
        }
    }

    /**
     * Reads the entry with entryId on an IO coroutine and copies its date parts, name, amount and
     * note into the form. It then hops to the main thread to rebuild the color, file and person
     * lists.
     */
    inner class FromUpdateTask : Runnable {
        override fun run() {
            CoroutineScope(Dispatchers.IO).launch {
                this@AddShoppingEntryRepository.shoppingEntry = AppRoomDatabase.getInstance(this@AddShoppingEntryRepository.activity).shoppingEntryDao().getShoppingEntry(this@AddShoppingEntryRepository.entryId)
                date.set(this@AddShoppingEntryRepository.shoppingEntry.date)
                dateDay = this@AddShoppingEntryRepository.shoppingEntry.dateDay
                dateMonth = this@AddShoppingEntryRepository.shoppingEntry.dateMonth
                dateYear = this@AddShoppingEntryRepository.shoppingEntry.dateYear
                dateTimestamp = this@AddShoppingEntryRepository.shoppingEntry.dateTimestamp
                itemName.set(this@AddShoppingEntryRepository.shoppingEntry.itemName)
                // The stored number is shown as its string form; for example 12.5 becomes "12.5"
                // and 12.0 becomes "12.0".
                amount.set("" + this@AddShoppingEntryRepository.shoppingEntry.amount)
                note.set(this@AddShoppingEntryRepository.shoppingEntry.note)

                // Adapter updates and notifyDataSetChanged run on Dispatchers.Main, because
                // RecyclerView changes belong on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    val items = ColorListUtils.getColorList(this@AddShoppingEntryRepository.shoppingEntry.colorType, this@AddShoppingEntryRepository)
                    val colorAdapter = rowsHolder.get()
                    colorAdapter!!.items = items
                    colorAdapter.notifyDataSetChanged()

                    // The loaded entry's file and person maps replace the form's maps, so later
                    // remove and select calls work on those maps.
                    filesMap = this@AddShoppingEntryRepository.shoppingEntry.filesMap
                    refreshFileList()

                    personsMap = this@AddShoppingEntryRepository.shoppingEntry.persons
                    refreshPersonList()
                }
            }
        }
    }

    /**
     * Copies the form into shoppingEntry, copies every existing photo into the app's image
     * directory, and then writes the entry. The company lookup and the image copying happen on
     * whatever thread calls run().
     */
    inner class DoneTask(progressDialog: ProgressDialog) : Runnable {
        val progressDialog: ProgressDialog

        init {
            this.progressDialog = progressDialog
        }

        override fun run() {
            val activity: AddShoppingEntryActivity = this@AddShoppingEntryRepository.activity
            val date: ObservableField<String?> = this@AddShoppingEntryRepository.date
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            // Everything below runs only when a current company exists. Otherwise run() only
            // dismisses the dialog, without saving or finishing the activity.
            if (currentCompany != null) {
                shoppingEntry.shoppingId = shoppingId
                this@AddShoppingEntryRepository.shoppingEntry.companyId = currentCompany.companyId
                this@AddShoppingEntryRepository.shoppingEntry.setDate(date.get())
                this@AddShoppingEntryRepository.shoppingEntry.setDateDay(dateDay)
                this@AddShoppingEntryRepository.shoppingEntry.setDateMonth(dateMonth)
                this@AddShoppingEntryRepository.shoppingEntry.setDateYear(dateYear)
                this@AddShoppingEntryRepository.shoppingEntry.setDateTimestamp(dateTimestamp)
                this@AddShoppingEntryRepository.shoppingEntry.itemName = itemName.get()
                this@AddShoppingEntryRepository.shoppingEntry.amount = NumberUtils.parseDoubleOrZero(amount.get())
                this@AddShoppingEntryRepository.shoppingEntry.note = note.get()
                val savedFiles = HashMap<Int?, String?>()
                if (!filesMap.isEmpty()) {
                    for (i in filesMap.keys) {
                        // The name is built from the key, the form date formatted as ddMMyyyy and
                        // the current milliseconds, so saving the same photo twice gives two
                        // different file names.
                        val imageName = "image_" + i + "_" + DateFormatter.format(date.get(), "ddMMyyyy") + "_" + System.currentTimeMillis()
                        val imagePath: String = FileUtils.getImageDirectory(activity) + imageName + ".jpg"
                        // A key with no path is skipped, just like a path whose file is missing.
                        val sourcePath = filesMap[i] ?: continue
                        if (FileUtils.fileExists(sourcePath)) {
                            val file = File(sourcePath)
                            FileUtils.saveBitmapToFile(imagePath, BitmapFactory.decodeFile(file.getPath()))
                            // The saved map numbers its keys contiguously from 0. A source file
                            // that no longer exists is skipped without leaving a gap in the keys.
                            savedFiles[savedFiles.size] = imagePath
                            if (deleteSourceFiles.get()) {
                                FileUtils.deleteFile(file)
                            }
                        }
                    }
                }
                shoppingEntry.filesMap = savedFiles
                shoppingEntry.setPersons(personsMap)
                shoppingEntry.setCurrentDateTime(DateFormatter.getCurrentDateTime())
                // The first ColorItem whose selected flag is set supplies colorOne and colorType.
                // If no row is selected, the entry keeps its earlier color values.
                val colorAdapter = rowsHolder.get()
                for (next in colorAdapter!!.items) {
                    if (next !is ColorItem) {
                        continue
                    }
                    val colorItem = next
                    if (!colorItem.selected.get()) {
                        continue
                    }
                    shoppingEntry.colorOne = (colorItem.colorOne.get())
                    shoppingEntry.colorType = (colorItem.colorType.get())!!.toInt()
                    break
                }
                // The write is launched and not awaited. The dialog is dismissed and the activity
                // finished right away, while the insert or update may still be running.
                CoroutineScope(Dispatchers.IO).launch {
                    if (deleteSourceFiles.get()) {
                        AppRoomDatabase.getInstance(this@AddShoppingEntryRepository.activity).shoppingEntryDao().update(this@AddShoppingEntryRepository.shoppingEntry)
                    } else {
                        AppRoomDatabase.getInstance(this@AddShoppingEntryRepository.activity).shoppingEntryDao().insert(this@AddShoppingEntryRepository.shoppingEntry)
                    }
                    // After the entry is written, the parent shopping's current date time is
                    // refreshed, inside the same coroutine.
                    AppRoomDatabase.getInstance(this@AddShoppingEntryRepository.activity).shoppingDao().updateCurrentDateTime(shoppingEntry.shoppingId, DateFormatter.getCurrentDateTime())
                }
                progressDialog.dismiss()
                activity.finish()
                return
            }
            progressDialog.dismiss()
        }
    }

    /**
     * Deletes the current shoppingEntry and refreshes the parent shopping's date time on an IO
     * coroutine. The activity is finished immediately, without waiting for the delete.
     */
    inner class DeleteTask : Runnable {
        override fun run() {
            CoroutineScope(Dispatchers.IO).launch {
                AppRoomDatabase.getInstance(activity).shoppingEntryDao().delete(this@AddShoppingEntryRepository.shoppingEntry)
                AppRoomDatabase.getInstance(activity).shoppingDao().updateCurrentDateTime(shoppingEntry.shoppingId, DateFormatter.getCurrentDateTime())
            }
            this@AddShoppingEntryRepository.activity.finish()
        }
    }
}
