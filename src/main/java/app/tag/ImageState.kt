package app.tag

import android.app.Activity
import androidx.databinding.ObservableField
import com.lanvevan.myexpense.room.entity.Tag
import recycler.ListItem

/**
 * One row of the tags screen (layout tag_item): the tag, the screen's activity and its mode
 * (4 = pick a tag for the caller).
 */
class ImageState(val activity: Activity, tag: Tag, val mode: Int) : ListItem {
    val tagField = ObservableField<Tag>()

    init {
        tagField.set(tag)
    }
}
