package currency;

import android.app.Dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import prefs.AppPreferences;

/**
 * State of the currency dialog (layout currency_dialog): the symbol being typed, which side of
 * the amount it goes, the texts, the dialog itself and who to tell after saving.
 */
public final class CurrencyDialogState {
    public final ObservableField<String> title = new ObservableField<>("Currency symbol");
    public final ObservableField<String> subtitle = new ObservableField<>("Choose the symbol shown with amounts and its side.");
    public final ObservableField<String> hint = new ObservableField<>("Symbol");
    public final ObservableField<String> currencySymbol = new ObservableField<>();
    public final ObservableBoolean leftSideChecked = new ObservableBoolean();
    public final ObservableBoolean rightSideChecked = new ObservableBoolean();
    public final CheckChangeListener checkedChangeListener = new CheckChangeListener(this);
    public final Dialog dialog;
    public final CurrencySavedCallback callback;

    public CurrencyDialogState(Dialog dialog, CurrencySavedCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
        currencySymbol.set(AppPreferences.prefs.getString("currencySymbol", "\u20b9"));
        boolean rightSide = AppPreferences.prefs.getBoolean("currencySymbolRightSide", false);
        rightSideChecked.set(rightSide);
        leftSideChecked.set(!rightSide);
    }
}
