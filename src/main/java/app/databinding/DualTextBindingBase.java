/*
 * Base for a two-text layout whose views are kept under income-named fields and whose
 * TransactionSummaryViewModel is set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.model.TransactionSummaryViewModel;

public abstract class DualTextBindingBase extends ViewDataBinding{
    
    public DualTextBindingBase(DataBindingComponent bindingComponent, View root, CustomTextView titleView,
                                  CustomTextView subtitleView
    ) {
        super((Object) bindingComponent, root, 2);
        // The constructor's titleView becomes incomeLabel and subtitleView becomes incomeValue, so
        // callers must pass the views in that order.
        this.incomeLabel = titleView;
        this.incomeValue = subtitleView;
    }
    
    @NonNull
    public final CustomTextView incomeLabel;
    @NonNull
    public final CustomTextView incomeValue;
    
    
    @Bindable
    public TransactionSummaryViewModel viewModel;
    
    public abstract void setViewModel(@Nullable TransactionSummaryViewModel ViewModel);
    
}
