/*
 * Checks the app's launcher start under Robolectric. Each test starts the start activity with the
 * launcher intent, lets the 300 ms splash delay pass, and reads which activity it asks for next.
 * Book rows are then read off the main thread, and the database singleton is closed after every
 * test.
 */
package start

import android.content.Intent
import com.lanvevan.myexpense.appstart.AppStartActivity
import com.lanvevan.myexpense.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRun

/** The launcher start creates the default book on the first launch only. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun close() = AppRun.closeDb()

    private fun launch(): Intent {
        AppRun.start(AppStartActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.idleFor(300)
        return AppRun.nextStarted()
    }

    @Test
    fun firstLaunchInsertsTheDefaultBookThenOpensTheDashboard() {
        val next = launch()
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // The whole flag value is compared, so any extra flag fails the test. With CLEAR_TASK the
        // start screen is not left under the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        val books = AppRun.bg { AppRun.db().companyDao().list }
        assertEquals(1, books.size)
        assertEquals("myExpense", books[0].companyName)
        assertEquals(2, books[0].currentCompany)
        assertEquals("#448aff", books[0].colorOne)
    }

    @Test
    fun secondLaunchFindsTheBookAndOpensTheDashboardDirectly() {
        // The first launch inserts the book. The second launch must find it and not insert
        // another, so the count stays at 1.
        launch()
        val next = launch()
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertEquals(1, AppRun.bg { AppRun.db().companyDao().list }.size)
    }
}
