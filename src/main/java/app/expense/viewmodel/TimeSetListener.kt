package app.expense.viewmodel

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.date.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Time picker listener of the reminder form: keeps the picked hour and minute and shows today's
 * date at that time (DateFormatter.DATE_TIME_PATTERN) as the reminder's date text.
 */
class TimeSetListener(private val viewModel: AddTransactionViewModel) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        viewModel.hourOfDay = hourOfDay
        viewModel.minute = minute
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        viewModel.date.set(SimpleDateFormat(DateFormatter.DATE_TIME_PATTERN, Locale.US).format(calendar.time))
    }
}
