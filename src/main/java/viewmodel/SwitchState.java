package viewmodel;

import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;

/**
 * A switch row (layout light_dark_item): whether it is on, and what runs when the user flips it.
 */
public class SwitchState {
    public final ObservableBoolean checked = new ObservableBoolean();
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
}
