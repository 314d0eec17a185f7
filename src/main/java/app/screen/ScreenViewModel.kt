package app.screen

import android.app.Activity
import app.common.ui.ActionHandler
import com.lanvevan.myexpense.R

/**
 * State of a toolbar list screen with an add button (the tags screen, layout activity_tags): the
 * screen's activity and the empty state shown while the list has no rows.
 */
class ScreenViewModel(@JvmField val context: Activity) {

    @JvmField
    val emptyState = ActionHandler()

    init {
        emptyState.icon.set(R.drawable.ic_tag_24dp)
        emptyState.title.set("No tag found")
        emptyState.message.set("Add tags and group your expenses by them")
    }
}
