/*
 * Gives the payment mode list's floating button its click handler from the bound
 * PaymentModeActivityHolder. setViewModel marks bit 0x1 and invalidateAll sets 0x2.
 * executeBindings then attaches one reused AddClickListener pointed at the current holder, or
 * clears the handler when the holder is null. The toolbar and list are passed to the
 * RecyclerToolbarBinding base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvevan.myexpense.R;

import app.paymentmode.ui.ColorPickerSheet;
import paymentmodes.PaymentModeActivityHolder;

/**
 * Binding of the payment mode list screen (layout activity_payment_mode): the add button opens
 * the payment mode sheet for a new mode. Dirty bits: 0x1 view model set, 0x2 full invalidation.
 */
public class FabListBinding extends RecyclerToolbarBinding {
    /**
     * Maps view ids to binding slots for views that have ids but no binding expressions: the
     * toolbar goes in slot 2 and the list in slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final FloatingActionButton fab;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first bind clears it.
     */
    public long mDirtyFlags = -1;
    private AddClickListener mAddClickListener;

    public FabListBinding(DataBindingComponent bindingComponent, View root, FloatingActionButton fab,
                          RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, root, fab, recyclerView, toolbar);
        this.fab = fab;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model; any other id is refused.
        if (2 == variableId) {
            setViewModel((PaymentModeActivityHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentModeActivityHolder item) {
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentModeActivityHolder holder = this.viewModel;
        AddClickListener listener = null;
        // The listener is built only when a holder exists, and the reuse keeps a single instance
        // across rebinds, with its holder replaced each time.
        if ((dirtyFlags & 3L) != 0 && holder != null) {
            if (mAddClickListener == null) {
                mAddClickListener = new AddClickListener();
            }
            mAddClickListener.holder = holder;
            listener = mAddClickListener;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Setting null here removes an earlier handler once the holder has been cleared.
            this.fab.setOnClickListener(listener);
        }
    }

    /** Opens the sheet to add a payment mode. */
    public static class AddClickListener implements View.OnClickListener {
        PaymentModeActivityHolder holder;

        @Override
        public void onClick(View view) {
            // holder was set before this listener was attached, so it is non-null here, and the
            // sheet is built on the holder's activity.
            new ColorPickerSheet(holder.getActivity(), false, -1).show();
        }
    }
}
