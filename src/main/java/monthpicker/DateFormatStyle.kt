package monthpicker

/**
 * How [MonthPickerDialog] names the months: LONG "January", SHORT "Jan".
 */
enum class DateFormatStyle {
    SHORT,
    LONG
}
