package settings;

import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lanvevan.myexpense.setting.SettingActivity;

import prefs.AppPreferences;
import recycler.ListItem;

/**
 * The backup card of the settings list (layout backup_setting_item): the linked Google account
 * (or a prompt to link one), the auto-backup switch stored in the pref "isAutoBackup", and the
 * rows that open BackupActivity or the local backup sheet.
 */
public final class SettingItem implements ListItem {
    public static final String AUTO_BACKUP_KEY = "isAutoBackup";

    public final SettingActivity activity;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean iconVisible = new ObservableBoolean();
    public final ObservableBoolean switchChecked = new ObservableBoolean();
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SettingItem(SettingActivity activity) {
        this.activity = activity;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        iconVisible.set(account != null);
        title.set(account != null && account.getEmail() != null ? account.getEmail() : "Link a Google account");
        switchChecked.set(AppPreferences.getBoolean(AUTO_BACKUP_KEY));
        checkedChangeListener = new AutoBackupChangeListener(this);
    }

    /**
     * Stores the auto-backup switch in the preferences.
     */
    public static final class AutoBackupChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final SettingItem item;

        public AutoBackupChangeListener(SettingItem item) {
            this.item = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppPreferences.setBoolean(AUTO_BACKUP_KEY, isChecked);
            item.switchChecked.set(isChecked);
        }
    }
}
