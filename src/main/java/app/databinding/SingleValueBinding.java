/*
 * Base binding holding one bindable color item, with the component, root and slot count passed
 * straight to the library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.color.ColorItem;

public abstract class SingleValueBinding extends ViewDataBinding {
    @Bindable
    public ColorItem item;

    /**
     * The slot count comes from the subclass rather than being fixed here.
     */
    public SingleValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
