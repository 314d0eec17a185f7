package currency;

/**
 * Told when the currency dialog has stored a new symbol and side.
 */
public interface CurrencySavedCallback {
    void onSaved();
}
