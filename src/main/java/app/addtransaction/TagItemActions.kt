package app.addtransaction

import android.view.View

/**
 * Close icon of a tag chip on a transaction form: takes the tag off the form. kind is the only
 * kind TagItem passes (0).
 */
class TagItemActions(private val kind: Int, private val item: TagItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.callback.onTagSelected(item.tagId)
    }
}
