package settings;

import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.setting.SettingActivity;

import app.databinding.CurrencyDialogBinding;
import app.util3.IntentExtras;
import currency.CurrencyDialogState;
import currency.CurrencySavedCallback;
import prefs.AppPreferences;
import recycler.ListItem;
import viewmodel.SwitchState;

/**
 * The preferences card of the settings list (layout currency_item): the currency symbol and the
 * side it is written on (edited in the currency dialog), and the dark-mode switch (pref
 * "isDarkMode", applied at once and by AppController at start).
 */
public final class PreferenceItem implements ListItem, CurrencySavedCallback {
    public static final String DEFAULT_SYMBOL = "\u20b9";

    public final SettingActivity activity;
    public final ObservableField<String> title = new ObservableField<>("Currency symbol");
    public final ObservableField<String> value = new ObservableField<>();
    public final SwitchState darkMode = new SwitchState();

    public PreferenceItem(SettingActivity activity) {
        this.activity = activity;
        onSaved();
        darkMode.checked.set(AppPreferences.prefs.getBoolean(IntentExtras.darkModeKey, false));
        darkMode.checkedChangeListener = new DarkModeChangeListener(this);
    }

    /** Shows the stored symbol and its side. */
    @Override
    public void onSaved() {
        String symbol = AppPreferences.prefs.getString("currencySymbol", DEFAULT_SYMBOL);
        boolean rightSide = AppPreferences.prefs.getBoolean("currencySymbolRightSide", false);
        value.set(symbol + (rightSide ? "  (right side)" : "  (left side)"));
    }

    /** Opens the currency dialog filled with the stored values. */
    public void openCurrencyDialog() {
        CurrencyDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.currency_dialog, null, false);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        CurrencyDialogState state = new CurrencyDialogState(dialog, this);
        binding.setViewModel(state);
        dialog.show();
    }

    /**
     * Stores the dark-mode switch and applies it.
     */
    public static final class DarkModeChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final PreferenceItem item;

        public DarkModeChangeListener(PreferenceItem item) {
            this.item = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (item.darkMode.checked.get() == isChecked) {
                return;
            }
            item.darkMode.checked.set(isChecked);
            AppPreferences.setBoolean(IntentExtras.darkModeKey, isChecked);
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
