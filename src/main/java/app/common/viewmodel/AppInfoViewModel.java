package app.common.viewmodel;

import androidx.databinding.ObservableField;

import recycler.ListItem;

/**
 * The app name/version row (layout app_version_item) at the foot of the settings list; the
 * binding writes the version itself.
 */
public final class AppInfoViewModel implements ListItem {
    public final ObservableField<String> title = new ObservableField<>("myExpense");
}
