package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import daterange.SheetCallback;

/**
 * Base of the date-range bottom sheet (layout date_range_dialog): one option per range type, each
 * handing its type to the SheetCallback.
 */
public abstract class DateRangeSheetBinding extends ViewDataBinding {

    @Bindable
    public SheetCallback mCallback;

    public DateRangeSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCallback(@Nullable SheetCallback callback);
}
