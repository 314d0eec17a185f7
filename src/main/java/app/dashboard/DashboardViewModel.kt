package app.dashboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import app.util3.FileUtils
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import executor.AppExecutors

/**
 * The dashboard header: the current expense book's name and logo, shown on the company card.
 */
class DashboardViewModel(@JvmField val activity: DashboardActivity) {
    @JvmField
    val titleField = ObservableField<String>()
    @JvmField
    val avatarField = ObservableField<Bitmap>()

    /** Reads the current company on the executor and updates the header. */
    fun loadCompany() {
        AppExecutors.executor.submit(LoadCompanyTask())
    }

    inner class LoadCompanyTask : Runnable {
        override fun run() {
            val company = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2) ?: return
            titleField.set(company.companyName)
            if (FileUtils.fileExists(company.companyLogo)) {
                avatarField.set(BitmapFactory.decodeFile(company.companyLogo))
            } else {
                avatarField.set(null)
            }
        }
    }
}
