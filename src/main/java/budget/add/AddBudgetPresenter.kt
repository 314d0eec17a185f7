/*
 * Backs a budget form with observable fields that data binding reads and writes, and stores the
 * form in the Room database. Construction sets the month and year to today and wires up the
 * category list. In edit mode it then starts a background load of the existing budget; otherwise
 * it creates a fresh Budget. Loading a category-wise budget chains a LoadCategoriesTask that
 * builds one CategoryItem per category. SaveBudgetTask copies the fields back into mBudget,
 * collects the positive category amounts, and inserts or updates the row. All tasks run on
 * AppExecutors.executor, and adapter changes are handed to the UI thread.
 */
package budget.add

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.ProgressDialog
import app.util2.ExceptionLogger
import app.util3.ColorListUtils
import app.util3.NumberUtils
import app.util3.UiUtils
import com.lanvevan.myexpense.expense.budgets.add.AddBudgetActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.dao.BudgetDao
import com.lanvevan.myexpense.room.entity.Budget
import com.lanvevan.myexpense.room.entity.Category
import executor.AppExecutors
import prefs.AppPreferences
import listitem.DividerItem
import java.text.DateFormatSymbols
import java.util.Calendar

class AddBudgetPresenter(
    @JvmField val activity: AddBudgetActivity,
    val isEditMode: Boolean,
    budgetId: Int,
    @JvmField val fragmentManager: FragmentManager,
    recyclerView: RecyclerView
) : BudgetEventListener {

    @JvmField val date = ObservableField<String>()
    /**
     * Read once at construction; the rupee sign is used when the preference is missing.
     */
    @JvmField val currencySymbol = ObservableField<String>(
        AppPreferences.preferences.getString(
            "currencySymbol", "₹"
        )
    )
    @JvmField val totalAmount = ObservableField<String>()
    @JvmField val error = ObservableField<String>()
    @JvmField val categoryWise = ObservableBoolean(false)

    /**
     * Starts empty; LoadCategoriesTask replaces its items with CategoryItems followed by a
     * DividerItem.
     */
    val categoryAdapter =
        BudgetCategoryAdapter(ArrayList<Any>())

    /**
     * Set in init when adding, or by LoadBudgetTask on a background thread when editing, so in
     * edit mode it stays uninitialized until that task runs.
     */
    lateinit var mBudget: Budget

    /**
     * month is zero-based, as Calendar.MONTH returns it, and indexes DateFormatSymbols().months in
     * updateDateText.
     */
    @JvmField var year = 0
    @JvmField var month = 0

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = categoryAdapter

        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        updateDateText()

        if (isEditMode) {
            val loadBudgetTask = LoadBudgetTask(budgetId)
            AppExecutors.executor.submit(loadBudgetTask)
        } else {
            mBudget = Budget()
        }

        // From here on, every change to totalAmount, including the one LoadBudgetTask makes, is
        // passed to TotalAmountWatcher.
        totalAmount.addOnPropertyChangedCallback(TotalAmountWatcher(this))
    }

    @JvmField val budgetFormWatcher = BudgetFormWatcher(this)

    override fun showTotalBudgetError() {
        error.set("Please add the total budget first!")
    }

    /**
     * Copies the stored budget into the form fields on a background thread; for a category-wise
     * budget it then queues a category load with prefill, so stored amounts replace the default
     * rows.
     */
    inner class LoadBudgetTask(val budgetId: Int) : Runnable {
        override fun run() {
            val appRoomDatabase: AppRoomDatabase =
                AppRoomDatabase.getInstance(activity)
            mBudget = appRoomDatabase.budgetDao().getBudget(budgetId)
            year = mBudget.year
            month = mBudget.month
            date.set(mBudget.date)
            categoryWise.set(mBudget.isCategoryWise())
            // categoryWise is already set at this point, so with a valid amount TotalAmountWatcher
            // also queues LoadCategoriesTask(false).
            totalAmount.set("" + mBudget.totalAmount)

            if (mBudget.isCategoryWise()) {
                val loadCategoriesTask =
                    LoadCategoriesTask(true)
                AppExecutors.executor.submit(loadCategoriesTask)
            }
        }
    }

    inner class SaveBudgetTask(val progressDialog: ProgressDialog) : Runnable {
        override fun run() {
            val appRoomDatabase: AppRoomDatabase =
                AppRoomDatabase.getInstance(
                    activity
                )
            // Saving depends on getCurrentCompany(2) returning a company; if it returns none, only
            // the dialog is dismissed and the screen stays open.
            val company = appRoomDatabase.companyDao().getCurrentCompany(2)
            if (company != null) {
                mBudget.companyId=company.companyId
                mBudget.month=month
                mBudget.year=year
                mBudget.date=date.get()
                mBudget.dateLong=ColorListUtils.monthStartMillis(year,month)
                mBudget.isCategoryWise=categoryWise.get()
                mBudget.totalAmount=NumberUtils.parseDoubleOrZero(totalAmount.get())
                val ids: MutableList<Int> = ArrayList()
                val budgets: MutableMap<Int, Double> = HashMap()

                // Only categories with an amount above zero are kept; for example, amounts 100, 0
                // and 50 give two ids and a two-entry map. When the budget is not category-wise,
                // both stay empty and replace any earlier category split.
                if (categoryWise.get()) {
                    for (o in categoryAdapter.items) {
                        if (o !is CategoryItem) continue
                        val item: CategoryItem = o
                        val amount = NumberUtils.parseDoubleOrZero(item.amount.get())
                        val category: Category? = item.category.get()

                        if (amount > 0) {
                            ids.add(category!!.categoryId)
                            budgets.put(category.categoryId, amount)
                        }
                    }
                }
                mBudget.categoryIds=ids
                mBudget.categoryBudgetMap=budgets

                if (isEditMode) {
                    val budgetDao: BudgetDao = AppRoomDatabase.getInstance(activity).budgetDao()
                    budgetDao.update(mBudget)
                } else {
                    val budgetDao: BudgetDao = AppRoomDatabase.getInstance(activity).budgetDao()
                    budgetDao.insert(mBudget)
                }
                // The dialog is dismissed on the UI thread before finish() closes the screen.
                UiUtils.dismissDialogOnUiThread(activity, progressDialog)
                activity.finish()
            } else UiUtils.dismissDialogOnUiThread(activity, progressDialog)
        }

    }

    /**
     * Builds the category rows; prefillAmounts true means the amounts stored in mBudget overwrite
     * the matching rows' amount text.
     */
    inner class LoadCategoriesTask(val prefillAmounts: Boolean) : Runnable {
        override fun run() {
            if (prefillAmounts) {
                try {
                    // With prefill, the thread waits 300 ms before querying; an interrupt is
                    // logged and the load continues.
                    Thread.sleep(300)
                } catch (e: InterruptedException) {
                    ExceptionLogger.log(e)
                }
            }

            val appRoomDatabase: AppRoomDatabase =
                AppRoomDatabase.getInstance(activity)
            val categories: List<Category> = appRoomDatabase.categoryDao()
                .list(1)

            // When the list of categories is empty, the adapter keeps its current items.
            if (!categories.isEmpty()) {
                // Default amount per category, capped at 250
                var amountShare = (NumberUtils.parseDoubleOrZero(totalAmount.get()) / categories.size).toInt()
                if (amountShare > 250) amountShare = 250
                val items: MutableList<Any> = ArrayList()
                for (category: Category in categories) {
                    val item = CategoryItem(
                        category,
                        amountShare,
                        this@AddBudgetPresenter
                    )
                    if (prefillAmounts) {
                        val categoryIds = mBudget.categoryIds
                        val categoryBudgetMap = mBudget.categoryBudgetMap
                        // Scans the stored ids for this category, skipping nulls; the first match
                        // copies its map value into the row as text.
                        for (id in categoryIds) {
                            if (id == null || id != category.categoryId) continue
                            item.amount.set(
                                "" + categoryBudgetMap.get(id)
                            )
                            break
                        }
                    }
                    items.add(item)
                }
                items.add(DividerItem())
                // The item list is swapped and the adapter notified on the UI thread.
                activity.runOnUiThread { categoryAdapter.items = items; categoryAdapter.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Formats the locale's month name and the year, so month 0 with year Y reads as January, Y.
     */
    fun updateDateText() {
        date.set(
            String.format(
                "%s, %s",
                DateFormatSymbols().months[month],
                year
            )
        )
    }
}
