package app.shopping.add

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The shopping list form's date picker callback: stores the picked day, month (0-based), year
 * and timestamp and shows the date in the stored form ("dd MMMM yyyy").
 */
class ShoppingChangeListener(private val model: AddShoppingViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        model.dateDay = dayOfMonth
        model.dateMonth = month
        model.dateYear = year
        model.dateTimestamp = calendar.timeInMillis
        model.date.set(SimpleDateFormat(app.date.DateFormatter.DATE_PATTERN, Locale.US).format(calendar.time))
    }
}
