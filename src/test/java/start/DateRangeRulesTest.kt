/*
 * Checks the start and end timestamps that the date-range sheet's callback reports for each option
 * number. pick builds the callback with a fresh bottom sheet dialog and a listener that captures
 * the range, calls select, and returns the captured range. The expected values are computed from
 * the current calendar with the same month boundary helpers the app uses.
 */
package start

import app.date.DateFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import daterange.DateRange
import daterange.DateRangeListener
import daterange.SheetCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRun
import java.util.Calendar

/** The periods the date-range sheet hands to the home list. */
@RunWith(RobolectricTestRunner::class)
class DateRangeRulesTest {

    private fun pick(type: Int): DateRange {
        var picked: DateRange? = null
        val listener = object : DateRangeListener {
            override fun onFilterChanged(filter: DateRange) { picked = filter }
        }
        SheetCallback(AppRun.app(), 0, listener, BottomSheetDialog(AppRun.app())).select(type)
        // select must report synchronously. If it does not call the listener, picked stays null
        // and the !! fails the test.
        return picked!!
    }

    @Test
    fun eachOptionCoversItsMonths() {
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH]
        // Months are stepped with Calendar.add, so the year rolls back too: in January, back1 is
        // December of the previous year.
        val back2 = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }
        val back1 = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }

        val thisMonth = pick(1)
        assertEquals(DateFormatter.getMonthStart(year, month), thisMonth.startDate)
        assertEquals(DateFormatter.getMonthEnd(year, month), thisMonth.endDate)
        val lastMonth = pick(2)
        assertEquals(DateFormatter.getMonthStart(back1[Calendar.YEAR], back1[Calendar.MONTH]), lastMonth.startDate)
        assertEquals(DateFormatter.getMonthEnd(back1[Calendar.YEAR], back1[Calendar.MONTH]), lastMonth.endDate)
        val threeMonths = pick(3)
        assertEquals(DateFormatter.getMonthStart(back2[Calendar.YEAR], back2[Calendar.MONTH]), threeMonths.startDate)
        // Option 3 starts two months back and ends with this month, so it covers three months
        // counting the current one.
        assertEquals(thisMonth.endDate, threeMonths.endDate)
        val thisYear = pick(4)
        assertEquals(DateFormatter.getMonthStart(year, Calendar.JANUARY), thisYear.startDate)
        assertEquals(DateFormatter.getMonthEnd(year, Calendar.DECEMBER), thisYear.endDate)
        val all = pick(5)
        // Option 5 has no bounds: it runs from epoch 0 to Long.MAX_VALUE.
        assertEquals(0L, all.startDate)
        assertEquals(Long.MAX_VALUE, all.endDate)
        // A month ends one millisecond before the next one starts.
        assertEquals(DateFormatter.getMonthStart(year, month) - 1, DateFormatter.getMonthEnd(back1[Calendar.YEAR], back1[Calendar.MONTH]))
    }
}
