/*
 * Drives the dashboard that AppRun reaches through the launcher start and splash. It checks the
 * bottom navigation, the end-side drawer, the add button, back handling, and the one-time seeding
 * of the current book's categories and payment modes. Navigation is read from the activity's nav
 * controller. Database checks run off the main thread through AppRun.bg, while waitUntil keeps the
 * main looper running between polls.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerFragment
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRun

/** The dashboard as its activity sets it up, and the seeding of the current book. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @After
    fun close() = AppRun.closeDb()

    @Test
    fun dashboardShowsHomeTabDrawerAndFab() {
        val dashboard = AppRun.launchToDashboard()
        val menu = dashboard.binding.bottomNavigation.menu
        assertEquals(5, menu.size())
        // Of the five menu items, the one at index 4 is disabled, so changing the menu's order or
        // count breaks this check.
        assertFalse(menu.getItem(4).isEnabled)
        assertEquals(R.id.homeFragment, dashboard.navController.currentDestination!!.id)

        dashboard.binding.logoImage.performClick()
        // The drawer slides in while the window draws; draw frames until it has settled.
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Sixty frames of 16 ms move the looper clock on by 960 ms. Each draw lets the drawer
        // layout step its slide until the drawer counts as open.
        repeat(60) { AppRun.idleFor(16); dashboard.window.decorView.draw(canvas) }
        assertTrue(dashboard.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        val drawer = dashboard.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        val rows = drawer.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(10, rows.adapter!!.itemCount)

        dashboard.binding.addButton.performClick()
        assertEquals(AddTransactionActivity::class.java.name, AppRun.nextStarted().component!!.className)
    }

    @Test
    fun backFromAnotherTabReturnsHome() {
        val dashboard = AppRun.launchToDashboard()
        dashboard.binding.bottomNavigation.findViewById<View>(R.id.budgets).performClick()
        AppRun.idleFor(100)
        assertEquals(R.id.budgetsFragment, dashboard.navController.currentDestination!!.id)
        // Back from a tab other than home goes to the home destination instead of finishing the
        // activity, which isFinishing confirms.
        dashboard.onBackPressed()
        AppRun.idleFor(100)
        assertEquals(R.id.homeFragment, dashboard.navController.currentDestination!!.id)
        assertFalse(dashboard.isFinishing)
    }

    @Test
    fun currentBookGetsDefaultCategoriesAndPaymentModesOnce() {
        AppRun.launchToDashboard()
        // Seeding runs in the background after the dashboard opens, so the totals are polled: 18
        // categories and 7 payment modes.
        AppRun.waitUntil("seeded rows") {
            AppRun.bg { AppRun.db().categoryDao().list().size == 18 && AppRun.db().paymentModeDao().list().size == 7 }
        }
        val expenseCategories = AppRun.bg { AppRun.db().categoryDao().list(1).size }
        assertEquals(14, expenseCategories)

        // A second launch drops the database instance and opens it again. After the sleep lets any
        // seeding task run, the counts must still be 18 and 7, so seeding does not repeat for a
        // book that already has rows.
        AppRun.launchToDashboard()
        Thread.sleep(500)
        AppRun.idleFor(100)
        assertEquals(18, AppRun.bg { AppRun.db().categoryDao().list().size })
        assertEquals(7, AppRun.bg { AppRun.db().paymentModeDao().list().size })
    }
}
