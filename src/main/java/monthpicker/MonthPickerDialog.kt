/*
 * A DialogFragment that builds an AlertDialog holding a month NumberPicker and a year NumberPicker
 * side by side. All settings are read from the arguments Bundle each time the dialog is created,
 * so they must be set before the fragment is shown. Only the OK button reports the two picker
 * values to the listener; cancelling reports nothing.
 */
package monthpicker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Dialog to pick a month and year. Arguments: "month" (0-based) and "year" to start at,
 * "min_date"/"max_date" (millis, -1 for no limit) bounding the years offered, "title" (null for
 * "Select month") and "monthFormat" (a [DateFormatStyle]). OK hands the choice to [listener].
 */
class MonthPickerDialog : DialogFragment() {

    /** Receives the picked month (0-based, as Calendar) and year. */
    interface OnMonthSelectedListener {
        fun onMonthSelected(month: Int, year: Int)
    }

    @JvmField
    var listener: OnMonthSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments, every getter below falls back to its default.
        val args = arguments ?: Bundle()
        val calendar = Calendar.getInstance()
        // The defaults are today's month and year.
        val month = args.getInt("month", calendar[Calendar.MONTH])
        val year = args.getInt("year", calendar[Calendar.YEAR])
        val minDate = args.getLong("min_date", -1L)
        val maxDate = args.getLong("max_date", -1L)
        // Falls back to LONG both when the key is missing and when it holds something other than a
        // DateFormatStyle.
        val style = args.getSerializable("monthFormat") as? DateFormatStyle ?: DateFormatStyle.LONG
        val symbols = DateFormatSymbols()
        // DateFormatSymbols returns 13 month names, the last one for calendars with a thirteenth
        // month. Only the first 12 are kept so the list matches the picker's range of 0 to 11.
        val names = (if (style == DateFormatStyle.SHORT) symbols.shortMonths else symbols.months)
            .copyOfRange(0, 12)

        val monthPicker = NumberPicker(requireContext())
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = names
        monthPicker.value = month

        val yearPicker = NumberPicker(requireContext())
        // With no limit, the range is 50 years either side of the starting year. For example,
        // starting in 2024 offers 1974 to 2074.
        yearPicker.minValue = if (minDate == -1L) year - 50 else yearOf(minDate)
        yearPicker.maxValue = if (maxDate == -1L) year + 50 else yearOf(maxDate)
        yearPicker.value = year
        // Scrolling stops at the first and last year instead of jumping from the last year back to
        // the first.
        yearPicker.wrapSelectorWheel = false

        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        layout.addView(monthPicker)
        layout.addView(yearPicker)

        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title") ?: "Select month")
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onMonthSelected(monthPicker.value, yearPicker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * Reads the year in the device's default time zone, so a limit just around midnight on New
     * Year can fall in the adjacent year.
     */
    private fun yearOf(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar[Calendar.YEAR]
    }
}
