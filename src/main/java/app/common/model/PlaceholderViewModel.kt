/*
 * A list item with no members; TransactionAdapter maps its class to a layout.
 */
package app.common.model

import recycler.ListItem

class PlaceholderViewModel : ListItem {
}
