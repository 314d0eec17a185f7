/*
 * Runs an add-or-edit screen that holds three forms, chosen by a tab index of 1, 2 or 3. The
 * loader titles these "transaction", "transfer" and "reminder". A shared header form holds the
 * tab, date and amount, and the three form-state objects hold each tab's own fields. In edit mode
 * the constructor reads the stored row on a background executor, then fills the matching form and
 * flipper page on the UI thread. Otherwise it starts from an empty Transaction. The save task
 * copies the header and the selected tab's form into that same Transaction, copies attached
 * images, launches an IO write and closes the activity; the delete task removes the row and closes
 * the activity.
 */
package app.addtransaction

import android.app.ProgressDialog
import android.graphics.BitmapFactory
import android.widget.ViewFlipper
import androidx.databinding.ObservableBoolean
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Transaction
import app.addtransaction2.TransactionAddViewModel
import app.date.DateFormatter
import executor.AppExecutors
import app.paymentmode.add.PaymentModeTransactionAddViewModel
import app.expense.viewmodel.AddTransactionViewModel as ReminderAddViewModel
import util.ToastUtil
import app.util2.ExceptionLogger
import app.util3.FileUtils
import app.util3.NumberUtils
import app.util3.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigDecimal

/**
 * The constructor copies editMode into isEditMode and reads it nowhere else; only
 * LoadTransactionTask reads transactionId.
 */
class AddTransactionViewModel2(
    val activity: AddTransactionActivity,
    val expenseFormState: TransactionAddViewModel,
    val transferFormState: PaymentModeTransactionAddViewModel,
    val reminderFormState: ReminderAddViewModel,
    val mViewFlipper: ViewFlipper,
    editMode: Boolean,
    val transactionId: Int
) {
    /**
     * Kept observable for the binding; save reads it to choose update over insert and to decide
     * whether source images are deleted after copying.
     */
    val isEditMode = ObservableBoolean()
    /**
     * Header form built in init from the activity and flipper; its tabIndex selects which form's
     * fields are saved and which flipper page is shown.
     */
    val formState: AddTransactionViewModel
    /**
     * Assigned in init for a new entry, or on the executor thread by LoadTransactionTask in edit
     * mode; the save and delete tasks both read it, so it must be set before either runs.
     */
    lateinit var mTransaction: Transaction
    /**
     * These five counters are filled from the loaded row and written back unchanged on save;
     * nothing in this class changes them otherwise.
     */
    var reminderCount = 0
    var dayReminderCount: Int = 0
    var weekReminderCount: Int = 0
    var monthReminderCount: Int = 0
    var yearReminderCount: Int = 0

    /**
     * The names the screen's binding (AddTransactionBinding2) reads the forms and the activity by.
     */
    val transactionViewModel: AddTransactionViewModel get() = formState
    val transactionAddViewModel: TransactionAddViewModel get() = expenseFormState
    val paymentModeViewModel: PaymentModeTransactionAddViewModel get() = transferFormState
    val transactionFormViewModel: ReminderAddViewModel get() = reminderFormState
    val context: AddTransactionActivity get() = activity

    init {
        formState = AddTransactionViewModel(activity, mViewFlipper)
        isEditMode.set(editMode)
        // Each callback receives this view model, so it can reach all three forms and the header.
        expenseFormState.colorOne.addOnPropertyChangedCallback(PrimarySyncCallback(this))
        reminderFormState.categoryColor.addOnPropertyChangedCallback(SecondarySyncCallback(this))
        if (editMode) {
            // The load runs off the main thread; until it finishes, the forms show their default
            // values.
            AppExecutors.executor.submit(LoadTransactionTask())
        } else {
            // A fresh entity, so saving takes the insert branch because isEditMode is false.
            mTransaction = Transaction()
        }
    }

    inner class SaveTransactionTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            // A synchronous Room query, so this task is meant to run on a background thread.
            val company = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            // If there is no current company, nothing is written, the dialog is dismissed and the
            // activity stays open.
            if (company != null) {
                mTransaction.companyId = company.companyId
                // tabIndex must be non-null here or the `!!` throws; its value then picks one of
                // the branches below.
                mTransaction.transactionType = formState.tabIndex.get()!!
                mTransaction.dateDay = formState.day
                mTransaction.dateMonth = formState.month
                mTransaction.dateYear = formState.year
                mTransaction.dateTimestamp = formState.timestamp
                mTransaction.date = formState.defaultSetting.get()
                mTransaction.amount = NumberUtils.parseDoubleOrZero(formState.amount.get())
                mTransaction.reminderCount = reminderCount
                mTransaction.dayReminderCount = dayReminderCount
                mTransaction.weekReminderCount = weekReminderCount
                mTransaction.monthReminderCount = monthReminderCount
                mTransaction.yearReminderCount = yearReminderCount
                // Set to true on every save, whatever the tab.
                mTransaction.isReminderRunning = true
                // Only tabs 1, 2 and 3 are mapped; any other value saves just the header fields
                // and counters.
                if (formState.tabIndex.get() == 1) {
                    mTransaction.isExpenseIncome = expenseFormState.categoryType.get()!!
                    mTransaction.categoryId = expenseFormState.categoryId.get()!!
                    mTransaction.category = expenseFormState.category.get()
                    mTransaction.colorCode = expenseFormState.colorOne.get()
                    mTransaction.note = expenseFormState.searchQuery.get()
                    // Copy each attached image into the app's image directory
                    val files = HashMap<Int, String?>()
                    if (!expenseFormState.files.isEmpty()) {
                        for (i in expenseFormState.files.keys) {
                            // The name has the form image_<key>_<ddMMyyyy of the chosen
                            // date>_<millis>.jpg. Including the key keeps names distinct when two
                            // images are copied within the same millisecond.
                            val newFileName = "image_" + i + "_" + DateFormatter.format(formState.defaultSetting.get(), "ddMMyyyy") + "_" + System.currentTimeMillis()
                            val newFilePath = FileUtils.getImageDirectory(activity) + newFileName + ".jpg"
                            // A null path is skipped and adds no entry to the new map.
                            val filePath = expenseFormState.files[i] ?: continue
                            // A path whose file is gone is skipped too. For example, keys {0, 1,
                            // 2} with file 1 missing produce {0 → copy of file 0, 1 → copy of file
                            // 2}.
                            if (FileUtils.fileExists(filePath)) {
                                val file = File(filePath)
                                FileUtils.saveBitmapToFile(
                                    newFilePath, BitmapFactory.decodeFile(
                                        file.path
                                    )
                                )
                                // Keys stay contiguous from 0, so a skipped missing file leaves
                                // no gap.
                                files[files.size] = newFilePath
                                // In edit mode the list starts as the row's stored copies, so the
                                // source is removed once its new copy exists; otherwise the old
                                // copy would be left on disk.
                                if (isEditMode.get()) {
                                    FileUtils.deleteFile(file)
                                }
                            }
                        }
                    }
                    // The whole map is replaced, so an empty form clears the row's images.
                    mTransaction.filesMap = files
                    mTransaction.paymentModeId = expenseFormState.paymentModeId.get()!!
                    mTransaction.paymentMode = expenseFormState.paymentModeName.get()
                    mTransaction.paymentModeType = expenseFormState.paymentModeType.get()!!
                    mTransaction.tags = expenseFormState.tags
                    mTransaction.persons = expenseFormState.persons
                    // Both stamps are taken at save time for this tab; the reminder tab instead
                    // takes time from its own date field.
                    mTransaction.currentDateTime = DateFormatter.currentDateTime()
                    mTransaction.time = DateFormatter.currentTime()
                } else if (formState.tabIndex.get() == 2) {
                    // Mapping for the source mode: paymentModeId, paymentModeNameSecondary and
                    // paymentModeType. For the destination it is IdSecondary, NameTertiary and
                    // TypeSecondary, and the note comes from paymentModeName. LoadTransactionTask
                    // mirrors this mapping exactly, so any change must be made in both places.
                    mTransaction.paymentModeFromId = transferFormState.paymentModeId.get()!!
                    mTransaction.paymentModeFrom = transferFormState.paymentModeNameSecondary.get()
                    mTransaction.paymentModeFromType = transferFormState.paymentModeType.get()!!
                    mTransaction.paymentModeToId = transferFormState.paymentModeIdSecondary.get()!!
                    mTransaction.paymentModeTo = transferFormState.paymentModeNameTertiary.get()
                    mTransaction.paymentModeToType = transferFormState.paymentModeTypeSecondary.get()!!
                    mTransaction.note = transferFormState.paymentModeName.get()
                    // Same copying rules as the first tab: entries with null or missing paths are
                    // skipped, keys are renumbered from 0, and sources are deleted in edit mode.
                    val files = HashMap<Int, String?>()
                    if (!transferFormState.files.isEmpty()) {
                        for (i in transferFormState.files.keys) {
                            val newFileName = "image_" + i + "_" + DateFormatter.format(formState.defaultSetting.get(), "ddMMyyyy") + "_" + System.currentTimeMillis()
                            val newFilePath = FileUtils.getImageDirectory(activity) + newFileName + ".jpg"
                            val filePath = transferFormState.files[i] ?: continue
                            if (FileUtils.fileExists(filePath)) {
                                val file = File(filePath)
                                FileUtils.saveBitmapToFile(
                                    newFilePath,
                                    BitmapFactory.decodeFile(
                                        file.path
                                    )
                                )
                                files[files.size] = newFilePath
                                if (isEditMode.get()) {
                                    FileUtils.deleteFile(file)
                                }
                            }
                        }
                    }
                    mTransaction.filesMap = files
                    mTransaction.tags = transferFormState.tags
                    mTransaction.persons = transferFormState.persons
                    mTransaction.currentDateTime = DateFormatter.currentDateTime()
                    mTransaction.time = DateFormatter.currentTime()
                } else if (formState.tabIndex.get() == 3) {
                    // The reminder form names differ from the first tab's (categoryName, note,
                    // selectedFiles, paymentType), but they feed the same entity columns.
                    mTransaction.isExpenseIncome = reminderFormState.categoryType.get()!!
                    mTransaction.categoryId = reminderFormState.categoryId.get()!!
                    mTransaction.category = reminderFormState.categoryName.get()
                    mTransaction.colorCode = reminderFormState.categoryColor.get()
                    mTransaction.note = reminderFormState.note.get()
                    // Same copying rules as the other tabs, applied to selectedFiles.
                    val files = HashMap<Int, String?>()
                    if (!reminderFormState.selectedFiles.isEmpty()) {
                        for (i in reminderFormState.selectedFiles.keys) {
                            val newFileName = "image_" + i + "_" + DateFormatter.format(formState.defaultSetting.get(), "ddMMyyyy") + "_" + System.currentTimeMillis()
                            val newFilePath = FileUtils.getImageDirectory(activity) + newFileName + ".jpg"
                            val filePath = reminderFormState.selectedFiles[i] ?: continue
                            if (FileUtils.fileExists(filePath)) {
                                val file = File(filePath)
                                FileUtils.saveBitmapToFile(
                                    newFilePath,
                                    BitmapFactory.decodeFile(
                                        file.path
                                    )
                                )
                                files[files.size] = newFilePath
                                if (isEditMode.get()) {
                                    FileUtils.deleteFile(file)
                                }
                            }
                        }
                    }
                    mTransaction.filesMap = files
                    mTransaction.paymentModeId = reminderFormState.paymentModeId.get()!!
                    mTransaction.paymentMode = reminderFormState.paymentModeName.get()
                    mTransaction.paymentModeType = reminderFormState.paymentType.get()!!
                    mTransaction.tags = reminderFormState.selectedTags
                    mTransaction.persons = reminderFormState.selectedPersons
                    mTransaction.currentDateTime = DateFormatter.currentDateTime()
                    // For reminders the stored time is the form's chosen date value, not the
                    // current clock time.
                    mTransaction.time = reminderFormState.date.get()
                    // A null field (the `!!`) or non-numeric count text (toInt) throws here. The
                    // exception is logged and the save goes on. Repeat fields after the failing
                    // one keep whatever values the entity already had.
                    try {
                        mTransaction.repeat = reminderFormState.repeatText.get()
                        mTransaction.repeatEvery = reminderFormState.repeatSettings.repeatEvery.get()!!
                        mTransaction.repeatEveryCount = reminderFormState.repeatSettings.repeatEveryCount.get()!!.toInt()
                        mTransaction.repeatEnd = reminderFormState.repeatSettings.repeatEnd.get()!!
                        mTransaction.repeatEndCount = reminderFormState.repeatSettings.repeatEndCount.get()!!.toInt()
                    } catch (e: Exception) {
                        ExceptionLogger.log(e)
                    }
                }
                // The write runs in a separate IO coroutine that this task does not wait for. The
                // dialog is dismissed and the activity finished right after the launch.
                CoroutineScope(Dispatchers.IO).launch {
                    // Update matches the row loaded earlier; insert adds the fresh entity created
                    // in init.
                    if (isEditMode.get()) {
                        AppRoomDatabase.getInstance(activity).transactionDao().update(mTransaction)
                    } else {
                        AppRoomDatabase.getInstance(activity).transactionDao().insert(mTransaction)
                    }
                }
                UiUtils.dismissDialogOnUiThread(activity, progressDialog)
                // Called from whatever thread runs this task, after the dialog dismissal has been
                // posted.
                activity.finish()
            } else UiUtils.dismissDialogOnUiThread(activity, progressDialog)
        }
    }

    inner class LoadTransactionTask : Runnable {
        override fun run() {
            // Looks up the row by transactionId on the executor thread; every field below is read
            // from this result.
            mTransaction = AppRoomDatabase.getInstance(activity).transactionDao().getTransaction(transactionId)
            // The forms, their lists and the flipper belong to the screen's views, so they are filled
            // on the UI thread once the row is read.
            activity.runOnUiThread {
            // The tab is restored first so the header reflects the saved type before the form
            // fields are filled.
            formState.tabIndex.set(mTransaction.transactionType)
            formState.day = mTransaction.dateDay
            formState.month = mTransaction.dateMonth
            formState.year = mTransaction.dateYear
            formState.timestamp = mTransaction.dateTimestamp
            formState.defaultSetting.set(mTransaction.date)
            // BigDecimal.valueOf goes through Double.toString. A stored 0.1 is therefore formatted
            // from 0.1, not from its longer binary expansion.
            formState.amount.set(ToastUtil.decimalFormat.format(BigDecimal.valueOf(mTransaction.amount)))
            reminderCount = mTransaction.reminderCount
            dayReminderCount = mTransaction.dayReminderCount
            weekReminderCount = mTransaction.weekReminderCount
            monthReminderCount = mTransaction.monthReminderCount
            yearReminderCount = mTransaction.yearReminderCount
            if (mTransaction.transactionType == 1) {
                formState.title.set("Edit transaction")
                expenseFormState.categoryType.set(mTransaction.isExpenseIncome)
                expenseFormState.categoryId.set(mTransaction.categoryId)
                expenseFormState.category.set(mTransaction.category)
                expenseFormState.colorOne.set(mTransaction.colorCode)
                expenseFormState.searchQuery.set(mTransaction.note)
                // Each collection is assigned before its refresh call, so the refresh sees the
                // loaded data.
                expenseFormState.files = mTransaction.filesMap
                expenseFormState.refreshFiles()
                expenseFormState.paymentModeId.set(mTransaction.paymentModeId)
                expenseFormState.paymentModeName.set(mTransaction.paymentMode)
                expenseFormState.paymentModeType.set(mTransaction.paymentModeType)
                expenseFormState.tags = mTransaction.tags
                expenseFormState.refreshTags()
                expenseFormState.persons = mTransaction.persons
                expenseFormState.refreshPersons()
                // Flipper pages are indexed from 0 while types start at 1, so type 1 shows page 0.
                mViewFlipper.displayedChild = 0
            } else if (mTransaction.transactionType == 2) {
                // Uses the same transfer mapping as the save task: from goes to the primary
                // fields, to goes to the secondary and tertiary fields, and the note goes to
                // paymentModeName.
                formState.title.set("Edit transfer")
                transferFormState.paymentModeId.set(mTransaction.paymentModeFromId)
                transferFormState.paymentModeNameSecondary.set(mTransaction.paymentModeFrom)
                transferFormState.paymentModeType.set(mTransaction.paymentModeFromType)
                transferFormState.paymentModeIdSecondary.set(mTransaction.paymentModeToId)
                transferFormState.paymentModeNameTertiary.set(mTransaction.paymentModeTo)
                transferFormState.paymentModeTypeSecondary.set(mTransaction.paymentModeToType)
                transferFormState.paymentModeName.set(mTransaction.note)
                transferFormState.files = mTransaction.filesMap
                transferFormState.refreshFiles()
                transferFormState.tags = mTransaction.tags
                transferFormState.refreshTags()
                transferFormState.persons = mTransaction.persons
                transferFormState.refreshPersons()
                // Type 2 shows page 1.
                mViewFlipper.displayedChild = 1
            } else if (mTransaction.transactionType == 3) {
                // Any type other than 1, 2 or 3 fills only the header and counters and leaves the
                // flipper page unchanged.
                formState.title.set("Edit reminder")
                reminderFormState.categoryType.set(mTransaction.isExpenseIncome)
                reminderFormState.categoryId.set(mTransaction.categoryId)
                reminderFormState.categoryName.set(mTransaction.category)
                reminderFormState.categoryColor.set(mTransaction.colorCode)
                reminderFormState.note.set(mTransaction.note)
                reminderFormState.selectedFiles = mTransaction.filesMap
                reminderFormState.refreshFiles()
                reminderFormState.paymentModeId.set(mTransaction.paymentModeId)
                reminderFormState.paymentModeName.set(mTransaction.paymentMode)
                reminderFormState.paymentType.set(mTransaction.paymentModeType)
                reminderFormState.selectedTags = mTransaction.tags
                reminderFormState.refreshTags()
                reminderFormState.selectedPersons = mTransaction.persons
                reminderFormState.refreshPersons()
                reminderFormState.date.set(mTransaction.time)
                reminderFormState.repeatText.set(mTransaction.repeat)
                reminderFormState.repeatSettings.repeatEvery.set(mTransaction.repeatEvery)
                // The form holds the counts as text, for example 3 becomes "3"; save turns them
                // back into numbers with toInt.
                reminderFormState.repeatSettings.repeatEveryCount.set(mTransaction.repeatEveryCount.toString() + "")
                reminderFormState.repeatSettings.repeatEnd.set(mTransaction.repeatEnd)
                reminderFormState.repeatSettings.repeatEndCount.set(mTransaction.repeatEndCount.toString() + "")
                // Type 3 shows page 2.
                mViewFlipper.displayedChild = 2
            }
            }
        }
    }

    inner class DeleteTransactionTask : Runnable {
        override fun run() {
            // Room deletes by the entity's primary key, so mTransaction must already hold a loaded
            // row. The delete runs in a coroutine that is not awaited before the activity
            // finishes.
            CoroutineScope(Dispatchers.IO).launch { AppRoomDatabase.getInstance(activity).transactionDao().delete(mTransaction) }
            activity.finish()
        }
    }
}
