package app.backup.ui;

import com.lanvevan.myexpense.R;

import java.util.HashMap;
import java.util.List;

import listitem.DividerItem;
import recycler.RecyclerAdapterBase;

/**
 * List of backups (Drive or phone): one backup_item_layout row per backup, then a divider row.
 */
public final class BackupAdapter extends RecyclerAdapterBase {

    public BackupAdapter(List<?> items) {
        super(items);
    }

    @Override
    public HashMap<Class<?>, Integer> getViewTypes() {
        HashMap<Class<?>, Integer> viewTypes = new HashMap<>();
        viewTypes.put(BackupItemViewModel.class, R.layout.backup_item_layout);
        viewTypes.put(DividerItem.class, R.layout.divider_item);
        return viewTypes;
    }
}
