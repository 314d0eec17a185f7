/*
 * Shows the entries of one shopping record for the current company, picked by the id in the
 * launching intent. onCreate sets up a recycler view and a ShoppingSummaryModel, marks the screen
 * empty and sends LoadAdapter to the shared executor. LoadAdapter queries Room, stores the
 * shopping record on the view model and posts a CompanyEntriesLoader to the UI thread. Its inner
 * UpdateAdapter turns ShoppingEntry rows into item view models plus a trailing divider and posts
 * them with EntriesUpdateRunnable. ShoppingEntryObserver adapts a ShoppingListUpdater to a
 * LiveData Observer.
 */
package com.lanvevan.myexpense.expense.shopping.entry

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.lanvevan.myexpense.R
import app.databinding.ShoppingDetailBaseBinding
import listitem.DividerItem
import executor.AppExecutors
import app.shopping.data.CompanyEntriesLoader
import shoppingentry.EntriesUpdateRunnable
import navigation.NavigationClickListener as ShoppingEntryClickListener
import app.shopping.data.ShoppingEntryItemViewModel
import app.shopping.data.ShoppingListUpdater
import app.shopping.data.ShoppingSummaryModel
import app.shopping.data.ShoppingViewTypeMap
import app.util3.IntentExtras
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.ShoppingEntry
import kotlin.jvm.internal.FunctionAdapter

/**
 * Activity to show shopping entries.
 */
class ShoppingEntryActivity : BaseActivity() {

  /**
   * Id for shopping.
   */
  var shoppingId = -1

  override fun createFragment(): Fragment? {
    return null
  }

  /**
   * Viewmodel reference to be injected to model.
   */
  private lateinit var viewModel: ShoppingSummaryModel
  /**
   * Binding reference.
   */
  private lateinit var binding: ShoppingDetailBaseBinding

  companion object {
    const val DEFAULT_RESULT = 0
  }

  /**
   * Return current shopping entry list.
   */
  var entries: LiveData<List<ShoppingEntry>>? = null
  /**
   * Adapter for recycler view.
   */
  internal val adapter = ShoppingViewTypeMap(ArrayList())

  /**
   * onCreate method.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // View binding
    binding =
      DataBindingUtil.setContentView(this, R.layout.activity_shopping_entry)
    // Shopping id
    shoppingId = intent
      .getIntExtra(
        IntentExtras.idExtra,
        DEFAULT_RESULT - 1
      )
    // The default passed above is DEFAULT_RESULT - 1, which is -1, so an intent without an id
    // extra closes the screen.
    if (shoppingId == -1) {
      finish()
    }
    // Recycler view setup
    binding.recyclerView.layoutManager =
      LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    // View model
    viewModel = ShoppingSummaryModel(
      this
    )
    binding.viewModel = viewModel
    // The screen starts in its empty state; UpdateAdapter clears the flag once a list arrives.
    viewModel.emptyState.flag.set(
      true
    )
    val executor = AppExecutors.executor
    // LoadAdapter runs Room queries, which Room rejects on the main thread by default, so it goes
    // to the background executor.
    executor.submit(
      LoadAdapter()
    )
    // Toolbar navigation icon
    binding.toolbar.setNavigationIcon(R.drawable.ic_back)
    // Toolbar navigation click listener
    binding.toolbar.setNavigationOnClickListener(ShoppingEntryClickListener(this))
  }

  /**
   * Entry adapter when data is changed on the observed live data.
   */
  inner class LoadAdapter : Runnable {
    override fun run() {
      // Current company details
      val company = AppRoomDatabase
        .getInstance(this@ShoppingEntryActivity)
        .companyDao()
        .getCurrentCompany(2)
      // Without a current company there is no shopping to look up, so only the empty state is set.
      company?.let { currentCompany ->
        // Current shopping details
        val shopping = AppRoomDatabase
          .getInstance(this@ShoppingEntryActivity)
          .shoppingDao()
          .getShopping(
            currentCompany.companyId,
            shoppingId
          )
        // The lookup is keyed by both company id and shopping id. The loader posted next receives
        // this LoadAdapter, the outer instance that any UpdateAdapter needs in order to be
        // created.
        viewModel.shopping
          .set(shopping)
        // Current entries for the company
        runOnUiThread(
          CompanyEntriesLoader(
            this@ShoppingEntryActivity,
            currentCompany,
            this
          )
        )
      } ?: run {
        viewModel.emptyState
          .flag
          .set(true)
      }
    }

    /**
     * Update adapter for current main thread instance.
     */
    inner class UpdateAdapter(
      private val shoppings: List<ShoppingEntry>
    ) : Runnable {
      override fun run() {
        // Cleared first and set again below when the list is empty, so an empty list ends with the
        // flag true and only the divider in the data.
        viewModel.emptyState
          .flag
          .set(false)
        // The summary is computed on the executor while this runnable goes on building the item
        // list.
        val summaryLoader = viewModel.SummaryLoader()
        AppExecutors.executor
          .submit(summaryLoader)
        // Entry data to update
        val entryData = ArrayList<Any>()
        if (shoppings.isNotEmpty()
        ) {
          // Create entry view model and update
          shoppings.forEach { currentEntry ->
            val entryViewModel =
              ShoppingEntryItemViewModel(
                this@ShoppingEntryActivity,
                currentEntry
              )
            entryData.add(entryViewModel)
          }
        } else {
          viewModel.emptyState
            .flag
            .set(true)
        }
        // A divider is appended in every case, so the adapter never receives an empty list.
        entryData.add(
          DividerItem()
        )
        runOnUiThread(
          EntriesUpdateRunnable(
            0,
            this@ShoppingEntryActivity,
            entryData
          )
        )
      }
    }
  }

  /**
   * Observer class for the viewList.
   */
  class ShoppingEntryObserver(
    private val listener: ShoppingListUpdater
  ) : Observer<Any?>, FunctionAdapter {
    /**
     * The parameter shadows the field, hence the qualified reference. The value is cast unchecked
     * to a list; null or a non-list value makes the cast throw.
     */
    override fun onChanged(listener: Any?) {
      @Suppress("UNCHECKED_CAST")
      this@ShoppingEntryObserver.listener.invoke(listener as List<ShoppingEntry>)
    }

    /**
     * Observers are equal when they wrap the same listener, and hashCode uses that listener too,
     * so lookups that rely on equals treat two wrappers of one listener as one observer.
     */
    override fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is FunctionAdapter){
        return listener == other.getFunctionDelegate()
      }
      return false
    }

    override fun getFunctionDelegate(): Function<*> {
      return listener
    }

    override fun hashCode(): Int {
      return listener.hashCode()
    }

  }

}
