/*
 * Builds the company profile view model for the activity, and the !! throws NullPointerException
 * when no color view is passed.
 */
package app.company

import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.myexpense.expense.company.CompanyProfileActivity

class CompanyProfileController(val activity: CompanyProfileActivity, colorView: RecyclerView?) {

    val viewModel =
        CompanyProfileViewModel(
            activity,
            colorView!!
        )
}
