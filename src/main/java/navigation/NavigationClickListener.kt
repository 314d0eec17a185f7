package navigation

import android.app.Activity
import android.view.View

/**
 * Toolbar navigation (back/close) click: finishes the activity. [kind] is the variant number
 * some screens pass; every variant only closes the screen.
 */
class NavigationClickListener @JvmOverloads constructor(
    @JvmField val activity: Activity,
    @JvmField val kind: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
