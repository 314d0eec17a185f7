/*
 * Implements ListItem with no state or behaviour of its own.
 */
package app.company

import recycler.ListItem

class PlaceholderListItem : ListItem {
}
