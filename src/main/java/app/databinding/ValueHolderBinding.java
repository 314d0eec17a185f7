/*
 * Base binding holding one bindable person item, with the component, root and slot count passed
 * straight to the library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.addtransaction.PersonItem;

public abstract class ValueHolderBinding extends ViewDataBinding {
    @Bindable
    public PersonItem valueState;

    /**
     * The number of observable field slots is chosen by the subclass.
     */
    public ValueHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
