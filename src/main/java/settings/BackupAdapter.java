/*
 * Supplies RecyclerAdapterBase with the class-to-layout map for the settings rows, which it reads
 * through getViewTypes, the first of the map names it checks. A row of any class not put here
 * makes getItemViewType throw IllegalStateException.
 */
package settings;

import com.lanvevan.myexpense.R;

import java.util.HashMap;
import java.util.List;

import app.common.viewmodel.AppInfoViewModel;
import listitem.DividerItem;
import recycler.RecyclerAdapterBase;
import viewmodel.AccountLinkViewModel;

/**
 * Adapter of the settings list: backup card, preferences card, investment-account card, app
 * version row and a closing divider.
 */
public final class BackupAdapter extends RecyclerAdapterBase {

    public BackupAdapter(List<?> items) {
        super(items);
    }

    @Override
    public HashMap<Class<?>, Integer> getViewTypes() {
        // A fresh map is built on every call, and the base adapter calls this for each row's view
        // type.
        HashMap<Class<?>, Integer> viewTypes = new HashMap<>();
        viewTypes.put(SettingItem.class, R.layout.backup_setting_item);
        viewTypes.put(PreferenceItem.class, R.layout.currency_item);
        viewTypes.put(AccountLinkViewModel.class, R.layout.open_investment_account_item);
        viewTypes.put(AppInfoViewModel.class, R.layout.app_version_item);
        viewTypes.put(DividerItem.class, R.layout.divider_item);
        return viewTypes;
    }
}
