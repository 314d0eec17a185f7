/*
 * Fills the company picker inside a bottom sheet. At construction it attaches an empty
 * CompanyAdapter, then loads companies on the shared executor and sorts the current one first. The
 * new items go to the UI thread through UiUpdateRunnable kind 0; loading is true until the query
 * returns.
 */
package app.dashboard

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.company.PlaceholderListItem
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import executor.AppExecutors
import recycler.ListItem
import java.util.Collections

class CompanyListPresenter(
    @JvmField val activity: DashboardActivity,
    @JvmField val dialog: BottomSheetDialog,
    val mCompanyRecyclerView: RecyclerView,
) {
    @JvmField val loading = ObservableBoolean(true)
    val adapter = CompanyAdapter(0, ArrayList())

    init {
        mCompanyRecyclerView.layoutManager = LinearLayoutManager(activity)
        mCompanyRecyclerView.adapter = adapter
        AppExecutors.executor.submit(LoadCompaniesTask())
    }

    inner class LoadCompaniesTask : Runnable {
        override fun run() {
            loading.set(true)

            val companies = AppRoomDatabase.getInstance(activity).companyDao().getList()
            val items = ArrayList<ListItem>()

            if (companies != null && companies.size > 0) {
                // Move current company to first position
                Collections.sort(companies, CurrentCompanyComparator())
                companies.forEach { item ->
                    run {
                        items.add(CompanyItemViewModel(activity, item))
                    }
                }
            }

            loading.set(false)

            // A null or empty result becomes a single PlaceholderListItem, so the no-company
            // layout shows in place of an empty list.
            if (items.size == 0) {
                items.add(PlaceholderListItem())
            }

            // The adapter's items are swapped on the UI thread rather than on this executor
            // thread.
            activity.runOnUiThread(UiUpdateRunnable(0, this@CompanyListPresenter, items))
        }
    }
}
