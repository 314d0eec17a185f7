/*
 * Base for a two-text layout bound to a HeaderModel held in a public bindable field, with title
 * and subtitle views stored by the constructor; it declares no setter for the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.account.HeaderModel;

public abstract class TwoTextBindingBase extends ViewDataBinding{
    
    public TwoTextBindingBase(DataBindingComponent bindingComponent, View root, CustomTextView titleView,
                                 CustomTextView subtitleView
    ) {
        // Reserves three observable slots, ids 0 to 2, for subclasses.
        super((Object) bindingComponent, root, 3);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView subtitleView;
    
    
    @Bindable
    public HeaderModel viewModel;
    
}
