/*
 * Links a ReportViewModel to the report screen in both directions. totalText fills the search
 * field and receives typed text back, and loading shows or hides the search container. The model's
 * menu and click handlers are installed on the toolbar, the close icon and the search field.
 * mDirtyFlags, guarded by synchronized(this), decides which of these a pass refreshes, while
 * menuOwner records whose handlers are installed so they are replaced only when the model changes.
 * The constructor inflates the menu before scheduling the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.report.CancelClickListener;
import app.report.ReportViewModel;

/**
 * Binding of the report screen (activity_expense_report): toolbar with the report menu, the search
 * field (two-way with totalText, shown while loading is true) and the report list. Dirty bits: 1
 * totalText, 2 loading, 4 view model, 8 full rebind.
 */
public final class AmountInputBinding extends ToolbarBinding {

    /**
     * Id-only views: the toolbar goes to slot 4 and the list to slot 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final CustomEditText searchInput;
    @NonNull
    public final CustomImageView searchClose;
    /**
     * Starts null, so a first pass with no model bound leaves all three listeners unset.
     */
    private ReportViewModel menuOwner;

    /** Writes what the user types into viewModel.totalText. */
    private final InverseBindingListener searchInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            ReportViewModel model = viewModel;
            // Typed text is dropped while no model is bound.
            if (model != null) {
                model.totalText.set(text);
            }
        }
    };

    public AmountInputBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 root, 1 container, 2 input, 3 close icon, 4 toolbar, 5 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AmountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[5], (MaterialToolbar) bindings[4]);
        searchContainer = (LinearLayout) bindings[1];
        searchInput = (CustomEditText) bindings[2];
        searchClose = (CustomImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        searchContainer.setTag(null);
        searchInput.setTag(null);
        searchClose.setTag(null);
        // The menu is inflated here, before setRootTag and the first bind, so it exists by the
        // time the item listener is installed.
        toolbar.inflateMenu(R.menu.report_menu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel reportViewModel) {
        this.viewModel = reportViewModel;
        synchronized (this) {
            // Bit 0x4 is in both field masks and in the listener mask 0xc, so a new model
            // refreshes the text, the visibility and the handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((ReportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask, and it alone attaches the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count. Slot 0 sets 0x1, and any other slot id sets 0x2, the
        // loading bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a change on slot 1, loading, sets 0x2, so the next pass re-reads
            // loading and updates the container.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel model = this.viewModel;
        String search = null;
        boolean searching = false;
        // 0xd = 0x8 | 0x4 | 0x1: a full rebind, a new model or a totalText change. A missing field
        // leaves search null.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> totalText = model != null ? model.totalText : null;
            updateRegistration(0, totalText);
            search = totalText != null ? totalText.get() : null;
        }
        // 0xe = 0x8 | 0x4 | 0x2. A missing model or field counts as false, which hides the
        // container.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean loading = model != null ? model.loading : null;
            updateRegistration(1, loading);
            searching = loading != null && loading.get();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; the listener looks up viewModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(searchInput, search);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE also frees the container's space in the layout, unlike INVISIBLE.
            searchContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        }
        // 0xc = 0x8 | 0x4, combined with an identity check against menuOwner, so repeated passes
        // for the same model neither rebuild CancelClickListener nor reset the handlers. Moving to
        // a null model clears all three listeners.
        if ((dirtyFlags & 0xcL) != 0 && model != menuOwner) {
            menuOwner = model;
            toolbar.setOnMenuItemClickListener(model != null ? model.menuHandler : null);
            searchClose.setOnClickListener(model != null ? model.clickHandler : null);
            searchInput.setOnClickListener(model != null ? new CancelClickListener(model) : null);
        }
    }
}
