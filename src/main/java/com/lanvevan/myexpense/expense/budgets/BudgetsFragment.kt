/*
 * Shows the budget list in a RecyclerView with an empty-state view model. onCreateView builds the
 * views and submits CompanyLoader to a background executor. CompanyLoader looks up the current
 * company and either posts BudgetsRefresher to the UI thread or shows the empty state.
 * BudgetListUpdater turns a budget list into sorted row view models plus a trailing divider and
 * posts AdapterUpdateTask to apply them. FunctionObserver adapts a BudgetLiveDataFunction into a
 * LiveData Observer.
 */
package com.lanvevan.myexpense.expense.budgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.budget.AdapterUpdateTask
import app.budget.BudgetDetailViewModel
import app.budget.BudgetEmptyState
import app.budget.BudgetLiveDataFunction
import app.budget.BudgetMonthComparator
import app.budget.BudgetSortComparator
import app.budget.BudgetsRefresher
import app.budget.ViewTypeMapper
import executor.AppExecutors
import app.databinding.RecyclerListBinding
import listitem.DividerItem
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Budget
import kotlin.jvm.internal.FunctionAdapter

class BudgetsFragment : BaseFragment() {

    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: app.budget.BudgetEmptyState
    /**
     * The adapter starts with an empty list when the fragment is constructed, so it exists before
     * any view; rows arrive later through AdapterUpdateTask.
     */
    val adapter = app.budget.ViewTypeMapper(ArrayList())
    lateinit var budgetList: LiveData<List<Budget>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_budgets, container, false)
        budgetList =
            AppRoomDatabase.getInstance(requireContext()).budgetDao().getBudgetList()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel = app.budget.BudgetEmptyState(requireActivity())
        binding.viewModel = viewModel

        // The company lookup is submitted to AppExecutors.executor, so the database query stays
        // off the main thread.
        val companyRequest = CompanyLoader()
        AppExecutors.executor.submit(companyRequest)

        return binding.root;
    }

    inner class CompanyLoader : Runnable {
        /**
         * This runs on the executor thread; requireContext and requireActivity throw
         * IllegalStateException if the fragment has been detached by then.
         */
        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(requireContext()).companyDao()
                    .getCurrentCompany(2)
            if (currentCompany != null) {
                // BudgetListUpdater is an inner class of CompanyLoader, so building one needs a
                // loader instance, which is why this loader is passed along to BudgetsRefresher.
                requireActivity().runOnUiThread(BudgetsRefresher(this@BudgetsFragment, currentCompany, this))
            } else viewModel.state.visible.set(true)

        }

        inner class BudgetListUpdater(val budgets: List<Budget>) : Runnable {
            override fun run() {
                // The empty state is hidden first and shown again only when the incoming list is
                // empty.
                viewModel.state.visible.set(false)
                val viewModels = ArrayList<Any>()
                if (budgets.isNotEmpty()) {
                    val sortedBudgets = budgets.sortedWith(BudgetSortComparator(BudgetMonthComparator()))
                    sortedBudgets.forEach { budget -> viewModels.add(BudgetDetailViewModel(requireActivity(), budget)) }
                } else
                    viewModel.state.visible.set(true)

                // The divider is appended even when there are no budgets, so the adapter always
                // receives at least one item.
                viewModels.add(DividerItem())
                requireActivity().runOnUiThread(AdapterUpdateTask(0, this@BudgetsFragment, viewModels))
            }
        }
    }

    /**
     * equals and hashCode delegate to the wrapped function, so two wrappers around the same
     * function compare equal, which lets LiveData match them as the same observer.
     */
    class FunctionObserver(private val function: BudgetLiveDataFunction) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

}
