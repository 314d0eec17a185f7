/*
 * Binds a PreferenceItem to the settings card. Its title and value fields fill two texts, the
 * currency row gets a click listener that calls the item back, and item.darkMode is passed to the
 * included SwitchBinding as that child's variable 2. The child is kept in step with this binding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach it too.
 * mDirtyFlags, guarded by synchronized(this), records which parts the next pass must refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import settings.PreferenceItem;

/**
 * Binding of currency_item, the preferences card of the settings list: the currency row (title,
 * current symbol; a tap opens the currency dialog) and the included dark-mode switch
 * (light_dark_item). Dirty bits: 1 title, 2 value, 4 view model, 8 full rebind.
 */
public final class CategoryCardBinding extends ViewDataBinding {
    /**
     * Six slots, one of them filled by the included layout rather than by a view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The switch row is included inside the card's column (slot 1) and fills slot 5.
        sIncludes.setIncludes(1,
                new String[] {"light_dark_item"},
                new int[] {5},
                new int[] {R.layout.light_dark_item});
    }

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final View currencyRow;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView valueText;
    /**
     * Every use checks this for null.
     */
    @Nullable
    public final SwitchBinding darkModeBinding;
    @Bindable
    public PreferenceItem viewModel;
    /**
     * Created on the first pass that has an item and then reused, with only its viewModel swapped.
     */
    public OpenCurrencyClickListener openCurrencyListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 8.
     */
    public long mDirtyFlags = -1L;

    public CategoryCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passes the includes and no id-only view table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for title and 1 for value.
        super((Object) bindingComponent, root, 2);
        this.content = (LinearLayout) bindings[1];
        this.currencyRow = (View) bindings[2];
        this.titleText = (CustomTextView) bindings[3];
        this.valueText = (CustomTextView) bindings[4];
        this.darkModeBinding = (SwitchBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.darkModeBinding);
        ((MaterialCardView) bindings[0]).setTag(null);
        content.setTag(null);
        currencyRow.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PreferenceItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in all three masks in executeBindings.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((PreferenceItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PreferenceItem item = this.viewModel;
        String title = null;
        String value = null;
        OpenCurrencyClickListener listener = null;
        // 13 = 8 | 4 | 1: a full rebind, a new item or a title change. A missing item or field
        // leaves title null.
        if ((dirtyFlags & 13L) != 0L) {
            ObservableField<String> titleField = item != null ? item.title : null;
            updateRegistration(0, titleField);
            title = titleField != null ? titleField.get() : null;
        }
        // 14 = 8 | 4 | 2, the same pattern for the value field.
        if ((dirtyFlags & 14L) != 0L) {
            ObservableField<String> valueField = item != null ? item.value : null;
            updateRegistration(1, valueField);
            value = valueField != null ? valueField.get() : null;
        }
        // 12 = 8 | 4. With a null item, listener stays null, so the click is cleared below; the
        // stored listener keeps its last item but is no longer attached.
        if ((dirtyFlags & 12L) != 0L && item != null) {
            if (openCurrencyListener == null) {
                openCurrencyListener = new OpenCurrencyClickListener();
            }
            // The one instance is repointed at the current item, so a card bound to several items
            // in turn reuses it.
            openCurrencyListener.viewModel = item;
            listener = openCurrencyListener;
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(valueText, value);
        }
        if ((dirtyFlags & 12L) != 0L) {
            currencyRow.setOnClickListener(listener);
            if (darkModeBinding != null) {
                // The child receives darkMode under variable id 2, or null when there is no item.
                darkModeBinding.setVariable(2, item != null ? item.darkMode : null);
            }
        }
        if (darkModeBinding != null) {
            // The child runs its own pending bindings on every pass, even when only this card's
            // title changed.
            executeBindingsOn(darkModeBinding);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Parent and child are invalidated together, so both bind fully on the next pass.
            mDirtyFlags = 8L;
        }
        if (darkModeBinding != null) {
            darkModeBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding's bits or the child's are set.
        return darkModeBinding != null && darkModeBinding.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Slot 0, title, sets bit 1 and slot 1, value, sets bit 2; any other slot returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so LiveData expressions in the included switch row follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (darkModeBinding != null) {
            darkModeBinding.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Opens the currency dialog of the bound preferences card.
     */
    public static final class OpenCurrencyClickListener implements View.OnClickListener {
        public PreferenceItem viewModel;

        @Override
        public void onClick(View view) {
            // Only attached by executeBindings when an item is present, so viewModel is set by the
            // time a tap arrives.
            viewModel.openCurrencyDialog();
        }
    }
}
