package app.dashboard

import com.lanvevan.myexpense.room.entity.Company

/**
 * Compares current company and pushes current company to the first position
 */
class CurrentCompanyComparator : Comparator<Company?> {
    override fun compare(
        o1: Company?,
        o2: Company?,
    ): Int {
        if (o1 != null && o2 != null) {
            val cur1 = o1.currentCompany
            val cur2 = o2.currentCompany
            // Sorts descending, so a larger currentCompany comes first; e.g. 2 sorts before 1.
            return cur2.compareTo(cur1)
        }

        // A null on either side compares as equal.
        return 0
    }
}
