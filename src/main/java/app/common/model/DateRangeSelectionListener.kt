/*
 * Passes a newly picked range into the view model: it stores the range, rebuilds the label, then
 * tells the view model's listener.
 */
package app.common.model

import daterange.DateRange
import daterange.DateRangeListener

class DateRangeSelectionListener(val viewModel: DateRangeViewModel) :
    DateRangeListener {
    override fun onFilterChanged(dateRange: DateRange) {
        viewModel.dateRange = dateRange
        viewModel.updateLabel()
        viewModel.listener.onDateRangeChanged(dateRange)
    }
}
