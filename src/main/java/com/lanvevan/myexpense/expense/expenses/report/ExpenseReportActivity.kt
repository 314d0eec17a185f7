/*
 * Builds a report screen for the current company: a totals row, a date-range row, the transactions
 * sorted by date, a pie chart and a row of per-category cards. onCreate binds the layout and view
 * model, then submits LoadReportCompanyTask to AppExecutors. That task looks up the company and
 * posts a ReportLoader with the company and itself to the UI thread. ApplyReportFilterTask narrows
 * the list by the view model's search text, builds the rows and posts them through TaskDispatcher.
 * A changed date range arrives in onFilterChanged, which runs the load again.
 */
package com.lanvevan.myexpense.expense.expenses.report

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import budget.analysis.items.LayoutMapAdapter
import app.common.model.DateRangeViewModel
import app.common.model.TransactionItemViewModel
import app.databinding.ToolbarBinding
import app.report.FunctionComparatorAdapter
import app.report.PieChartViewModel
import app.report.ReportCloseListener
import app.report.ReportLoader
import app.report.ReportResultHandler
import app.report.ReportViewModel
import app.report.TaskDispatcher
import app.report.TotalsViewModel
import app.report.TransactionDateFunction
import com.lanvevan.donutpie.DonutSection
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import base.BaseActivity
import app.util3.ColorUtils
import app.date.DateFormatter as DateUtil
import listitem.DividerItem
import app.viewmodel.ItemViewModel
import card.CardViewModel
import daterange.DateRange
import daterange.DateRangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExpenseReportActivity: BaseActivity(), DateRangeListener {

    companion object {
        const val defaultFilter = 0
    }

    lateinit var mBinding: ToolbarBinding

    /**
     * No fragment is supplied; the screen's content comes from the layout set in onCreate.
     */
    override fun getFragment(): Fragment? = null

    lateinit var mVm: ReportViewModel
    lateinit var listLiveData: LiveData<List<Transaction>>
    @JvmField val adapter = LayoutMapAdapter(1, ArrayList<Any>())

    inner class LoadReportCompanyTask : Runnable {
        override fun run() {
            // Queried on the executor thread. If no company is found, nothing is posted and the
            // list is left as it was.
            val company = AppRoomDatabase.getInstance(this@ExpenseReportActivity).companyDao()
                    .getCurrentCompany(2)
            company?.let {
                // Passes itself so that ApplyReportFilterTask, an inner class of this task, can be
                // created from it.
                runOnUiThread(ReportLoader(this@ExpenseReportActivity, it, this@LoadReportCompanyTask))
            }
        }

        inner class ApplyReportFilterTask(var transactionList: List<Transaction>) : Runnable {
            override fun run() {
                mVm.emptyView.flag.set(false)
                val adapterList = ArrayList<Any>()

                val search = mVm.totalText.get()


                if (!TextUtils.isEmpty(search)) {
                    mVm.loading.set(true)

                    val tempItems = ArrayList<Transaction>()

                    transactionList.forEach {

                        // Fields are joined with no separator, so a match may span two of them.
                        // The test is case-sensitive, so "food" does not match a category "Food".
                        val text = it.category + it.date + it.note + it.amount

                        if(text.contains(search!!, ignoreCase = false)) tempItems.add(it)
                    }

                    // From here on, the list holds only matches, so the totals, rows and chart all
                    // use the narrowed list.
                    transactionList = ArrayList(tempItems)
                }
                else mVm.loading.set(false)


                adapterList.add(TotalsViewModel(this@ExpenseReportActivity, transactionList))

                // A new DateRangeViewModel is built on each run from the current filter, with this
                // activity as its listener.
                val dateRangeItem = DateRangeViewModel(this@ExpenseReportActivity, filter, this@ExpenseReportActivity)
                adapterList.add(dateRangeItem)

                val sdf = SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.US)

                if(transactionList.isNotEmpty()) {
                    if(filter.type == 5) dateRangeItem.updateLabelFromEntries(transactionList)

                    // Ordered by a comparator built on TransactionDateFunction, whose format
                    // includes hours and an AM/PM marker.
                    transactionList = transactionList.sortedWith(FunctionComparatorAdapter(TransactionDateFunction(sdf)))

                    for (transaction in transactionList) {
                        transaction.amount
                        adapterList.add(TransactionItemViewModel(this@ExpenseReportActivity, transaction))
                    }

                    val donutSectionList = ArrayList<DonutSection>()

                    val catList = ArrayList<Int>()
                    transactionList.forEach {
                        // Only categories of entries with isExpenseIncome 1 get a section, each id
                        // once, in first-seen order.
                        if (it.isExpenseIncome == 1 && !catList.contains(it.categoryId)) catList.add(it.categoryId)
                    }

                    var value: Float
                    var label: String
                    var color: String
                    catList.forEach { id ->

                        label = ""
                        value = 0.0f
                        color = ""

                        // The sum takes every entry with that id, whatever its isExpenseIncome.
                        // Label and color come from the last such entry in sorted order. For
                        // example, amounts 10 and 5.5 give a section of 15.5.
                        transactionList.forEach {
                            if(id == it.categoryId) {
                                value += it.amount.toFloat()
                                label = it.category
                                color = it.colorCode
                            }
                        }

                        donutSectionList.add(DonutSection(label, ColorUtils.parseColorOrDefault(color), value))
                    }

                    // The chart view model gets the sorted transaction list; the sections built
                    // above go only into the cards.
                    adapterList.add(PieChartViewModel(this@ExpenseReportActivity, transactionList))

                    val cardList = ArrayList<CardViewModel>()

                    donutSectionList.forEach {
                        cardList.add(CardViewModel(it))
                    }

                    adapterList.add(ItemViewModel(cardList))
                }
                else mVm.emptyView.flag.set(true)

                // Appended in both branches, so the posted list always ends with the divider.
                adapterList.add(DividerItem())

                runOnUiThread(TaskDispatcher(0, this@ExpenseReportActivity, adapterList))
            }
        }

    }

    //Range of the current month
    var filter = Calendar.getInstance().let { calendar ->
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        DateRange().apply {
            type = 1
            startDate = DateUtil.getMonthStart(year, month)
            endDate = DateUtil.getMonthEnd(year, month)
        }
    }

    /**
     * Called by the date-range row's view model. The range is stored before the reload, so the
     * type 5 labelling sees it.
     */
    override fun onFilterChanged(filter: DateRange) {
        this.filter = filter
        AppExecutors.executor.submit(LoadReportCompanyTask())
    }

    class ReportFunctionObserver(private val handler: ReportResultHandler) : Observer<Any?>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            // Equality and hashCode follow the wrapped handler, so two wrappers around one handler
            // compare equal.
            if (other is Observer<*> && other is FunctionAdapter) { return handler == other.getFunctionDelegate() }
            return false
        }

        override fun getFunctionDelegate(): Function<*> = handler

        override fun hashCode() = handler.hashCode()

        /**
         * Element types are not checked; a null or non-list value makes the cast throw.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(any: Any?) { handler.invoke(any as List<Transaction>) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report)

        // Calendar.MONTH is zero-based, so January reaches the DAO as 0.
        listLiveData = AppRoomDatabase.getInstance(this).transactionDao()
                .getTransactionList(Calendar.getInstance()[Calendar.MONTH], Calendar.getInstance()[Calendar.YEAR])

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        mVm = ReportViewModel(this,this)
        mBinding.viewModel = mVm

        // Submitted after mVm is set, because ApplyReportFilterTask reads it.
        AppExecutors.executor.submit(LoadReportCompanyTask())

        //toolbar
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_navigation_close)
        mBinding.toolbar.setNavigationOnClickListener(ReportCloseListener(this))

    }

}
