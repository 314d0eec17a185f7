package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.model.DateRangeViewModel;

/**
 * Base of the date-range header card (layout expense_date_range_item): its title shows the
 * period of a DateRangeViewModel.
 */
public abstract class DateRangeCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleView;

    @Bindable
    public DateRangeViewModel mItem;

    public DateRangeCardBinding(Object bindingComponent, View root, CustomTextView titleView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable DateRangeViewModel item);
}
