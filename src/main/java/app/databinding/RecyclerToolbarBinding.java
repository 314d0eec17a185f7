/*
 * Exposes the toolbar, list and add button of a screen together with a bindable
 * PaymentModeActivityHolder that subclasses set through setViewModel. The 0 given to
 * ViewDataBinding means no observable slots, so views update only when a new model arrives through
 * setViewModel, not on field changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import paymentmodes.PaymentModeActivityHolder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    public PaymentModeActivityHolder viewModel;

    public RecyclerToolbarBinding(DataBindingComponent bindingrComponent, View root, FloatingActionButton addButton, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super((Object) bindingrComponent, root, 0);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PaymentModeActivityHolder item);
}
