/*
 * Shows a single goal by id. The view model comes from a factory around a creator that holds this
 * activity and the id, and the layout is bound to the view model's state. The goal's Room LiveData
 * is observed for as long as this activity lives, and each emitted value goes through GoalObserver
 * to a GoalChangeHandler. A missing id extra falls back to DEFAULT_VALUE, and in that case finish
 * is called.
 */
package com.lanvevan.myexpense.expense.goals.detail

import app.databinding.ProgressToolbarBinding
import app.util3.IntentExtras
import navigation.NavigationClickListener as BackClickListener
import goaldetail.GoalChangeHandler
import goaldetail.GoalDetailViewModel
import goaldetail.GoalDetailViewModelCreator
import goaldetail.GoalDetailViewModelFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import kotlin.jvm.internal.FunctionAdapter

class GoalDetailActivity : AppCompatActivity() {
  lateinit var mBinding: ProgressToolbarBinding
  lateinit var mVm: GoalDetailViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.mBinding = DataBindingUtil.setContentView(this@GoalDetailActivity, R.layout.activity_goal_detail)
    val goalId = intent.getIntExtra(IntentExtras.idKey(), DEFAULT_VALUE)
    if (goalId == DEFAULT_VALUE) {
      finish()
    }

    // ViewModelProvider keeps the existing GoalDetailViewModel across configuration changes, so
    // the creator only runs when none exists yet.
    this.mVm = ViewModelProvider(this@GoalDetailActivity, GoalDetailViewModelFactory(GoalDetailViewModelCreator(this@GoalDetailActivity, goalId))).get(GoalDetailViewModel::class.java)
    this.mBinding.setViewModel(this.mVm.state)
    // With the activity as lifecycle owner, values are delivered only while it is started or
    // resumed, and the observer is removed automatically when it is destroyed.
    AppRoomDatabase.getInstance(this@GoalDetailActivity).goalDao().getGoalLiveData(goalId).observe(this@GoalDetailActivity, GoalObserver(GoalChangeHandler(0, this@GoalDetailActivity)))
    this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
    this.mBinding.toolbar.setNavigationOnClickListener(BackClickListener(this@GoalDetailActivity, 0))
  }

  // Observer that forwards every change to the wrapped function
  class GoalObserver(val function: GoalChangeHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode follow the wrapped handler, so observers around equal handlers are
     * treated as the same observer by LiveData.
     */
    override fun equals(other: Any?): Boolean {
      return if (other is Observer<*> && other is FunctionAdapter) {
        function == other.getFunctionDelegate()
      } else {
        false
      }
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function.invoke(value) }
  }

  companion object {
    private const val DEFAULT_VALUE: Int = -1
  }
}
