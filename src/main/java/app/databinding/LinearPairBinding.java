/*
 * Holds the top and bottom LinearLayout of a two-row layout, plus a bindable PairViewModel slot
 * that subclasses fill through setViewModel. The 0 passed to ViewDataBinding reserves no
 * observable slots, so updates come only through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pair.PairViewModel;

public abstract class LinearPairBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout topLayout;
    @Bindable
    public PairViewModel viewModel;

    public LinearPairBinding(DataBindingComponent bindingComponent, View root, LinearLayout topLayout, LinearLayout bottomLayout) {
        super((Object) bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable PairViewModel item);
}
