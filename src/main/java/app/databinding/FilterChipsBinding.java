/*
 * Abstract data-binding base for a filter layout. It keeps typed references to twelve views: six
 * Chip instances, a ChipGroup, a MaterialButton, a CustomImageView, a CustomTextView, a search
 * TextInputLayout and a RecyclerView. It also holds two independent bindable variables, which
 * generated subclasses assign through the two abstract setters; nothing here reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import app.paymentmode.ui.ColorPickerState;
import app.paymentmode.ui.PaymentModePresenter;

public abstract class FilterChipsBinding extends ViewDataBinding {

    @NonNull
    public final Chip chipFirst;
    @NonNull
    public final Chip chipSecond;
    @NonNull
    public final Chip chipThird;
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final Chip chipFourth;
    @NonNull
    public final TextInputLayout searchLayout;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Chip chipFifth;
    @NonNull
    public final Chip chipSixth;
    /**
     * Bindable ColorPickerState, set through setFilter and allowed to be null.
     */
    @Bindable
    public ColorPickerState filter;
    /**
     * Bindable presenter stored under the name sort, set through setSort and declared to accept
     * null.
     */
    @Bindable
    public PaymentModePresenter sort;

    /**
     * The chips arrive interleaved with other views, for example chipFourth comes after titleView,
     * so callers must keep this exact parameter order. Every argument is stored unchanged in the
     * field of the same name.
     */
    public FilterChipsBinding(DataBindingComponent bindingComponent, View root_, 
        Chip chipFirst, Chip chipSecond, Chip chipThird, CustomImageView iconView, MaterialButton applyButton, 
        CustomTextView titleView, Chip chipFourth, TextInputLayout searchLayout, ChipGroup chipGroup, 
        RecyclerView listView, Chip chipFifth, Chip chipSixth) {
        // Reserves five observable-field registration slots for the subclass.
        super((Object) bindingComponent, root_, 5);
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.iconView = iconView;
        this.applyButton = applyButton;
        this.titleView = titleView;
        this.chipFourth = chipFourth;
        this.searchLayout = searchLayout;
        this.chipGroup = chipGroup;
        this.listView = listView;
        this.chipFifth = chipFifth;
        this.chipSixth = chipSixth;
    }

    public abstract void setSort(@Nullable PaymentModePresenter sort);
    public abstract void setFilter(@Nullable ColorPickerState filter);
}
