/*
 * Hosts the dashboard screen: it inflates the layout, binds a DashboardViewModel, connects the
 * bottom navigation to the NavController of the nav host fragment, and adds a right-side drawer
 * fragment. The lateinit binding and navController are assigned only in onCreate, so navigateTo
 * and onBackPressed rely on onCreate having run. Back presses first close the end drawer, then
 * finish on the home destination, and otherwise send the user back to home through the bottom
 * navigation.
 */
package com.lanvevan.myexpense.dashboard

import app.dashboard.DashboardItemSelectedListener
import app.dashboard.DashboardLifecycleObserver
import app.dashboard.DashboardViewModel
import app.dashboard.LogoClickListener
import app.menu.MenuActions
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import android.os.Bundle
import base.BaseActivity
import app.databinding.MainScreenBinding
import app.drawer.DrawerFragment
import com.lanvevan.myexpense.R

class DashboardActivity : BaseActivity() {

    companion object {
        val INITIAL_VALUE = 0
    }

    lateinit var binding: MainScreenBinding
    lateinit var viewModel: DashboardViewModel
    lateinit var navController: NavController

    override fun getHostFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    /**
     * Navigation happens only when the target differs from the current destination, so tapping the
     * item already shown does not push another copy onto the back stack; the !! throws if the
     * controller has no current destination.
     */
    fun navigateTo(id: Int) {
        if (navController.currentDestination!!.id != id) {
            navController.navigate(id)
        }
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerVisible(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            // On any destination other than home, back resets MenuActions.selectedPosition to 1
            // and selects the home item, so the item-selected listener performs the return instead
            // of popping the stack.
            when (navController.currentDestination!!.id) {
                R.id.homeFragment -> finish()

                else -> {
                    MenuActions.selectedPosition = 1
                    binding.bottomNavigation.selectedItemId = R.id.home
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This call both sets the content view and returns the binding, so it must come before any
        // use of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)

        viewModel = DashboardViewModel(this)
        binding.setNavigationState(viewModel)

        val companyObserver = DashboardLifecycleObserver()
        lifecycle.addObserver(companyObserver)

        // clear the bottom navigation background
        binding.bottomNavigation.background = null
        // Disables the fifth menu entry (index 4); getItem throws if the menu has fewer than five
        // items.
        binding.bottomNavigation.menu.getItem(4).setEnabled(false)

        // The !! and cast fail fast if the layout lacks a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)!! as NavHostFragment
        navController = navHostFragment.navController
        val appBarConfiguration =
            AppBarConfiguration.Builder(
                navController.graph
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        binding.bottomNavigation.setupWithNavController(navController)
        // This replaces the single item-selected listener that setupWithNavController installed on
        // the line above, so selections reach DashboardItemSelectedListener; the order of these
        // calls matters.
        binding.bottomNavigation.setOnItemSelectedListener(DashboardItemSelectedListener(this))
        // Selecting home after the listener is set routes the initial selection through
        // DashboardItemSelectedListener as well.
        binding.bottomNavigation.selectedItemId = R.id.home

        // add the right side drawer content
        val drawerFragment = DrawerFragment(0)
        val bundle = Bundle()
        // The drawer fragment is given the drawer layout and an empty argument bundle before it is
        // added into drawerContainer.
        drawerFragment.drawerLayout = binding.drawerLayout
        drawerFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.drawerContainer, drawerFragment)
            .commit()

        binding.logoImage.setOnClickListener(LogoClickListener(this))
    }

}
