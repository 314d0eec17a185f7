/*
 * Backs the date-range bottom sheet and the custom-range dialog it opens. For options 1 to 5,
 * select builds a DateRange from today's date and DateFormatter's month bounds, then closes the
 * sheet and notifies the listener. For option 6 it inflates the custom dialog bound to this
 * object, and the two picker listeners fill startDate and endDate and their labels.
 */
package daterange

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.DateRangeBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.myexpense.R
import app.date.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * State of the date-range bottom sheet: the option chosen ([position]), and for a custom range the
 * two picked dates with their labels. A chosen range goes to [callback]; [dialog] is the sheet and
 * [sheet] the custom-range dialog opened from it.
 */
class SheetCallback(
    @JvmField val context: Context,
    @JvmField val position: Int,
    @JvmField val callback: DateRangeListener,
    @JvmField val dialog: BottomSheetDialog,
) {
    /**
     * The sheet passes a 0-based index and the range type is 1-based, the reverse of
     * DateRange.position. For example, index 2 gives type 3.
     */
    @JvmField
    val rangeType = ObservableInt(position + 1)
    @JvmField
    val startLabel = ObservableField("Start date")
    @JvmField
    val endLabel = ObservableField("End date")
    /**
     * Stays 0 until the start picker reports a date.
     */
    @JvmField
    var startDate: Long = 0L
    @JvmField
    var endDate: Long = 0L
    @JvmField
    var sheet: Dialog? = null

    @JvmField
    val startDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val calendar = Calendar.getInstance()
        // Calendar.set leaves the milliseconds of the current moment, which is why the next line
        // zeroes them so the start is exactly midnight.
        calendar.set(year, month, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        startDate = calendar.timeInMillis
        // Uses a fixed US locale, so month abbreviations are English whatever the device language.
        // For example, 5 March 2024 shows as "05 Mar 24".
        startLabel.set(SimpleDateFormat("dd MMM yy", Locale.US).format(calendar.time))
    }

    @JvmField
    val endDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val calendar = Calendar.getInstance()
        // Takes the last millisecond of the picked day, so a range ending on that day includes
        // every time on it.
        calendar.set(year, month, day, 23, 59, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        endDate = calendar.timeInMillis
        endLabel.set(SimpleDateFormat("dd MMM yy", Locale.US).format(calendar.time))
    }

    /**
     * Called by the sheet's options. Types 1-5 are computed here and returned at once; type 6 opens
     * the custom-range dialog, whose save button returns the range.
     */
    fun select(type: Int) {
        // This returns before the code below runs, so the bottom sheet stays open, rangeType is
        // unchanged and the listener is not called yet.
        if (type == 6) {
            val binding = DataBindingUtil.inflate<DateRangeBaseBinding>(
                LayoutInflater.from(context), R.layout.custom_date_range_dialog, null, false
            )
            // Binding this object lets the layout read the labels and date listeners and call back
            // into it.
            binding.setViewModel(this)
            val customDialog = Dialog(context)
            customDialog.setContentView(binding.root)
            sheet = customDialog
            customDialog.show()
            return
        }
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val dateRange = DateRange()
        dateRange.type = type
        when (type) {
            1 -> {
                dateRange.startDate = DateFormatter.getMonthStart(year, month)
                dateRange.endDate = DateFormatter.getMonthEnd(year, month)
            }
            2 -> {
                // Calendar.add rolls the year over. For example, in January 2024 this yields
                // December 2023.
                calendar.add(Calendar.MONTH, -1)
                dateRange.startDate = DateFormatter.getMonthStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
                dateRange.endDate = DateFormatter.getMonthEnd(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
            }
            3 -> {
                // Goes back two months so that, with the current month, three calendar months are
                // covered. For example, in March 2024 the range runs from 1 January to 31 March.
                calendar.add(Calendar.MONTH, -2)
                dateRange.startDate = DateFormatter.getMonthStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
                dateRange.endDate = DateFormatter.getMonthEnd(year, month)
            }
            4 -> {
                dateRange.startDate = DateFormatter.getMonthStart(year, Calendar.JANUARY)
                dateRange.endDate = DateFormatter.getMonthEnd(year, Calendar.DECEMBER)
            }
            else -> {
                dateRange.startDate = 0L
                dateRange.endDate = Long.MAX_VALUE
            }
        }
        // The sheet's selection is updated and the sheet closed before the listener runs, so the
        // listener sees a closed sheet.
        rangeType.set(type)
        dialog.dismiss()
        callback.onFilterChanged(dateRange)
    }
}
