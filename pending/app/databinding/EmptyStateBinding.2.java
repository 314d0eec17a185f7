/*
 * Abstract data-binding base for a layout with one CustomTextView. It exposes that view and a
 * bindable DateRangeViewModel, which concrete subclasses receive through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.model.DateRangeViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleView;
    @Bindable
    public DateRangeViewModel mItem;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root_, CustomTextView titleView) {
        // The third argument reserves one local observable-field registration slot in
        // ViewDataBinding for the concrete subclass.
        super((Object) bindingComponent, root_, 1);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable DateRangeViewModel item);
}
