/*
 * Lists reminder rows built from the transactions of the current company. onCreate binds the
 * layout, builds a LiveData query for the current month and year, and submits CompanyLoader to a
 * background executor. CompanyLoader looks up the current company and, if one exists, posts a
 * ReminderLoadTask to the UI thread with itself. TransactionListUpdater wraps each transaction in
 * a TransactionFilesLoader, appends a divider and posts the rows through ReminderUpdater. mVm's
 * emptyView flag is shared by these runnables.
 */
package com.lanvevan.myexpense.expense.reminder

import app.databinding.ToolbarListBinding
import reminder.ReminderAdapter
import navigation.NavigationClickListener as ReminderBackClickListener
import reminder.ReminderEmptyState
import reminder.ReminderFunction
import reminder.ReminderLoadTask
import reminder.ReminderUpdater
import reminder.TransactionFilesLoader
import listitem.DividerItem
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Transaction
import java.util.Calendar
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import base.BaseActivity

class ReminderActivity : BaseActivity() {

    lateinit var mVm: ReminderEmptyState
    lateinit var listLiveData: LiveData<List<Transaction>>
    /**
     * Starts with no rows; ReminderUpdater fills it later.
     */
    val adapter = ReminderAdapter(0, arrayListOf<Any>())
    lateinit var mBinding: ToolbarListBinding

    override fun getFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reminder)
        // Calendar.MONTH is zero-based, so the query gets 0–11. In March it receives 2 together
        // with the four-digit year.
        listLiveData = AppRoomDatabase.getInstance(this).transactionDao().getTransactionList(
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.YEAR))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Created before the submit below, because TransactionListUpdater writes mVm.emptyView.
        mVm = ReminderEmptyState(this)
        // The company lookup runs on the executor, not on the main thread.
        AppExecutors.executor.submit(CompanyLoader())
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        mBinding.toolbar.setNavigationOnClickListener(ReminderBackClickListener(this))
    }

    inner class CompanyLoader : Runnable {

        inner class TransactionListUpdater(val transactionList: List<Transaction>) : Runnable {

            override fun run() {
                // Cleared first and set again only when there are no transactions.
                mVm.emptyView.value.set(false)
                val taskReminderViewModel = arrayListOf<Any>()
                if (transactionList.isNotEmpty()) {
                    for (transaction in transactionList) {
                        taskReminderViewModel.add(TransactionFilesLoader(this@ReminderActivity, transaction))
                    }
                } else {
                    mVm.emptyView.value.set(true)
                }
                // A divider is appended even for an empty list, so the adapter always gets at
                // least one item.
                taskReminderViewModel.add(DividerItem())
                runOnUiThread(ReminderUpdater(0, this@ReminderActivity, taskReminderViewModel))
            }
        }

        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(this@ReminderActivity).companyDao().getCurrentCompany(2)
            // There is no else branch: without a current company, nothing is posted and the empty
            // flag is left untouched.
            if (currentCompany != null) {
                runOnUiThread(ReminderLoadTask(this@ReminderActivity, currentCompany, this))
            }
        }
    }

    // Observer that forwards each value to the wrapped function and compares equal by that function.
    class DelegateObserver(private val function: ReminderFunction) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equal to any other Observer that is also a FunctionAdapter whose delegate equals this
         * function. hashCode follows the same function, keeping the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other is FunctionAdapter && other is Observer<*>) {
                val d1 = (other as FunctionAdapter).getFunctionDelegate()
                val d2 = this.function
                return d2 == d1
            } else {
                return false
            }
        }

        override fun getFunctionDelegate(): Function<*> = this.function

        override fun hashCode(): Int {
            return this.function.hashCode()
        }
    }
}
