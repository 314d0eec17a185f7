package category

import recycler.ListItem

/**
 * Donut summary row of the report list (pie_chart_item); the binding draws it with no data of
 * its own.
 */
class CategoryViewHolder : ListItem
