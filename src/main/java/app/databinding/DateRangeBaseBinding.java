/*
 * Abstract binding for the date range sheet layout; it holds a SheetCallback as its view model,
 * and subclasses apply it in setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import daterange.SheetCallback;

public abstract class DateRangeBaseBinding extends ViewDataBinding {

    @Bindable
    public SheetCallback mViewModel;

    public DateRangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SheetCallback viewModel);
}
