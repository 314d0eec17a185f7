package currency;

import android.widget.CompoundButton;

import com.lanvevan.myexpense.R;

/**
 * Keeps the dialog state's left/right flags in step with the two side radio buttons.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CurrencyDialogState state;

    public CheckChangeListener(CurrencyDialogState state) {
        this.state = state;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        boolean left = buttonView.getId() == R.id.currencyLeftRadio;
        state.leftSideChecked.set(left);
        state.rightSideChecked.set(!left);
    }
}
