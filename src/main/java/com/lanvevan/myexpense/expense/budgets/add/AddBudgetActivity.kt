/*
 * Opens the add or edit budget screen. It reads edit mode and a budget id from the intent and
 * finishes when editing has no id. Otherwise it binds an AddBudgetPresenter to the layout and
 * gives the toolbar a close icon.
 */
package com.lanvevan.myexpense.expense.budgets.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import app.databinding.ToolbarListBinding2
import app.util3.IntentExtras
import budget.add.AddBudgetPresenter
import navigation.NavigationClickListener as CloseClickListener
import com.lanvevan.myexpense.R

class AddBudgetActivity : BaseActivity() {
    companion object {
        val INITIAL_VALUE = 0
    }

    /**
     * There is no host fragment; the presenter fills the recycler view directly.
     */
    override fun getHostFragment(): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ToolbarListBinding2>(this, R.layout.activity_add_budget)
        val appbarToolbar = binding.toolbar

        // Edit mode defaults to false and budgetId defaults to -1, meaning no id was passed.
        var editMode = intent.getBooleanExtra(IntentExtras.IntentExtraKeys.getEditModeKey(), false)
        var budgetId = intent.getIntExtra("budgetId", -1)
        // For example, editMode true with no budgetId gives -1, so the activity finishes and
        // return skips the rest of onCreate; add mode with -1 proceeds normally.
        if (editMode && budgetId == -1) {
            finish()
            return
        }
        val addBudgetPresenter =
            AddBudgetPresenter(this, editMode, budgetId, supportFragmentManager, binding.recyclerView)
        binding.item = addBudgetPresenter
        appbarToolbar.setNavigationIcon(R.drawable.close)
        // CloseClickListener is an import alias for NavigationClickListener and handles taps on
        // the close icon.
        appbarToolbar.setNavigationOnClickListener(CloseClickListener(this))

    }
}
