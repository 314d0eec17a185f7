/*
 * Adds a bindable ActionHandler item to EmptyErrorBinding, leaving subclasses to store it and
 * schedule a rebind in setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.ui.ActionHandler;

public abstract class ListItemBindingBase extends EmptyErrorBinding{
    
    public ListItemBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    
    
    
    @Bindable
    public ActionHandler mItem;
    
    public abstract void setItem(@Nullable ActionHandler Item);
    
}
