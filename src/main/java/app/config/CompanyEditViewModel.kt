/*
 * Backs the company edit screen: it loads the company flagged current (value 2) on the shared
 * executor and mirrors its fields, logo and signature into bindable fields. SaveCompanyTask writes
 * the edited values back into that same Company object, replaces its logo file, updates the row
 * and opens the dashboard as a fresh task. DeleteCompanyTask removes a company, makes the first
 * remaining row current when no current one is left, and restarts the activity. The color picker
 * list is rebuilt when a color type is chosen and again once the company loads.
 */
package app.config

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorAdapter
import app.color.ColorItem
import app.color.ColorSelectListener
import executor.AppExecutors
import app.date.DateFormatter
import recycler.ListItem
import app.util2.ActivityUtil
import app.util3.ColorListUtils
import app.util3.FileUtils
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.expense.company.edit.CompanyEditActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company
import java.io.File

class CompanyEditViewModel(val activity: CompanyEditActivity, colorView: RecyclerView) : ColorSelectListener {

    /**
     * Stays null until LoadCompanyTask finds a current company, and while it is null
     * SaveCompanyTask does nothing.
     */
    val company = ObservableField<Company>()
    val logoBitmap = ObservableField<Bitmap>()
    val signatureBitmap = ObservableField<Bitmap>()
    /**
     * Holds the signature file path, or "" when there is none, and save writes it back unchanged
     * as ownerSignature.
     */
    val signature = ObservableField<String>("")
    val hasSignature = ObservableBoolean(false)
    val ownerName = ObservableField<String>("")
    val mobileNumber = ObservableField<String>("")
    val fullAddress = ObservableField<String>("")
    val category = ObservableField<String>("")
    val type = ObservableField<String>("")
    val gstNumber = ObservableField<String>("")
    val accountHolderName = ObservableField<String>("")
    val ifscCode = ObservableField<String>("")
    val accountNumber = ObservableField<String>("")
    val companyNameField = ObservableField<String>()
    val companyNameDraft = ObservableField<String?>()
    val colorAdapter = ColorAdapter(mutableListOf<ListItem>())

    init {
        // Setup color selection RecyclerView
        colorView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        colorView.adapter = colorAdapter
        // This list is replaced by one built for the company's stored color type once
        // LoadCompanyTask finishes.
        colorAdapter.items = ColorListUtils.createColorList(this)
        colorAdapter.notifyDataSetChanged()
        // Load company
        AppExecutors.executor.submit(LoadCompanyTask())
        // Listen for company name changes
        companyNameField.addOnPropertyChangedCallback(CompanyEditNameCallback(this))
    }

    override fun onColorSelected(colorType: Int) {
        colorAdapter.items = ColorListUtils.createColorListFor(colorType, this)
        colorAdapter.notifyDataSetChanged()
    }

    inner class LoadCompanyTask : Runnable {
        override fun run() {
            // When no row is flagged 2, every bindable field keeps its initial value and the color
            // list stays as built in init.
            val company = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            if (company != null) {
                this@CompanyEditViewModel.company.set(company)
                // A missing file leaves logoBitmap null, and save then stores an empty logo path.
                if (FileUtils.fileExists(company.companyLogo)) {
                    logoBitmap.set(BitmapFactory.decodeFile(company.companyLogo))
                } else logoBitmap.set(null)
                if (FileUtils.fileExists(company.ownerSignature)) {
                    val bmp = BitmapFactory.decodeFile(company.ownerSignature)
                    hasSignature.set(true)
                    signatureBitmap.set(bmp)
                    signature.set(company.ownerSignature)
                } else {
                    hasSignature.set(false)
                    signatureBitmap.set(null)
                    signature.set("")
                }
                companyNameField.set(company.companyName)
                ownerName.set(company.ownerName)
                mobileNumber.set(company.mobileNumber)
                fullAddress.set(company.fullAddress)
                category.set(company.category)
                type.set(company.type)
                gstNumber.set(company.gstNumber)
                accountHolderName.set(company.accountHolderName)
                ifscCode.set(company.ifscCode)
                accountNumber.set(company.accountNumber)
                // The field sets above run on the executor thread, but the adapter change and the
                // notify are posted to the UI thread.
                activity.runOnUiThread {
                    colorAdapter.items = ColorListUtils.createColorListFor(
                        company.colorType,
                        this@CompanyEditViewModel
                    )
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    inner class SaveCompanyTask : Runnable {
        override fun run() {
            val company = this@CompanyEditViewModel.company.get()
            if (company != null) {
                // The old logo file is deleted on every save, even when the logo is unchanged,
                // because the in-memory bitmap is written again under a new name.
                if (FileUtils.fileExists(company.companyLogo)) {
                    FileUtils.deleteFile(File(company.companyLogo))
                }
                if (logoBitmap.get() != null) {
                    // The name embeds the current milliseconds, such as
                    // company_logo_1700000000000.png, so each save gets a distinct path. The
                    // directory string is joined without a separator, so it must already end with
                    // one.
                    val newLogo = "${FileUtils.getImageDirectory(activity)}company_logo_${System.currentTimeMillis()}.png"
                    // The bitmap is written on its own thread while the new path is stored at
                    // once, so the row can be updated before the file exists.
                    Thread(
                        SaveBitmapTask(
                            this,
                            logoBitmap.get(),
                            0,
                            newLogo
                        )
                    ).start()
                    company.companyLogo = newLogo
                } else company.companyLogo = ""
                company.currentDateTime = DateFormatter.currentDateTime()
                // The !! throws if the name field was never set, and trim strips edge characters
                // at or below a space.
                company.companyName = companyNameField.get()!!.trim { it <= ' ' }
                company.ownerName = ownerName.get()
                company.mobileNumber = mobileNumber.get()
                company.fullAddress = fullAddress.get()
                company.category = category.get()
                company.type = type.get()
                company.gstNumber = gstNumber.get()
                company.accountHolderName = accountHolderName.get()
                company.ifscCode = ifscCode.get()
                company.accountNumber = accountNumber.get()
                company.ownerSignature = signature.get()
                // This is the same first-company rule as on creation: with no rows stored, the
                // company is flagged current.
                if (AppRoomDatabase.getInstance(activity).companyDao().companyCount == 0) {
                    company.currentCompany = 2
                }
                // The first selected color is used, and with none selected the stored color fields
                // stay as they were.
                for (item in colorAdapter.items) {
                    if (item is ColorItem && item.selected.get()) {
                        company.colorOne = item.colorOne.get()
                        company.colorType = item.colorType.get()!!
                        break
                    }
                }
                // This updates rather than inserts, so it depends on the Company object that
                // LoadCompanyTask read, including its id.
                AppRoomDatabase.getInstance(activity).companyDao().update(company)
                val intent = Intent(activity, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }

    inner class DeleteCompanyTask(val company: Company) : Runnable {
        override fun run() {
            AppRoomDatabase.getInstance(activity).companyDao().delete(company)
            // A new current company is picked only when the deleted one was current and others
            // remain. For example, deleting the current one of three companies flags the first of
            // the two left with 2. When nothing remains, no row is current.
            if (AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2) == null &&
                AppRoomDatabase.getInstance(activity).companyDao().companyCount > 0
            ) {
                val firstCompany = AppRoomDatabase.getInstance(activity).companyDao().firstRow
                if (firstCompany != null) {
                    AppRoomDatabase.getInstance(activity).companyDao()
                        .updateCurrentCompany(firstCompany.companyId, 2)
                }
            }
            // The restart happens on every path, including when no company is promoted.
            ActivityUtil.restart(activity)
        }
    }
}
