/*
 * Lists the categories with a sort toggle at the top and a divider at the bottom. The DAO's
 * category LiveData is kept as the base. LoadAdapter, run on the shared executor, looks up the
 * current company and then switches to the main thread. There it detaches the old list, derives a
 * new one from the base through switchMap according to sortMode, and observes it with
 * ListCallback. AdapterUpdater turns a category list into the mixed item list and posts
 * ListUpdater to the UI thread. A sort change stores the mode and submits a fresh LoadAdapter.
 */
package com.lanvevan.myexpense.expense.category

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import category.ViewTypeMap
import category.BackupRefreshListener
import category.CardState
import categorylist.DeleteShoppingBlock
import category.ItemState
import categorylist.ListFilterBlock
import categorylist.ListUpdater
import category.ListCallback
import navigation.NavigationClickListener
import category.ToggleState
import categorylist.UpdateShoppingBlock
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Category
import app.databinding.FabListBinding2
import app.ui.fab.FabScrollListener
import listitem.DividerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import executor.AppExecutors
import app.util3.IntentExtras

/**
 * Category activity shows list of available categories.
 */
class CategoryActivity : BaseActivity(), BackupRefreshListener {

    lateinit var binding: FabListBinding2

    /**
     * This is the list currently observed. It is the same object as the base list until the first
     * load replaces it.
     */
    lateinit var listLiveData: LiveData<List<Category>>

    /**
     * Unfiltered category list from the database that each transformation is derived from.
     */
    private lateinit var baseLiveData: LiveData<List<Category>>

    /**
     * Mode that selects how the category list is transformed.
     */
    var sortMode = 0

    /**
     * Filters
     */
    var filterType = 0

    /**
     * RecyclerAdapter
     */
    val adapter = ViewTypeMap(ArrayList<Any>())

    override fun getFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        val categoryList =
            AppRoomDatabase.getInstance(this).categoryDao().categoryList()
        this.listLiveData = categoryList
        this.baseLiveData = categoryList
        // Defaults to 0 when the extra is absent. Every CardState built later receives this value.
        filterType = intent.getIntExtra(
            IntentExtras.CATEGORY_LIST_FILTERS,
            0
        )

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        binding.itemState = ItemState(this)

        // First load, using sortMode 0 and therefore ListFilterBlock.
        AppExecutors.executor.submit(LoadAdapter())

        val addButton = binding.addButton
        recyclerView.addOnScrollListener(FabScrollListener(addButton))

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                0
            )
        )
    }

    /**
     * The mode is stored before submitting because LoadAdapter reads sortMode when its coroutine
     * runs.
     */
    override fun onSortModeChanged(sortMode: Int) {
        this.sortMode = sortMode
        AppExecutors.executor.submit(LoadAdapter())
    }

    /**
     * Load recycler adapter.
     */
    inner class LoadAdapter : Runnable {
        override fun run() {
            val activity = this@CategoryActivity
            val dao = AppRoomDatabase.getInstance(activity).companyDao()
            // If no company is returned, nothing changes and the current list and observers stay
            // as they are.
            val currentCompany = dao.getCurrentCompany(2)
            if (currentCompany != null) {
                // LiveData observe and removeObservers must be called on the main thread, so all
                // observer work is moved to Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    // Detaches this activity's observers from the previous list first. Without
                    // this, each reload would leave an earlier derived list still feeding its own
                    // callback. If sortMode is not 0, 1 or 2, no branch matches, so the same list
                    // is detached and then observed again with the new callback.
                    listLiveData.removeObservers(activity)
                    when (sortMode) {
                        0 -> listLiveData =
                            baseLiveData.switchMap(
                                ListFilterBlock(activity, currentCompany)
                            )
                        1 -> listLiveData =
                            baseLiveData.switchMap(
                                DeleteShoppingBlock(0, activity, currentCompany)
                            )
                        2 -> listLiveData =
                            baseLiveData.switchMap(
                                UpdateShoppingBlock(0, activity, currentCompany)
                            )
                    }
                    // The callback receives this LoadAdapter instance, tying each emitted list to
                    // the loader that subscribed.
                    val function = ListCallback(0, this@LoadAdapter)

                    listLiveData.observe(activity, Observer(function))
                }
            }
        }

        /**
         * Build recycler adapter.
         */
        inner class AdapterUpdater(val categories: List<Category>) : Runnable {
            /**
             * Builds the full item list on whatever thread runs it and leaves only the adapter
             * update to the UI thread.
             */
            override fun run() {
                val mixedList: MutableList<Any> =
                    ArrayList()
                val activity = this@CategoryActivity

                // The toggle always comes first and carries the current sortMode.
                mixedList.add(ToggleState(activity.sortMode, activity))

                val categories = this.categories
                // An empty list still yields the toggle and the divider, two items in all. Three
                // categories give five items: toggle, three cards, divider.
                if (categories.isNotEmpty()) {
                    for (category in categories) {
                        mixedList.add(
                            CardState(activity, category, activity.filterType)
                        )
                    }
                }
                mixedList.add(DividerItem())
                // ListUpdater receives the finished list and runs on the UI thread, where adapter
                // changes belong.
                activity.runOnUiThread(
                    ListUpdater(0, activity, mixedList)
                )
            }
        }
    }
}
