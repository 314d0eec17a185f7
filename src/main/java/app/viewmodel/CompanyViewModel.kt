package app.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import app.util3.FileUtils
import com.lanvevan.myexpense.room.AppRoomDatabase
import executor.AppExecutors
import recycler.ListItem

/**
 * The drawer's company row: the current expense book's name and logo (a click opens its profile);
 * [gotoAddScreen] runs after the click (it closes the drawer).
 */
class CompanyViewModel(
    @JvmField val context: Activity,
    private val onClose: () -> Unit,
) : ListItem {
    @JvmField
    val name = ObservableField<String>()
    @JvmField
    val image = ObservableField<Bitmap>()

    init {
        AppExecutors.executor.submit(LoadCompanyTask())
    }

    fun gotoAddScreen() {
        onClose()
    }

    inner class LoadCompanyTask : Runnable {
        override fun run() {
            val company = AppRoomDatabase.getInstance(context).companyDao().getCurrentCompany(2) ?: return
            name.set(company.companyName)
            if (FileUtils.fileExists(company.companyLogo)) {
                image.set(BitmapFactory.decodeFile(company.companyLogo))
            }
        }
    }
}
