package app.addtransaction

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.date.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date picker listener of the add-transaction screen: keeps the picked day, month and year, their
 * timestamp and the date text (DateFormatter.DATE_PATTERN) in the screen's view model.
 */
class TagPicker(private val viewModel: AddTransactionViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        viewModel.year = year
        viewModel.month = month
        viewModel.day = dayOfMonth
        viewModel.timestamp = calendar.timeInMillis
        viewModel.defaultSetting.set(SimpleDateFormat(DateFormatter.DATE_PATTERN, Locale.US).format(calendar.time))
    }
}
