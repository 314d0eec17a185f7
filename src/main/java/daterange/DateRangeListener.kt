package daterange

/**
 * Told when the user picks another period in the date-range sheet.
 */
interface DateRangeListener {
    fun onFilterChanged(filter: DateRange)

    fun onDateRangeChanged(dateRange: DateRange) = onFilterChanged(dateRange)

    fun onSelected(dateRange: DateRange) = onFilterChanged(dateRange)
}
