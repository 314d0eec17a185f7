/*
 * Shows the current company's transactions for a date range as a list grouped by day, under
 * summary and date-range headers. onCreateView sets up the adapter and view models, then submits
 * LoadCompanyTask to AppExecutors. That task looks up the company and posts a
 * TransactionObserverTask with the company and itself to the UI thread. ApplyTransactionsTask
 * turns a transaction list into adapter rows and posts them to the UI thread through
 * ExpenseListUpdateTask. A new range from the date-range header comes back through
 * onFilterChanged, which stores it in filter and runs the whole load again.
 */
package com.lanvevan.myexpense.expense.expenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.budget.ExpenseListUpdateTask
import app.common.model.DateStringComparator
import app.common.model.DateRangeViewModel
import app.common.model.DayTotalsViewModel
import app.common.model.ExpenseSummaryViewModel
import app.common.model.TransactionAdapter
import app.common.model.TransactionItemViewModel
import app.common.model.TransactionListObserver
import app.common.model.TransactionObserverTask
import app.common.model.TransactionSummaryViewModel
import app.databinding.ToolbarListBaseBinding
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Transaction
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import base.BaseFragment
import listitem.DividerItem
import daterange.DateRange
import daterange.DateRangeListener
import app.date.DateFormatter as DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExpensesFragment: BaseFragment(), DateRangeListener {

    /**
     * Set in onCreate, which runs before onCreateView, so it is ready when LoadCompanyTask first
     * runs.
     */
    lateinit var mActivity: FragmentActivity

    lateinit var mVm: ExpenseSummaryViewModel
    lateinit var listLiveData: LiveData<List<Transaction>>
    /** The month's list from the database, which each filter's list is derived from. */
    lateinit var baseLiveData: LiveData<List<Transaction>>
    val adapter = TransactionAdapter(ArrayList())
    /**
     * Header view model placed in mVm.summaryModel; each ApplyTransactionsTask run submits its
     * SummaryCalculationTask for the new list.
     */
    lateinit var mBalanceItem: TransactionSummaryViewModel
    lateinit var mDateRangeItem: DateRangeViewModel

    //Range of the current month
    var filter = Calendar.getInstance().let { calendar ->
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        DateRange().apply {
            // Starts as type 1; of the types, only 5 changes how ApplyTransactionsTask labels the
            // range.
            type = 1
            startDate = DateUtil.getMonthStart(year, month)
            endDate = DateUtil.getMonthEnd(year, month)
        }
    }

    inner class LoadCompanyTask : Runnable {
        override fun run() {
            // Queried on the executor thread. If no company is found, nothing is posted and the
            // list keeps its previous rows.
            val company = AppRoomDatabase.getInstance(mActivity).companyDao()
                    .getCurrentCompany(2)
            company?.let {
                // The task passes itself along, because ApplyTransactionsTask is an inner class
                // and needs a LoadCompanyTask instance to be created.
                mActivity.runOnUiThread(TransactionObserverTask(this@ExpensesFragment, it, this@LoadCompanyTask))
            }
        }

        inner class ApplyTransactionsTask(val transactionList: List<Transaction>) : Runnable {

            override fun run() {
                mVm.emptyState.flag.set(false)
                // The summary is given the whole list, including entries whose type is neither 1
                // nor 2 and that get no row below.
                AppExecutors.executor.submit(mBalanceItem.SummaryCalculationTask(transactionList))
                mDateRangeItem.updateLabel()

                val adapterList = ArrayList<Any>()

                if (transactionList.isNotEmpty()) {
                    val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.US)

                    val datesList = ArrayList<String>()

                    transactionList.forEach {
                        // Keeps each date string once, in first-seen order; for example, dates A,
                        // B, A give [A, B] before sorting.
                        if (!datesList.contains(it.date)) datesList.add(it.date)
                    }

                    if (datesList.size > 0) {
                        // Ordering of the date strings is left to DateStringComparator, which is
                        // built on the dd MMMM yyyy format.
                        datesList.sortWith(DateStringComparator(sdf))

                        // For range type 5, the label is rebuilt from the entries after the
                        // updateLabel call above.
                        if(filter.type == 5) mDateRangeItem.updateLabelFromEntries(transactionList)

                        datesList.forEach { s ->
                            var dayTransactions = ArrayList<Transaction>()
                            var dayTransfers = ArrayList<Transaction>()

                            //Split the day's transactions by type

                            transactionList.forEach {
                                if (s == it.date) {
                                    // Types other than 1 and 2 get no row, and a day with only
                                    // such entries gets no header.
                                    when(it.transactionType) {
                                        1 -> dayTransactions.add(it)
                                        2 -> dayTransfers.add(it)
                                    }
                                }
                            }

                            //Prepare transactions adapter

                            if (dayTransactions.size > 0 || dayTransfers.size > 0)
                                // The day header is given only that day's transactions, not its transfers.
                                adapterList.add(DayTotalsViewModel(mActivity, s, dayTransactions))
                            // Rows for a day follow a fixed order: header, type 1 transactions,
                            // then type 2 transfers. For example, two transactions and one
                            // transfer on a date give four rows, with the header first.
                            if (dayTransactions.size > 0) {
                                dayTransactions.forEach {
                                    adapterList.add(TransactionItemViewModel(mActivity, it))
                                }
                            }
                            if (dayTransfers.size > 0) {
                                dayTransfers.forEach {
                                    adapterList.add(TransactionItemViewModel(mActivity, it))
                                }
                            }
                            // After the last date, the empty flag is set only when no date
                            // produced rows.
                            if(s == datesList.last() && adapterList.isEmpty()) mVm.emptyState.flag.set(true)
                        }
                    }
                } else { mVm.emptyState.flag.set(true) }
                // The divider is appended even when there are no rows, so the posted list always
                // has at least one item.
                adapterList.add(DividerItem())
                mActivity.runOnUiThread(ExpenseListUpdateTask(1, this@ExpensesFragment, adapterList))
            }
        }

    }

    /**
     * Called by mDateRangeItem. The range is stored before the reload, so the type 5 check sees
     * the new type.
     */
    override fun onFilterChanged(filter: DateRange) {
        this.filter = filter
        AppExecutors.executor.submit(LoadCompanyTask())
    }


    class FunctionObserver(private val function: TransactionListObserver) : Observer<Any?>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            // Two wrappers are equal when they wrap equal functions, so a fresh wrapper around the
            // same function equals an earlier one. hashCode follows the same function to stay
            // consistent with this.
            if (other is Observer<*> && other is FunctionAdapter) { return function == other.getFunctionDelegate() }
            return false
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode() = function.hashCode()

        override fun onChanged(any: Any?) { function.invoke(any) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivity = this.requireActivity()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ToolbarListBaseBinding>(inflater, R.layout.fragment_expenses, container, false)

        //Transactions of the current month from db
        baseLiveData = AppRoomDatabase.getInstance(activity).transactionDao()
                .getTransactionList(Calendar.getInstance()[Calendar.MONTH], Calendar.getInstance()[Calendar.YEAR])
        // Calendar.MONTH is zero-based, so January reaches the DAO as 0. listLiveData starts as
        // the same LiveData object as baseLiveData.
        listLiveData = baseLiveData

        //set list with recycler view
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = adapter

        //init view model
        mVm = ExpenseSummaryViewModel(mActivity)
        binding.setViewModel(mVm)

        //init listener for summary header view
        mBalanceItem = TransactionSummaryViewModel(requireContext())
        mVm.summaryModel.set(mBalanceItem)

        //init listener for date range header view
        mDateRangeItem = DateRangeViewModel(requireContext(), filter, this@ExpensesFragment)
        mVm.dateRangeModel.set(mDateRangeItem)

        // Submitted last because ApplyTransactionsTask reads mVm, mBalanceItem and mDateRangeItem,
        // which are lateinit and set just above.
        AppExecutors.executor.submit(LoadCompanyTask())

        return binding.root
    }
}
