/*
 * Styles a three-button MaterialButtonToggleGroup from a ToggleState: the integer in the state's
 * count field picks which button is drawn as selected, and the state's listener is attached to the
 * group. Change bits in mDirtyFlags are 1 for a count change, 2 for a new ToggleState and 4 for
 * invalidateAll. executeBindings takes and clears them under the lock, restyles all three buttons
 * when any bit is set, and swaps the group listener only on bit 2 or 4.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import category.ToggleListener;
import category.ToggleState;
import com.lanvevan.myexpense.R;

public final class ToggleButtonsBinding extends ToggleGroupBinding {
    /**
     * Pending change bits between a request and the next executeBindings; every read and write
     * here happens inside a synchronized block.
     */
    public long mDirtyFlags;

    /** The listener last added to the group by executeBindings, or null. */
    private ToggleListener mBoundListener;

    public ToggleButtonsBinding(DataBindingComponent iBindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButtonToggleGroup materialButtonToggleGroup, MaterialButton materialButton3) {
        // Passes the widgets up to ToggleGroupBinding, which stores them; no bit is set here, so
        // mDirtyFlags stays 0 until setVariable, a field change or invalidateAll sets one.
        super(iBindingComponent, view, materialButton, materialButton2, materialButtonToggleGroup, materialButton3);
    }

    @Override
    public final void executeBindings() {
        ToggleListener toggleListener = null;
        int firstTint = 0;
        float firstElevation;
        float secondElevation;
        float thirdElevation;
        int firstStroke;
        int secondStroke;
        int thirdStroke;
        int secondTint;
        int thirdTint;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ToggleState toggleState = this.toggleState;
        long j2 = j & 7;
        if (j2 != 0) {
            // Read only when bit 2 or 4 is set; a count change alone (j = 1) leaves it null, and
            // the listener block below is then skipped.
            toggleListener = (j & 6) != 0 && toggleState != null ? toggleState.listener : null;
            ObservableField<Integer> stateField = toggleState != null ? toggleState.count : null;
            // Slot 0 now watches this state's count field, replacing any earlier one; null drops
            // the watch.
            updateRegistration(0, stateField);
            // safeUnbox turns a missing value into 0, so a null state or count selects the first
            // button. A count below 0 or above 2 matches no button, and all three are drawn
            // unselected.
            int state = ViewDataBinding.safeUnbox(stateField != null ? stateField.get() : null);
            // state 0, 1 and 2 select the first, second and third button
            boolean thirdSelected = state == 2;
            boolean firstSelected = state == 0;
            boolean secondSelected = state == 1;
            if (j2 != 0) {
                // None of the values ORed in these three steps has any of its low three bits set,
                // so the later tests on j & 7 and j & 6 give the same result as before.
                j |= thirdSelected ? 1344 : 672;
            }
            if ((j & 7) != 0) {
                j |= firstSelected ? 1064976 : 532488;
            }
            if ((j & 7) != 0) {
                j |= secondSelected ? 331776 : 165888;
            }
            // Each button reads resources from its own view. Example: count 1 makes only
            // secondSelected true, so the second button gets the selected elevation, stroke and
            // toggleFillSelected fill, while the first and third get the unselected values and a
            // transparent fill.
            Resources resources = this.thirdButton.getResources();
            thirdElevation = thirdSelected ? resources.getDimension(R.dimen.toggleElevationSelected) : resources.getDimension(R.dimen.toggleElevationUnselected);
            thirdStroke = thirdSelected ? getColorFromResource(this.thirdButton, R.color.toggleStrokeSelected)
                    : getColorFromResource(this.thirdButton, R.color.toggleStrokeUnselected);
            thirdTint = thirdSelected ? getColorFromResource(this.thirdButton, R.color.toggleFillSelected)
                    : getColorFromResource(this.thirdButton, android.R.color.transparent);
            firstStroke = firstSelected ? getColorFromResource(this.firstButton, R.color.toggleStrokeSelected)
                    : getColorFromResource(this.firstButton, R.color.toggleStrokeUnselected);
            Resources resources2 = this.firstButton.getResources();
            firstElevation = firstSelected ? resources2.getDimension(R.dimen.toggleElevationSelected) : resources2.getDimension(R.dimen.toggleElevationUnselected);
            firstTint = firstSelected ? getColorFromResource(this.firstButton, R.color.toggleFillSelected)
                    : getColorFromResource(this.firstButton, android.R.color.transparent);
            secondStroke = secondSelected ? getColorFromResource(this.secondButton, R.color.toggleStrokeSelected)
                    : getColorFromResource(this.secondButton, R.color.toggleStrokeUnselected);
            secondElevation = secondSelected ? this.secondButton.getResources().getDimension(R.dimen.toggleElevationSelected)
                    : this.secondButton.getResources().getDimension(R.dimen.toggleElevationUnselected);
            secondTint = secondSelected ? getColorFromResource(this.secondButton, R.color.toggleFillSelected)
                    : getColorFromResource(this.secondButton, android.R.color.transparent);
        } else {
            // These defaults are never applied, because the block below tests the same j & 7 mask.
            thirdElevation = 0.0f;
            secondTint = 0;
            firstStroke = 0;
            thirdStroke = 0;
            secondStroke = 0;
            thirdTint = 0;
            secondElevation = 0.0f;
            firstElevation = 0.0f;
        }
        if ((7 & j) != 0) {
            // Background tint and elevation are set only on API 21 and above; stroke colours are
            // set on every version.
            if (getBuildSdkInt() >= 21) {
                this.firstButton.setBackgroundTintList(Converters.convertColorToColorStateList(firstTint));
                this.firstButton.setElevation(firstElevation);
                this.secondButton.setBackgroundTintList(Converters.convertColorToColorStateList(secondTint));
                this.secondButton.setElevation(secondElevation);
                this.thirdButton.setBackgroundTintList(Converters.convertColorToColorStateList(thirdTint));
                this.thirdButton.setElevation(thirdElevation);
            }
            this.firstButton.setStrokeColor(Converters.convertColorToColorStateList(firstStroke));
            this.secondButton.setStrokeColor(Converters.convertColorToColorStateList(secondStroke));
            this.thirdButton.setStrokeColor(Converters.convertColorToColorStateList(thirdStroke));
        }
        // Each time bit 2 or 4 is set, the listener added earlier is removed and a non-null
        // listener is added to the group.
        if ((j & 6) != 0) {
            if (this.mBoundListener != null) {
                this.toggleGroup.removeOnButtonCheckedListener(this.mBoundListener);
            }
            if (toggleListener != null) {
                this.toggleGroup.addOnButtonCheckedListener(toggleListener);
            }
            // Stored even when null, so a later pass does not try to remove a listener that is no
            // longer attached.
            this.mBoundListener = toggleListener;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned as 4 so the next pass both restyles the buttons and rebinds the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observableField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 2, storing it in the toggleState field declared in
        // ToggleGroupBinding.
        if (2 != variableId) {
            return false;
        }
        this.toggleState = (ToggleState) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
