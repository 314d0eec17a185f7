/*
 * Orders date strings newest first by parsing both with the given format; a null argument or a
 * parse failure makes the pair compare equal.
 */
package app.common.model

import java.text.SimpleDateFormat

class DateStringComparator(val format: SimpleDateFormat) : Comparator<String> {
    override fun compare(
        o1: String?,
        o2: String?,
    ): Int {
        var result = 0
        if (o1 != null && o2 != null) {
            try {
                val d1 = format.parse(o1)
                val d2 = format.parse(o2)
                // Comparing d2 to d1 reverses natural order, giving descending dates.
                result = d2.compareTo(d1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
