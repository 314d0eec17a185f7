/*
 * Backs the company creation screen with bindable name, error and default fields and a horizontal
 * color picker, and it loads the existing company names on the shared executor. Choosing a color
 * type rebuilds the picker list around that type. SaveCompanyTask copies the trimmed name and the
 * selected color into a Company, inserts it, and opens the dashboard as a fresh task.
 */
package app.company

import android.content.Intent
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
import app.util3.ColorListUtils
import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.expense.company.CompanyProfileActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Company

class CompanyProfileViewModel(val activity: CompanyProfileActivity, colorRecyclerView: RecyclerView): ColorSelectListener {

    val companyName = ObservableField<String>()
    val nameError = ObservableField<String>()
    val isDefault = ObservableBoolean(false)
    val colorAdapter = ColorAdapter(mutableListOf<ListItem>())
    var company: Company?= null
    /**
     * Stays null until LoadCompanyNamesTask completes, and it is assigned from the executor
     * thread.
     */
    var companyNames: List<String>? = null

    init{
        // This load runs alongside the rest of init, so companyNames may still be null right after
        // construction.
        AppExecutors.executor.submit(LoadCompanyNamesTask())
        colorRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        colorRecyclerView.adapter = colorAdapter
        company = Company()
        colorAdapter.items = ColorListUtils.createColorList(this)
        colorAdapter.notifyDataSetChanged()
        // From here on, typing a non-empty name clears nameError through the callback.
        companyName.addOnPropertyChangedCallback(CompanyNameChangeCallback(this))
    }

    override fun onColorSelected(colorType: Int) {
        colorAdapter.items = ColorListUtils.createColorListFor(colorType, this)
        colorAdapter.notifyDataSetChanged()
    }

    inner class LoadCompanyNamesTask : Runnable{
        override fun run() {
            companyNames = AppRoomDatabase.getInstance(activity).companyDao().companyNameList
        }
    }

    inner class SaveCompanyTask : Runnable{

        override fun run() {
            if (company == null) company = Company()
            company!!.currentDateTime = DateFormatter.currentDateTime()
            // The !! throws if the name was never set, and trim drops edge characters at or below
            // a space, so "  Acme \n" becomes "Acme".
            company!!.companyName = companyName.get()!!.trim { it <= ' ' }
            // The first company stored gets currentCompany = 2, the value the edit screen later
            // looks up with getCurrentCompany(2).
            if (AppRoomDatabase.getInstance(activity).companyDao().companyCount == 0)  company!!.currentCompany = 2
            // The first selected ColorItem wins, and with none selected the Company keeps its
            // default color fields.
            for (item in colorAdapter.items) {
                if (item is ColorItem) {
                    if (item.selected.get()) {
                        company!!.colorOne = item.colorOne.get()
                        company!!.colorType = item.colorType.get()!!
                        break
                    }
                }
            }
            AppRoomDatabase.getInstance(activity).companyDao().insert(company)
            val intent = Intent(activity, DashboardActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back from the
            // dashboard does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }
}
