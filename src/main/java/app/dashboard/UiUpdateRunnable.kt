/*
 * Runs on the main thread to put a prepared item list into an adapter, chosen by kind: 1 updates
 * PersonActivity's adapter, and 0 updates CompanyListPresenter's adapter and scrolls to the top.
 * target and payload are cast unchecked, so kind must match the objects passed or a
 * ClassCastException follows.
 */
package app.dashboard

import com.lanvevan.myexpense.expense.person.PersonActivity
import recycler.ListItem

class UiUpdateRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as PersonActivity
                @Suppress("UNCHECKED_CAST")
                val personList = payload as ArrayList<ListItem>

                activity.adapter.items = personList
                activity.adapter.notifyDataSetChanged()
            }

            0 -> {
                val presenter = target as CompanyListPresenter
                @Suppress("UNCHECKED_CAST")
                val companyList = payload as ArrayList<ListItem>

                presenter.adapter.items = companyList
                presenter.adapter.notifyDataSetChanged()
                // Scrolling to position 0 keeps the current company, which is sorted first, in
                // view.
                if (presenter.mCompanyRecyclerView.layoutManager != null) {
                    presenter.mCompanyRecyclerView.layoutManager!!.scrollToPosition(0)
                }
            }

            else -> {
                // Every kind other than 0 and 1 throws here.
                throw UnsupportedOperationException("TakePictureManager.b(manager, requestWithCallback)")
            }
        }
    }
}
