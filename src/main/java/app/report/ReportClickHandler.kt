package app.report

import android.view.View

/**
 * Closes the report search: clears the text (which reloads the full list) and hides the field.
 */
class ReportClickHandler(val viewModel: ReportViewModel) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.totalText.set("")
        viewModel.loading.set(false)
    }
}
