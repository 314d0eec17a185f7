/*
 * Connects a CurrencyDialogState to the currency dialog views. Calling setViewModel, or a change
 * in one of the state's observables, sets bits in mDirtyFlags and requests a rebind;
 * executeBindings then copies only the dirty values into the views. The symbol text is two-way:
 * executeBindings pushes currencySymbol into amountEdit, and amountWatcher writes edits back into
 * it. Save and close clicks go through two reused listener objects that point at the current
 * state; save stores the choices in AppPreferences, dismisses the dialog and then calls the
 * callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.ViewBindingAdapters;
import com.lanvevan.myexpense.R;
import currency.CheckChangeListener;
import currency.CurrencyDialogState;
import prefs.AppPreferences;

import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomRadioButton;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class CurrencyDialogBinding extends CurrencyDialogBaseBinding {
    /**
     * Views that have an id but no binding expression are placed by id into slots 9 to 11 of the
     * twelve-entry array built by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomEditText amountEdit;
    @NonNull
    public final MaterialButton saveButton;
    /**
     * Two-way path from the edit field back to the state: on each text change it writes the
     * field's text into viewModel.currencySymbol, and it skips the write when the state or that
     * field is null.
     */
    public final InverseBindingListener amountWatcher;
    /**
     * Created on the first bind with a non-null state and reused afterwards; executeBindings only
     * changes the state it points to.
     */
    public DismissClickListener dismissListener;
    /**
     * One bit per pending update: 1 hint, 2 subtitle, 4 title, 8 currency symbol, 16 left side, 32
     * right side, 64 new view model, 128 full refresh. Each mask in executeBindings combines 64
     * and 128 with one field bit, so a new state or a full refresh redoes every view.
     */
    public long mDirtyFlags;
    public SaveClickListener saveListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.sideLabel, 10);
        sViewsWithIds.put(R.id.sideGroup, 11);
    }

    public CurrencyDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns the views in slot order: 0 root layout, 1 icon, 2
        // subtitle, 3 input layout, 4 edit field, 5 title, 6 and 7 the radios, 8 save button, and
        // 9 to 11 the id-only views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CurrencyDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CustomImageView) bindings[1], (CustomTextView) bindings[5], (TextInputLayout) bindings[3], (CustomTextView) bindings[2], (CustomRadioButton) bindings[6], (CustomRadioButton) bindings[7]);
        // Bound views that this binding does not keep
        View boundView = (View) bindings[9];
        CustomTextView sideLabel = (CustomTextView) bindings[10];
        RadioGroup sideGroup = (RadioGroup) bindings[11];
        // The watcher is built before amountEdit is assigned. This works because onChange reads
        // the field only when the text changes, and the watcher is attached later in
        // executeBindings.
        amountWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                CurrencyDialogState viewModel;

                String amountString = TextViewBindingAdapter.getTextString(amountEdit);
                ObservableField observableField;
                if ((viewModel = CurrencyDialogBinding.this.viewModel) != null) {
                    observableField = viewModel.currencySymbol;
                    if (observableField != null) {
                        observableField.set(amountString);
                    }
                }
            }
        };
        // A value of -1 marks everything dirty until invalidateAll at the end replaces it with
        // 128.
        mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view.
        iconView.setTag(null);
        titleText.setTag(null);
        inputLayout.setTag(null);
        subtitleText.setTag(null);
        firstRadio.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        amountEdit = (CustomEditText) bindings[4];
        amountEdit.setTag(null);
        saveButton = (MaterialButton) bindings[8];
        saveButton.setTag(null);
        secondRadio.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks a full refresh and schedules the first pass; the text watcher is attached only on
        // such a pass.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable CurrencyDialogState viewModel1) {
        // The field is set before the dirty bit so that the pass started by requestRebind reads
        // the new state.
        this.viewModel = viewModel1;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        // Tells listeners on this binding that variable id 2 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String amount;
        String title;
        CheckChangeListener listener;
        String subtitle;
        ObservableField<String> amountValue;
        ObservableBoolean leftSideValue;
        SaveClickListener saveClickListener;
        ObservableBoolean rightSideValue;
        DismissClickListener dismissListener;
        String hint;
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CurrencyDialogState currencyDialogState = this.viewModel;
        boolean checked1 = false;
        boolean checked2 = false;
        // 255 covers every bit; when none is set, all values stay null and no view is touched.
        if ((255L & dirtyFlags) != 0L) {
            // Example: a set on the hint field raises bit 1, which 193 (128+64+1) matches, so only
            // the hint is reread; a subtitle change raises bit 2, which 193 misses.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> hintValue = currencyDialogState != null ? currencyDialogState.hint : null;
                // Moves slot 0 onto the current hint observable so that a later set on it reaches
                // onFieldChange; passing null drops the old registration.
                updateRegistration(0, hintValue);
                String hintv = hintValue != null ? hintValue.get() : null;
                hint = hintv;
            } else {
                hint = null;
            }
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> subtitleValue = currencyDialogState != null ? currencyDialogState.subtitle : null;
                updateRegistration(1, subtitleValue);
                String subtitlev = subtitleValue != null ? subtitleValue.get() : null;
                subtitle = subtitlev;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 196L) != 0L) {
                ObservableField<String> titleValue1 = currencyDialogState != null ? currencyDialogState.title : null;
                updateRegistration(2, titleValue1);
                String title1 = titleValue1 != null ? titleValue1.get() : null;
                title = title1;
            } else {
                title = null;
            }
            // Listeners are prepared only for a new state or a full refresh with a non-null state.
            // With a null state all three stay null, and that clears the icon and save button
            // click handlers below.
            if ((dirtyFlags & 192L) != 0L && currencyDialogState != null) {
                listener = currencyDialogState.checkedChangeListener;
                if (this.saveListener == null) {
                    saveClickListener = new SaveClickListener();
                    this.saveListener = saveClickListener;
                } else {
                    saveClickListener = this.saveListener;
                }
                // Pointing the reused listener at the newest state means the next click acts on
                // it.
                saveClickListener.viewModel = currencyDialogState;
                if (this.dismissListener == null) {
                    dismissListener = new DismissClickListener();
                    this.dismissListener = dismissListener;
                } else {
                    dismissListener = this.dismissListener;
                }
                dismissListener.viewModel = currencyDialogState;
            } else {
                listener = null;
                saveClickListener = null;
                dismissListener = null;
            }
            if ((dirtyFlags & 200L) != 0L) {
                // The edit field shows the state's currencySymbol, the same field that
                // amountWatcher writes to.
                amountValue = currencyDialogState != null ? currencyDialogState.currencySymbol : null;
                updateRegistration(3, amountValue);
                amount = amountValue != null ? amountValue.get() : null;
            } else {
                amount = null;
            }
            if ((dirtyFlags & 208L) != 0L) {
                leftSideValue = currencyDialogState != null ? currencyDialogState.leftSideChecked : null;
                updateRegistration(4, leftSideValue);
                // A null state or field gives false, so the radio is unchecked.
                checked1 = leftSideValue != null ? leftSideValue.get() : false;
            }
            if ((dirtyFlags & 224L) != 0L) {
                rightSideValue = currencyDialogState != null ? currencyDialogState.rightSideChecked : null;
                updateRegistration(5, rightSideValue);
                checked2 = rightSideValue != null ? rightSideValue.get() : false;
            }
        } else {
            amount = null;
            subtitle = null;
            title = null;
            listener = null;
            hint = null;
            saveClickListener = null;
            dismissListener = null;
        }
        if ((192L & dirtyFlags) != 0L) {
            this.iconView.setOnClickListener(dismissListener);
            CompoundButton customRadioButton = this.firstRadio;
            // The radio listeners are only assigned when a listener exists; with a null state each
            // radio keeps the listener it already had.
            if (listener != null) {
                customRadioButton.setOnCheckedChangeListener(listener);
            }
            this.saveButton.setOnClickListener(saveClickListener);
            CompoundButton customRadioButton2 = this.secondRadio;
            if (listener != null) {
                customRadioButton2.setOnCheckedChangeListener(listener);
            }
        }
        if ((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 193L) != 0L) {
            ViewBindingAdapters.setHint(this.inputLayout, hint);
        }
        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 208L) != 0L) {
            this.firstRadio.setChecked(checked1);
        }
        if ((dirtyFlags & 200L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field unchanged when the text is equal, so
            // echoing the value that amountWatcher just stored does not reset the cursor.
            TextViewBindingAdapter.setText(this.amountEdit, amount);
        }
        if ((dirtyFlags & 128L) != 0L) {
            // Attached only on a full refresh (bit 128). The three nulls mean no before, on or
            // after callbacks, only the change listener.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, this.amountWatcher);
        }
        if ((dirtyFlags & 224L) != 0L) {
            this.secondRadio.setChecked(checked2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means the views have not yet caught up with the state.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than combined, because 128 alone already matches every
            // mask in executeBindings.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 5:
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            case 4:
                ObservableBoolean observableBoolean2 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            case 3:
                ObservableField observableField = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 2:
                ObservableField observableField2 = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 1:
                ObservableField observableField3 = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 0:
                ObservableField observableField4 = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is known; any other id returns false, so the caller can tell the
        // variable was not taken. A value of another type throws ClassCastException.
        if (2 != variableId) {
            return false;
        }
        setViewModel((CurrencyDialogState) variable);
        return true;
    }

    /**
     * Holds the state set by executeBindings. A click needs it to be non-null, with
     * currencySymbol, both side fields, dialog and callback present.
     */
    public static final class SaveClickListener implements View.OnClickListener {
        public CurrencyDialogState viewModel;

        @Override
        public final void onClick(View arg0) {
            CurrencyDialogState currencyDialogState = this.viewModel;
            String currencySymbol = (String) currencyDialogState.currencySymbol.get();
            // The symbol goes through the shared editor followed by apply, while the two side
            // flags go through AppPreferences.putBoolean.
            AppPreferences.editor.putString("currencySymbol", currencySymbol);
            AppPreferences.editor.apply();
            AppPreferences.putBoolean("currencySymbolLeftSide", ((Boolean) currencyDialogState.leftSideChecked.get()).booleanValue());
            AppPreferences.putBoolean("currencySymbolRightSide", ((Boolean) currencyDialogState.rightSideChecked.get()).booleanValue());
            // Dismissal comes after the preferences are written, and onSaved runs last.
            currencyDialogState.dialog.dismiss();
            currencyDialogState.callback.onSaved();
        }
    }

    /**
     * Only dismisses the dialog and saves nothing, so any edits remain in the state alone.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        public CurrencyDialogState viewModel;

        @Override
        public final void onClick(View arg0) {
            this.viewModel.dialog.dismiss();
        }
    }
}
