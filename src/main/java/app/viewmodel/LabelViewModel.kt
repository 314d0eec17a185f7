package app.viewmodel

import recycler.ListItem

/**
 * A divider heading row (layout heading_divider_item); it binds no values.
 */
class LabelViewModel : ListItem
