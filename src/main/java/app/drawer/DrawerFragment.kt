/*
 * Builds the dashboard drawer's view by inflating the drawer layout, binding the account header's
 * state and filling a vertical RecyclerView with the book row, six option rows and the backup row,
 * with dividers between the groups. The header and every row share the one closeDrawer callback,
 * which acts on whatever drawerLayout holds when it is invoked, so the host can set drawerLayout
 * before or after the view is created.
 */
package app.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupViewModel2
import app.databinding.ProfileListBinding
import app.viewmodel.BackupViewModel
import app.viewmodel.CompanyViewModel
import app.viewmodel.ExpenseOption
import app.viewmodel.ExpenseOptionViewModel
import com.lanvevan.myexpense.R
import listitem.DividerItem
import recycler.ListItem
import reminder.ReminderAdapter

/**
 * Content of the dashboard's right-hand drawer: the Google-account header, then the current book's
 * row, the option rows (categories, payment modes, persons, tags, reminders, settings) and the
 * backup row. Every row closes [drawerLayout] once its click has been handled.
 */
class DrawerFragment(val kind: Int) : Fragment() {

    /**
     * The framework re-creates fragments through a no-argument constructor, and this one passes
     * kind 0.
     */
    constructor() : this(0)

    /**
     * This is a plain field that is not kept in saved state, so a re-created fragment has it null
     * until the host sets it again. While it is null, clicks do not close the drawer.
     */
    var drawerLayout: DrawerLayout? = null

    /**
     * The lambda reads drawerLayout on each call rather than capturing it once.
     */
    private val closeDrawer: () -> Unit = {
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ProfileListBinding>(
            inflater, R.layout.fragment_navigation_drawer, container, false
        )
        val activity = requireActivity()
        binding.setProfileState(BackupViewModel2(activity, closeDrawer))

        val items = ArrayList<ListItem>()
        items.add(CompanyViewModel(activity, closeDrawer))
        items.add(DividerItem())
        // The six options carry ids 1 to 6 in row order, together with their label and icon.
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(1, getString(R.string.drawer_categories), R.drawable.ic_drawer_category), closeDrawer))
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(2, getString(R.string.drawer_payment_modes), R.drawable.ic_drawer_payment_mode), closeDrawer))
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(3, getString(R.string.drawer_persons), R.drawable.ic_drawer_person), closeDrawer))
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(4, getString(R.string.drawer_tags), R.drawable.ic_drawer_tag), closeDrawer))
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(5, getString(R.string.drawer_reminders), R.drawable.ic_drawer_reminder), closeDrawer))
        items.add(ExpenseOptionViewModel(activity, ExpenseOption(6, getString(R.string.drawer_settings), R.drawable.ic_drawer_settings), closeDrawer))
        items.add(DividerItem())
        items.add(BackupViewModel(activity, getString(R.string.drawer_backup), closeDrawer))

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = ReminderAdapter(1, items)
        return binding.root
    }
}
