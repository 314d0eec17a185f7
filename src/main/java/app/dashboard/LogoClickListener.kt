package app.dashboard

import android.view.View
import androidx.core.view.GravityCompat
import com.lanvevan.myexpense.dashboard.DashboardActivity

/**
 * The dashboard's menu icon: opens the right-hand drawer.
 */
class LogoClickListener(val activity: DashboardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.END)
    }
}
