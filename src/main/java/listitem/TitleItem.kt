package listitem

import title.TitleViewModel

/**
 * The heading row of a list is the same class as title.TitleViewModel (layout heading_start_item).
 */
typealias TitleItem = TitleViewModel

/** A heading row showing [title]. */
fun TitleItem(title: String): TitleItem = TitleViewModel().apply { this.title.set(title) }
