/*
 * Fills the current book with transactions and checks the home tab's list, its summary and its
 * period sheet. add builds a transaction dated a given number of months back and inserts it
 * through the DAO inside runBlocking on a background thread. home finds the expenses fragment
 * among the children of the dashboard's first fragment. The live data, the adapter rows and the
 * balance are each filled asynchronously, so every check waits on them in turn instead of
 * asserting at once.
 */
package start

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.model.DayTotalsViewModel
import app.common.model.TransactionItemViewModel
import app.databinding.DateRangeDialogBinding
import app.databinding.ToolbarListBaseBinding
import app.date.DateFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.expense.expenses.ExpensesFragment
import com.lanvevan.myexpense.room.entity.Transaction
import kotlinx.coroutines.runBlocking
import listitem.DividerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.AppRun
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The home tab lists the period's transactions by day with the summary; the sheet changes the period. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    @After
    fun close() = AppRun.closeDb()

    private fun add(companyId: Int, monthsBack: Int, amount: Double, expenseIncome: Int, type: Int = 1, dayOfMonth: Int = 1) {
        // The day is set before the month moves back. For dayOfMonth 1 and monthsBack 1, the
        // result is the first of the previous month, and every stored date field below comes from
        // this one calendar.
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, dayOfMonth); add(Calendar.MONTH, -monthsBack) }
        val transaction = Transaction()
        transaction.companyId = companyId
        transaction.transactionType = type
        transaction.isExpenseIncome = expenseIncome
        transaction.amount = amount
        transaction.category = "Food"
        transaction.paymentMode = "Cash"
        transaction.date = SimpleDateFormat(DateFormatter.DATE_PATTERN, Locale.US).format(day.time)
        transaction.dateTimestamp = day.timeInMillis
        transaction.dateDay = day[Calendar.DAY_OF_MONTH]
        // Calendar months count from 0 and the stored month counts from 1, so March is 2 in the
        // calendar and 3 here.
        transaction.dateMonth = day[Calendar.MONTH] + 1
        transaction.dateYear = day[Calendar.YEAR]
        AppRun.bg { runBlocking { AppRun.db().transactionDao().insert(transaction) } }
    }

    private fun home(dashboard: DashboardActivity): ExpensesFragment =
        dashboard.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<ExpensesFragment>().single()

    @Test
    fun homeListsThePeriodByDayAndTheSheetChangesThePeriod() {
        val dashboard = AppRun.launchToDashboard()
        val book = AppRun.bg { AppRun.db().companyDao().getCurrentCompany(2) }!!
        // The summary below shows the 500 entry counted as income and the 120 entry as expense,
        // giving a balance of 500 - 120 = 380. The 75 entry is one month back and stays out of
        // this month.
        add(book.companyId, 0, 500.0, 2)
        add(book.companyId, 0, 120.0, 1)
        add(book.companyId, 1, 75.0, 1)
        // A reminder alone on another day adds no rows and must not show the empty view.
        add(book.companyId, 0, 60.0, 1, type = 3, dayOfMonth = 2)
        val fragment = home(dashboard)
        // Three of this month's entries reach the live data, the type-3 one among them, yet only
        // two transaction rows are built from them.
        AppRun.waitUntil("this month's entries") { fragment.listLiveData.value?.size == 3 }
        Thread.sleep(200) // lets the list build for those entries finish on its executor
        AppRun.waitUntil("this month's rows") { fragment.adapter.items.count { it is TransactionItemViewModel } == 2 }
        assertEquals(false, fragment.mVm.emptyState.flag.get())
        val items = fragment.adapter.items
        assertEquals(listOf(DayTotalsViewModel::class, TransactionItemViewModel::class, TransactionItemViewModel::class, DividerItem::class),
            items.map { it!!::class })
        AppRun.waitUntil("the summary") { fragment.mBalanceItem.balance.get() == 380.0 }
        assertEquals(500.0, fragment.mBalanceItem.income.get()!!, 0.0)
        assertEquals(120.0, fragment.mBalanceItem.expense.get()!!, 0.0)

        val list = DataBindingUtil.getBinding<ToolbarListBaseBinding>(fragment.requireView())!!
        list.emptyState.root.performClick()
        AppRun.idleFor(100)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val content = sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        // The option at index 1 makes the filter report type 2 and leaves only the 75 entry from
        // one month back, both in the rows and in the expense summary.
        DataBindingUtil.getBinding<DateRangeDialogBinding>(content)!!.options[1].performClick()
        AppRun.idleFor(100)
        AppRun.waitUntil("last month's row") {
            fragment.adapter.items.filterIsInstance<TransactionItemViewModel>().map { it.transaction.get()!!.amount } == listOf(75.0)
        }
        assertEquals(2, fragment.filter.type)
        AppRun.waitUntil("last month's summary") { fragment.mBalanceItem.expense.get() == 75.0 }
    }
}
