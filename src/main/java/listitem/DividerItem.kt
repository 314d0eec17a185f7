package listitem

import recycler.ListItem

/**
 * A divider or spacer row; adapters map this class to their divider layout.
 */
class DividerItem : ListItem
