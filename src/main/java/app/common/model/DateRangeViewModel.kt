/*
 * List item that shows the chosen date range as text. The label is built in init and rebuilt by
 * updateLabel each time dateRange is replaced, which DateRangeSelectionListener does in that
 * order. It can also be set from the distinct dates of a transaction list.
 */
package app.common.model

import android.content.Context
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Transaction
import app.date.DateFormatter
import daterange.DateRange
import daterange.DateRangeListener
import recycler.ListItem
import java.util.Collections
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateRangeViewModel(
    @JvmField val context: Context,
    mDateRange: DateRange,
    val listener: DateRangeListener,
) : ListItem {
    var dateRange = mDateRange
    @JvmField val dateLabel = ObservableField<String>()

    init {
        updateLabel()
    }

    fun updateLabel() {
        // Types 1 and 2 show only the month and year of startTime. Type 5 ignores the stored range
        // and shows today's date. Every other type shows both ends as "dd MMM yy - dd MMM yy".
        when (dateRange.type) {
            1, 2 -> {
                val label = SimpleDateFormat("MMMM yyyy", Locale.US).format(Date(dateRange.startTime))
                dateLabel.set(label)
            }

            5 -> {
                val calendar = Calendar.getInstance()
                val label = SimpleDateFormat("dd MMM yy", Locale.US).format(calendar.time)
                dateLabel.set(label)
            }

            else -> {
                val startDate = SimpleDateFormat("dd MMM yy", Locale.US).format(Date(dateRange.startTime))
                val endDate = SimpleDateFormat("dd MMM yy", Locale.US).format(Date(dateRange.endTime))
                val label = "$startDate - $endDate"
                dateLabel.set(label)
            }
        }
    }

    /**
     * Builds the label from the entries' own date strings rather than from dateRange; with no
     * entries the label keeps its previous text.
     */
    fun updateLabelFromEntries(entries: List<Transaction>) {
        val dates = ArrayList<String>()
        entries.forEach { transaction ->
            if (!dates.contains(transaction.date)) {
                dates.add(transaction.date)
            }
        }
        if (dates.size > 0) {
            //Based on number of dates, need to set the date range
            val format = SimpleDateFormat("dd MMMM yyyy", Locale.US)
            // DateStringComparator sorts newest first, so index 0 holds the latest date and the
            // last index holds the earliest; pairs that fail to parse with this pattern compare as
            // equal.
            Collections.sort(dates, DateStringComparator(format))

            val size = dates.size
            if (size == 1) {
                val date = DateFormatter.convert(dates[0], "dd MMM yy")
                dateLabel.set(date)
            } else {
                // The label reads earliest to latest: with three dates the sorted list is latest,
                // middle, earliest, so start takes index 2 and end takes index 0.
                val dateEnd = dates.lastIndex
                val start = DateFormatter.convert(dates[dateEnd], "dd MMM yy")
                val end = DateFormatter.convert(dates[0], "dd MMM yy")
                val label = "$start - $end"
                dateLabel.set(label)
            }
        }
    }

}
