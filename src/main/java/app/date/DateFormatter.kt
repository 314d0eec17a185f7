package app.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers shared by the app. Stored values use these forms (US locale, English month
 * names): a date is "dd MMMM yyyy", a time "hh:mm aa", and a save stamp (currentDateTime)
 * "dd MMMM yyyy hh:mm aa" (date + " " + time, as the report parses them). The other names are
 * the same helpers under the names different callers use.
 */
object DateFormatter {
    const val DATE_PATTERN = "dd MMMM yyyy"
    const val TIME_PATTERN = "hh:mm aa"
    const val DATE_TIME_PATTERN = "$DATE_PATTERN $TIME_PATTERN"

    private fun now(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())

    /** Today in the stored date form. */
    @JvmStatic
    fun currentDate(): String = now(DATE_PATTERN)

    @JvmStatic
    fun today(): String = currentDate()

    /** The current time in the stored time form. */
    @JvmStatic
    fun currentTime(): String = now(TIME_PATTERN)

    /** The save stamp: current date and time. */
    @JvmStatic
    fun currentDateTime(): String = now(DATE_TIME_PATTERN)

    @JvmStatic
    fun getCurrentDateTime(): String = currentDateTime()

    @JvmStatic
    fun now(): String = currentDateTime()

    /** Stamp for file names: day, month, year, hour, minute, second. */
    @JvmStatic
    fun timestamp(): String = now("ddMMyyyy_HHmmss")

    @JvmStatic
    fun getTimestamp(): String = timestamp()

    /** Day stamp for file names. */
    @JvmStatic
    fun dateStamp(): String = now("ddMMyyyy")

    /**
     * Re-formats a stored date ("dd MMMM yyyy") with [pattern]; a value that is not in the
     * stored form is returned unchanged (null as "").
     */
    @JvmStatic
    fun format(date: String?, pattern: String): String {
        if (date == null) return ""
        return try {
            val parsed = SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date)
            if (parsed == null) date else SimpleDateFormat(pattern, Locale.US).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    @JvmStatic
    fun convert(date: String?, pattern: String): String = format(date, pattern)

    /** First millisecond of [month] (0-based, as Calendar) of [year]. */
    @JvmStatic
    fun getMonthStart(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1, 0, 0, 0)
        return calendar.timeInMillis
    }

    /** Last millisecond of [month] (0-based) of [year]. */
    @JvmStatic
    fun getMonthEnd(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1, 0, 0, 0)
        calendar.add(Calendar.MONTH, 1)
        return calendar.timeInMillis - 1
    }
}
