package app.report

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.lanvevan.myexpense.R

/**
 * Toolbar menu of the report screen: search opens the search field, the PDF items export the
 * report (open it, or save a copy to Documents).
 */
class ReportMenuHandler(val viewModel: ReportViewModel) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> viewModel.loading.set(true)
            R.id.action_open_pdf -> viewModel.exportReport(true)
            R.id.action_save_pdf -> viewModel.exportReport(false)
            else -> return false
        }
        return true
    }
}
