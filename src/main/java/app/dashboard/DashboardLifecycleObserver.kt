package app.dashboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import category.DefaultCategoryLoader
import com.lanvevan.myexpense.dashboard.DashboardActivity
import paymentmodes.DefaultPaymentModeRunner

/**
 * Follows the dashboard's lifecycle: on create it seeds the current book's default categories and
 * payment modes (each loader does nothing when the book already has some); on resume it (re)loads
 * the header, since the book may have been edited or switched meanwhile.
 */
class DashboardLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val activity = owner as DashboardActivity
        DefaultCategoryLoader(activity).run()
        DefaultPaymentModeRunner(activity).run()
    }

    override fun onResume(owner: LifecycleOwner) {
        (owner as DashboardActivity).viewModel.loadCompany()
    }
}
