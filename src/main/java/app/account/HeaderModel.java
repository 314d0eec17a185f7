package app.account;

import recycler.ListItem;

/**
 * Model of the second investment-account card (layout open_dhan_account_item). Nothing creates
 * one and the binding reads no field of it, so it carries none.
 */
public final class HeaderModel implements ListItem {
}
