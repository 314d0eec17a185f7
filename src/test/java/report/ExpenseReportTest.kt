/*
 * Exercises the expense report screen as a user reaches it. Each test launches the app, seeds rows
 * directly into the database for the current book, opens the report through the dashboard's "View
 * report" text, and checks the adapter's item view models, the views bound to them, and the PDF
 * export. The helpers share one date scheme: day() pins a row to the 10th of a month counted back
 * from today, and dateText() formats that same day. So stored date strings and expected labels
 * agree. tearDown resets state that would otherwise carry from one test into the next in the same
 * sandbox.
 */
package report

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.model.DateRangeViewModel
import app.common.model.TransactionItemViewModel
import app.report.PieChartViewModel
import app.report.TotalsViewModel
import app.util3.CurrencyFormatter
import app.util3.FileUtils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.lanvevan.myexpense.room.entity.Transaction
import kotlinx.coroutines.runBlocking
import app.viewmodel.ItemViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.AppRun
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The report screen reached from the home list's summary card (J9) and its PDF export (J10).
 * Rows are added through the database; this month has Food 40 + 60 (expense), Salary 500 (income)
 * and a transfer of 999; last month has Rent 300 (expense).
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseReportTest {

    @After
    fun tearDown() {
        // Closes the database the launch opened so the next test's launch starts without it.
        AppRun.closeDb()
        // FileProvider keeps each authority's roots in a static cache, which would keep the first
        // test's files directory for the tests after it in the same sandbox.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; it returns null when
     * nothing under view matches, so callers can wait until it turns non-null.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Day 10 is set before the month shift so the shift never falls on a day the target month
     * lacks; e.g. from 31 March, setting 10 first and then subtracting one month gives 10 February
     * with no clamping.
     */
    private fun day(monthsAgo: Int): Calendar =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10); add(Calendar.MONTH, -monthsAgo) }

    /**
     * Locale.US keeps month names in English on any machine; the default pattern is the one used
     * for each seeded row's date text, so labels built from it match what the app was given.
     */
    private fun dateText(monthsAgo: Int, pattern: String = "dd MMMM yyyy"): String =
        SimpleDateFormat(pattern, Locale.US).format(day(monthsAgo).time)

    /** Adds a row to the current book, as the transaction form stores it. */
    private fun add(category: String, categoryId: Int, amount: Double, isExpenseIncome: Int, note: String,
                    monthsAgo: Int = 0, type: Int = 1) {
        // The split day, month and year fields and the timestamp are all read from this one
        // calendar.
        val cal = day(monthsAgo)
        // The insert runs through AppRun.bg and runBlocking waits for the suspending DAO call, so
        // the row is stored when add returns and the report can be opened right after.
        AppRun.bg {
            val db = AppRun.db()
            // Each row carries the current book's companyId so the report, which reads that book,
            // includes it.
            val company = db.companyDao().getCurrentCompany(2)
            runBlocking {
                db.transactionDao().insert(Transaction().apply {
                    companyId = company.companyId
                    transactionType = type
                    this.category = category
                    this.categoryId = categoryId
                    this.amount = amount
                    this.isExpenseIncome = isExpenseIncome
                    this.note = note
                    colorCode = "#FF5722"
                    date = dateText(monthsAgo)
                    time = "09:30 AM"
                    dateDay = cal[Calendar.DAY_OF_MONTH]
                    dateMonth = cal[Calendar.MONTH]
                    dateYear = cal[Calendar.YEAR]
                    dateTimestamp = cal.timeInMillis
                })
            }
        }
    }

    /** Starts the app, adds the rows, and opens the report through the summary card's "View report". */
    private fun openReport(withRows: Boolean = true): ExpenseReportActivity {
        val dashboard = AppRun.launchToDashboard()
        if (withRows) {
            add("Food", 1, 40.0, 1, "lunch")
            add("Food", 1, 60.0, 1, "dinner")
            add("Salary", 7, 500.0, 2, "june pay")
            // The transfer is stored as transaction type 2; its 999 shows up in no total below,
            // e.g. this month's income 500 less expense 40 + 60 gives 400.
            add("Bank", 3, 999.0, 1, "to savings", type = 2)
            // Rent falls a month back, outside the report's default period, and appears only after
            // the range is changed.
            add("Rent", 2, 300.0, 1, "flat", monthsAgo = 1)
        }
        // The link text comes from the app's resources, so the search matches whatever the build's
        // string is; the summary card appears only once the dashboard has loaded, hence the wait
        // before the click.
        val viewReport = dashboard.getString(R.string.expenses_view_report)
        AppRun.waitUntil("the summary card") { find(dashboard.window.decorView, viewReport) != null }
        find(dashboard.window.decorView, viewReport)!!.performClick()
        val intent = AppRun.nextStarted()
        // The click must start the report screen itself; the report is then built from that same
        // intent.
        assertEquals(ExpenseReportActivity::class.java.name, intent.component!!.className)
        val report = AppRun.start(ExpenseReportActivity::class.java, intent).get()
        // The adapter's items fill in asynchronously; a TotalsViewModel item shows the rows have
        // been built.
        AppRun.waitUntil("the report rows") { report.adapter.items.any { it is TotalsViewModel } }
        return report
    }

    /**
     * Notes of the listed transaction rows, sorted so comparisons do not depend on list order.
     */
    private fun notes(report: ExpenseReportActivity) =
        report.adapter.items.filterIsInstance<TransactionItemViewModel>().map { it.transaction.get()!!.note }.sorted()

    /**
     * Waits on the expense total alone, as the value that changes, then checks income and balance
     * with zero tolerance. The balance is compared as a magnitude: with income 0 and expense 300
     * it is 300, and its colour shows the sign.
     */
    private fun totals(report: ExpenseReportActivity, income: Double, expense: Double, balance: Double) {
        val totals = report.adapter.items.filterIsInstance<TotalsViewModel>().single()
        AppRun.waitUntil("the totals") { totals.expense.get() == expense }
        assertEquals(income, totals.income.get()!!, 0.0)
        assertEquals(balance, totals.balance.get()!!, 0.0)
    }

    /**
     * Name and amount of each card in the single cards row; amounts are Float, so expectations use
     * values such as 100f.
     */
    private fun cards(report: ExpenseReportActivity) =
        report.adapter.items.filterIsInstance<ItemViewModel>().single().cards.map { it.section.get()!!.name to it.section.get()!!.amount }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun summaryCardOpensReportWithTotalsChartAndCards() {
        val report = openReport()
        add("Travelling", 4, 7.75, 1, "taxi")
        // The taxi row is added after the report is open, so its appearance shows the list follows
        // the database without reopening.
        AppRun.waitUntil("the second category") { notes(report) == listOf("dinner", "june pay", "lunch", "taxi") }
        // Income 500 less expense 40 + 60 + 7.75 = 107.75 gives 392.25; the transfer's 999 is in
        // neither total.
        totals(report, 500.0, 107.75, 392.25)
        // Cards hold expense categories only: Salary, an income, has none, and Food sums its two
        // rows to 100.
        assertEquals(listOf("Food" to 100f, "Travelling" to 7.75f), cards(report).sortedBy { it.first })
        val pie = report.adapter.items.filterIsInstance<PieChartViewModel>().single()
        AppRun.waitUntil("the pie") { pie.pieEntries.get() != null }
        assertEquals(listOf("Food" to 100f, "Travelling" to 7.75f), pie.pieEntries.get()!!.map { it.label to it.value }.sortedBy { it.first })
        // The centre total covers the slices only, not the income.
        AppRun.waitUntil("the pie total") { pie.totalText.get() == "Total Amount\n" + CurrencyFormatter.formatCurrency(107.75) }
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        // The balance and this month's "MMMM yyyy" heading are looked up as drawn text, so the
        // views, not just the models, are checked.
        AppRun.waitUntil("the shown totals") { find(list, CurrencyFormatter.formatCurrency(392.25)) != null }
        assertNotNull(find(list, dateText(0, "MMMM yyyy")))
        // The cards row, scrolled into view: each card shows its category's name and amount.
        val position = report.adapter.items.indexOfFirst { it is ItemViewModel }
        // With the screen size set by the qualifiers, the cards row may lie off screen, so it is
        // scrolled to and the test waits until the RecyclerView has bound a holder for that
        // position.
        list.scrollToPosition(position)
        AppRun.waitUntil("the cards row") { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        AppRun.waitUntil("the cards") { find(row, "Travelling") != null }
        for (text in listOf("Food", CurrencyFormatter.formatCurrency(100.0), CurrencyFormatter.formatCurrency(7.75))) {
            assertNotNull(text, find(row, text))
        }
    }

    @Test
    fun saveMenuWritesPdfIntoPdfFolderAndCopiesItToDocuments() {
        val report = openReport()
        // The Documents copy goes to the first entry of Robolectric's media provider; its own
        // stream (a ParcelFileDescriptor) cannot be closed on JDK 17 without opening java.io, so
        // the test hands the copy a stream of its own for that entry.
        val documents = ByteArrayOutputStream()
        shadowOf(report.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 1), documents)

        // Fires the toolbar's save action directly through the menu, without opening it on screen.
        report.mBinding.toolbar.menu.performIdentifierAction(R.id.action_save_pdf, 0)
        val view = AppRun.nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The default period is today alone, so both ends of the range are today's date, and that
        // range text also names the file.
        val range = "${dateText(0)} - ${dateText(0)}"
        val pdf = File(FileUtils.getPdfDirectory(report), "myExpense-$range report.pdf")
        assertTrue(pdf.path, pdf.exists())
        // Text is extracted from every page and joined, and each expected part is then searched as
        // a substring of the whole.
        val text = PdfDocument(PdfReader(pdf)).use { doc ->
            (1..doc.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(doc.getPage(it)) }
        }
        val day = dateText(0, "dd MMM")
        // Three entries, as the transfer is left out; the totals read 500.00 income and 100.00
        // expense, and 500.00 less 100.00 gives 400.00.
        for (part in listOf("Expenses Statement", range, "Total Income(+) Total Expense(-) Net Balance", "500.00 ₹ 100.00 ₹ 400.00",
                "No.of Entries: 3", "Date Category Details Income(+) Expense(-)", "lunch\n$day Food ₹ 40.00", "dinner\n$day Food ₹ 60.00",
                "june pay\n$day Salary ₹ 500.00", "Total ₹ 500.00 ₹ 100.00", "Grand ₹ 500.00 ₹ 100.00")) {
            assertTrue("$part in:\n$text", text.contains(part))
        }
        // The last line: the time and date of export, nothing after the date.
        val today = Regex.escape(SimpleDateFormat("dd MMMM yyyy", Locale.US).format(java.util.Date()))
        // The date is escaped before it goes into the pattern; the time is matched only by shape,
        // since it changes while the test runs.
        assertTrue(text, Regex("Report Generated : \\d\\d:\\d\\d [AP]M \\| $today$", RegexOption.MULTILINE).containsMatchIn(text))
        // Saving makes exactly one MediaStore insert; its relative path and display name put the
        // copy in Documents/myExpense under the PDF's own name, and the bytes written there must
        // equal the file's.
        val insert = shadowOf(report.contentResolver).insertStatements.single()
        assertEquals("Documents/myExpense", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("myExpense-$range report.pdf", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertArrayEquals(pdf.readBytes(), documents.toByteArray())
    }

    @Test
    fun openMenuOpensThePdfThroughTheFileProvider() {
        val report = openReport()
        // The open action hands a content Uri from the app's FileProvider to a PDF viewer and,
        // unlike saving, makes no MediaStore insert.
        report.mBinding.toolbar.menu.performIdentifierAction(R.id.action_open_pdf, 0)
        val view = AppRun.nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.example.myexpense.fileprovider", view.data!!.authority)
        assertEquals("application/pdf", view.type)
        assertTrue(shadowOf(report.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun exportOfAnEmptyReportOnlyWarns() {
        // With no seeded rows the report has nothing to export.
        val report = openReport(withRows = false)
        report.mBinding.toolbar.menu.performIdentifierAction(R.id.action_save_pdf, 0)
        AppRun.idleFor(100)
        // The export stops at a toast: no viewer is started and the PDF directory stays empty.
        assertEquals("No entry found", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(report.application).nextStartedActivity)
        assertTrue(File(FileUtils.getPdfDirectory(report)).list()!!.isEmpty())
    }

    @Test
    fun searchNarrowsRowsTotalsAndCardsAndCloseRestoresThem() {
        val report = openReport()
        // The report's binding is cast to the generated binding type that holds the search views.
        val binding = report.mBinding as app.databinding.AmountInputBinding
        // The search action shows the search container; the short idle lets the change apply
        // before it is read.
        report.mBinding.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        AppRun.idleFor(50)
        assertEquals(View.VISIBLE, binding.searchContainer.visibility)

        binding.searchInput.setText("dinner")
        AppRun.waitUntil("the search") { notes(report) == listOf("dinner") }
        // Only dinner remains: income 0, expense 60, balance shown as 60, and the cards shrink to
        // Food 60.
        totals(report, 0.0, 60.0, 60.0)
        assertEquals(listOf("Food" to 60f), cards(report))

        // The match is case-sensitive and runs over category, date, note and amount joined.
        binding.searchInput.setText("${dateText(0)}lunch")
        // The date text followed straight by "lunch" matches only the lunch row, since date and
        // note sit next to each other in the joined text.
        AppRun.waitUntil("the joined search") { notes(report) == listOf("lunch") }
        // Lower-case "food" matches nothing, so no transaction rows remain and the empty view's
        // flag is set.
        binding.searchInput.setText("food")
        AppRun.waitUntil("no match") { report.adapter.items.none { it is TransactionItemViewModel } }
        assertTrue(report.mVm.emptyView.flag.get())

        // Closing the search brings back all three of this month's non-transfer rows and hides the
        // container.
        binding.searchClose.performClick()
        AppRun.waitUntil("the full list") { notes(report) == listOf("dinner", "june pay", "lunch") }
        assertEquals(View.GONE, binding.searchContainer.visibility)
    }

    @Test
    fun dateRangeSheetChangesThePeriod() {
        val report = openReport()
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)

        // Opens the period sheet by clicking the date row's view, waits briefly for the dialog,
        // then clicks the option whose text equals the given string resource.
        fun pick(option: Int) {
            val position = report.adapter.items.indexOfFirst { it is DateRangeViewModel }
            AppRun.waitUntil("the date row") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            AppRun.idleFor(50)
            val sheet = ShadowDialog.getLatestDialog()
            find(sheet.window!!.decorView, report.getString(option))!!.performClick()
        }

        // Last month holds only Rent 300: income 0, expense 300, balance shown as 300 in the
        // expense colour, labelled with that month's "MMMM yyyy".
        pick(R.string.range_last_month)
        AppRun.waitUntil("last month") { notes(report) == listOf("flat") }
        totals(report, 0.0, 300.0, 300.0)
        val totals = report.adapter.items.filterIsInstance<TotalsViewModel>().single()
        assertEquals(ContextCompat.getColor(report, R.color.expense), totals.balanceColor.get())
        assertEquals(dateText(1, "MMMM yyyy"), report.adapter.items.filterIsInstance<DateRangeViewModel>().single().dateLabel.get())

        // "All" drops the date bounds and labels the period from the first and last entry.
        pick(R.string.range_all)
        AppRun.waitUntil("all rows") { notes(report) == listOf("dinner", "flat", "june pay", "lunch") }
        // All four non-transfer rows: income 500, expense 40 + 60 + 300 = 400, balance 100, with
        // cards Food 100 and Rent 300.
        totals(report, 500.0, 400.0, 100.0)
        assertEquals(listOf("Food" to 100f, "Rent" to 300f).sortedBy { it.first }, cards(report).sortedBy { it.first })
        // The label spans the first entry, last month's 10th, to the last, this month's 10th, in
        // "dd MMM yy".
        assertEquals("${dateText(1, "dd MMM yy")} - ${dateText(0, "dd MMM yy")}",
            report.adapter.items.filterIsInstance<DateRangeViewModel>().single().dateLabel.get())
    }
}
