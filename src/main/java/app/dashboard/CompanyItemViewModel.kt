/*
 * Row for one company in the picker: it shows the company and, when the logo file exists, its
 * decoded logo. OpenCompanyTask marks this company as current in the database and restarts the
 * dashboard, unless it is already the current one.
 */
package app.dashboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import app.util3.FileUtils
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import recycler.ListItem

class CompanyItemViewModel(
    val activity: DashboardActivity,
    company: Company,
) : ListItem {
    @JvmField val company = ObservableField<Company>()
    @JvmField val logo = ObservableField<Bitmap>()

    init {
        this.company.set(company)
        // The logo is decoded on the constructing thread; CompanyListPresenter builds these rows
        // on its executor.
        if (FileUtils.fileExists(company.companyLogo)) {
            logo.set(BitmapFactory.decodeFile(company.companyLogo))
        }
    }

    inner class OpenCompanyTask : Runnable {
        override fun run() {
            company.get()?.let { company ->
                val existingCompany =
                    AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
                // If the company from getCurrentCompany(2) has the same id, nothing happens. If it
                // returns null, the switch still goes ahead.
                if (existingCompany != null) {
                    if (existingCompany.companyId != company.companyId) {
                        switchCompany(company)
                    }
                } else {
                    switchCompany(company)
                }
            }
        }

        /**
         * The old current flag is cleared before the new one is set, so two companies do not stay
         * marked at the same time.
         */
        fun switchCompany(company: Company) {
            // Remove current company status from previously selected company
            AppRoomDatabase.getInstance(activity).companyDao()
                .removeCurrentCompany(1)

            // Set current company for selected company
            AppRoomDatabase.getInstance(activity).companyDao()
                .updateCurrentCompany(company.companyId, 2)

            // Relaunch dashboard activity
            val intent = Intent(activity, DashboardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK closes the existing task's activities and starts a
            // fresh dashboard, which then loads with the new current company.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
