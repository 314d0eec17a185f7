package goalslist

import com.lanvevan.myexpense.expense.goals.GoalsFragment
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company

/**
 * Posted to the UI thread once the current book is known: observes the book's goals, each
 * change rebuilding the Goals tab rows through [loader]. [kind] 0 is the only variant.
 */
class CompanyGoalsTask(
    val fragment: GoalsFragment,
    val company: Company,
    val kind: Int,
    val loader: GoalsFragment.GoalsLoader
) : Runnable {
    override fun run() {
        fragment.goalsLiveData = AppRoomDatabase.getInstance(fragment.requireContext()).goalDao()
            .goalList(company.companyId)
        fragment.goalsLiveData.observe(
            fragment.viewLifecycleOwner,
            GoalsFragment.GoalsObserver(GoalsChangeHandler(kind, loader))
        )
    }
}
