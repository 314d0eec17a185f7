/*
 * Shows the current company's goals in a RecyclerView. onCreateView binds the layout, adapter and
 * an ItemListViewState, then hands a GoalsLoader to the shared executor so the company lookup runs
 * off the main thread. If a current company exists, the loader posts a CompanyGoalsTask to the UI
 * thread and passes itself along; otherwise it only sets the loading flag. GoalsUpdater turns a
 * goal list into CompanyRow items plus a closing DividerItem and posts them in a GoalsListTask.
 * GoalsObserver adapts a GoalsChangeHandler to a LiveData Observer.
 */
package com.lanvevan.myexpense.expense.goals

import app.dashboard.CompanyAdapter
import app.databinding.RecyclerListBinding2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Goal
import executor.AppExecutors
import base.BaseFragment
import goalslist.CompanyGoalsTask
import app.goals.CompanyRow
import goalslist.GoalsChangeHandler
import goalslist.GoalsListTask
import app.itemlist.ItemListViewState
import listitem.DividerItem
import kotlin.jvm.internal.FunctionAdapter

class GoalsFragment : BaseFragment() {
  lateinit var mBinding: RecyclerListBinding2
  lateinit var mVm: ItemListViewState
  lateinit var goalsLiveData: LiveData<List<Goal>>

  /**
   * Created with an empty list when the fragment is constructed, so it exists before onCreateView
   * attaches it to the RecyclerView.
   */
  val adapter = CompanyAdapter(1, mutableListOf())

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goals, container, false)

    this.mBinding.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
    this.mBinding.recyclerView.adapter = this.adapter
    this.mVm = ItemListViewState(this.requireActivity())
    this.mBinding.setListViewModel(this.mVm)

    val goalsLoader = this.GoalsLoader()
    // The loader calls requireContext and requireActivity from the executor thread, and these
    // throw IllegalStateException if the fragment is detached by the time it runs.
    AppExecutors.executor.submit(goalsLoader)

    return mBinding.root
  }

  inner class GoalsLoader : Runnable {
    override fun run() {
      // Room rejects queries on the main thread unless configured otherwise, which is why this
      // lookup sits inside the executor.
      val company = AppRoomDatabase.getInstance(this@GoalsFragment.requireContext()).companyDao().getCurrentCompany(2)

      if (company != null) {
       this@GoalsFragment.requireActivity().runOnUiThread(CompanyGoalsTask(this@GoalsFragment, company, 0, this))
      } else {
       this@GoalsFragment.mVm.state.loading.set(true)
      }
    }

    /**
     * With two goals the list becomes two CompanyRow items and a DividerItem, and loading ends
     * false; with none it holds only the DividerItem and loading is set back to true.
     */
    inner class GoalsUpdater(val goals: List<Goal>) : Runnable {
      override fun run() {
        this@GoalsFragment.mVm.state.loading.set(false)
        val itemList = mutableListOf<Any>()

        if (goals.isNotEmpty()) {
         for (goal in goals) {
          itemList.add(CompanyRow(this@GoalsFragment.requireActivity(), goal))
         }
        }
        else {
         this@GoalsFragment.mVm.state.loading.set(true)
        }
        itemList.add(DividerItem())
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        this@GoalsFragment.requireActivity().runOnUiThread(GoalsListTask(0, this@GoalsFragment, itemList))
      }
    }
  }

  // Observer that forwards every change to the wrapped function
  class GoalsObserver(val function: GoalsChangeHandler) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
      function.invoke(value)
    }

    /**
     * Equality and hashCode follow the wrapped handler, so two GoalsObserver instances around
     * equal handlers count as the same observer in LiveData's observer map.
     */
    override fun equals(other: Any?): Boolean {
      if ((other is Observer<*>) && other is FunctionAdapter) {
       return function.equals(other.getFunctionDelegate())
      }
      else {
       return false
      }
    }

    override fun hashCode(): Int {
      return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
      return function
    }
  }
}
