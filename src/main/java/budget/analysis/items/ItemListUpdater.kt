package budget.analysis.items

import recycler.ListItem

/**
 * Posted to the UI thread by the budget analysis loader: shows the built rows in the loader's
 * adapter.
 */
class ItemListUpdater(val loader: BudgetAnalysisLoader, val items: ArrayList<ListItem>) : Runnable {
    override fun run() {
        loader.adapter.items = items
        loader.adapter.notifyDataSetChanged()
    }
}
