package app.goals.add

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The goal form's target-date picker callback: stores the picked day, month (0-based), year and
 * timestamp in the form and shows the date in the stored form ("dd MMMM yyyy").
 */
class GoalFormHandler(private val model: GoalFormModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        model.targetDay = dayOfMonth
        model.targetMonth = month
        model.targetYear = year
        model.targetTimestamp = calendar.timeInMillis
        model.targetDateField.set(SimpleDateFormat(app.date.DateFormatter.DATE_PATTERN, Locale.US).format(calendar.time))
    }
}
