/*
 * Shows the analysis for one budget as a scrolling list. The budget id comes from the launching
 * intent, and the activity closes at once when it is missing. Otherwise a BudgetAnalysisLoader is
 * given the list's adapter and the id and is bound as the layout's state. Its ItemListLoader
 * runnable is handed to the shared executor rather than run inline.
 */
package com.lanvevan.myexpense.expense.budgets.analysis

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import budget.analysis.items.BudgetAnalysisLoader
import navigation.NavigationClickListener as BudgetBackListener
import budget.analysis.items.LayoutMapAdapter
import com.lanvevan.myexpense.R
import app.databinding.ListToolbarBinding
import executor.AppExecutors

class BudgetAnalysisActivity : BaseActivity() {

    lateinit var viewModel: BudgetAnalysisLoader
    val adapter = LayoutMapAdapter(0, ArrayList<Any>())

    override fun getFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ListToolbarBinding>(
            this,
            R.layout.activity_budget_analysis
        )
        // -1 marks a missing "budgetId" extra. A launch without it finishes before any view setup
        // or loading.
        val budgetId = intent.getIntExtra("budgetId", -1)
        if (budgetId == -1) {
            finish()
            return
        }
        val recyclerView = binding.recyclerView
        val toolbar = binding.toolbar
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // viewModel is lateinit and only set past the id check, so it is never initialized when
        // the activity finished early.
        viewModel = BudgetAnalysisLoader(this, adapter, budgetId)
        binding.state = viewModel
        val loadBudgetRunnable = viewModel.ItemListLoader()
        AppExecutors.executor.submit(loadBudgetRunnable)

        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener(BudgetBackListener(this))
    }
}
