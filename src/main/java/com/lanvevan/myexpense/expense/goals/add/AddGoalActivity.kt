/*
 * Opens the goal form for a new or an existing goal. The edit flag and goal id come from the
 * launching intent and go into a GoalFormModel, which a GoalViewModelFactory wraps. The layout is
 * bound to the view model's repository rather than to the view model itself, and the toolbar close
 * icon gets a navigation listener.
 */
package com.lanvevan.myexpense.expense.goals.add

import app.databinding.SettingsBinding
import app.goals.add.GoalFormModel
import app.goals.add.GoalViewModel
import app.goals.add.GoalViewModelFactory
import app.util3.IntentExtras
import navigation.NavigationClickListener as CloseClickListener
import base.BaseActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.myexpense.R

class AddGoalActivity : BaseActivity() {
  lateinit var mBinding: SettingsBinding

  /**
   * Returning null means this activity hosts no fragment.
   */
  override fun createFragment(): Fragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.mBinding = DataBindingUtil.setContentView(this@AddGoalActivity, R.layout.activity_add_goal)
    // When the extras are absent, isEdit is false and goalId is DEFAULT_VALUE (-1). Both are only
    // passed on to GoalFormModel.
    val isEdit = intent.getBooleanExtra(IntentExtras.modeKey(), false)
    val goalId = intent.getIntExtra(IntentExtras.idKey(), DEFAULT_VALUE)

    // ViewModelProvider reuses an existing GoalViewModel across configuration changes, so the
    // factory only runs when none exists yet; the reused form is pointed at this activity.
    this.mBinding.setViewModel(
     ViewModelProvider(
      this@AddGoalActivity,
      GoalViewModelFactory(
       0,
       GoalFormModel(
        this@AddGoalActivity,
        isEdit,
        goalId
       )
      )
     ).get(GoalViewModel::class.java).repository.also { it.activity = this@AddGoalActivity }
    )
    this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
    // The listener receives this activity together with the number 2.
    this.mBinding.toolbar.setNavigationOnClickListener(CloseClickListener(this@AddGoalActivity, 2))
  }

  companion object {
    private const val DEFAULT_VALUE = -1
  }
}
