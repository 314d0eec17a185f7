package daterange

/**
 * A period of the transaction list: its type (1 this month, 2 last month, 3 last three months,
 * 4 this year, 5 all, 6 custom), and its bounds as millisecond timestamps.
 */
class DateRange {
    @JvmField
    var type: Int = 1
    @JvmField
    var startDate: Long = 0L
    @JvmField
    var endDate: Long = 0L

    /** The option's index in the date-range sheet. */
    val position: Int
        get() = type - 1

    val startTime: Long
        get() = startDate

    val endTime: Long
        get() = endDate
}
