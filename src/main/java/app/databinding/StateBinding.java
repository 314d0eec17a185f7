/*
 * Abstract data-binding base holding a bindable AttachmentViewModel. Each subclass chooses its
 * observable-field slot count, which is passed straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.model.AttachmentViewModel;

public abstract class StateBinding extends ViewDataBinding {

    @Bindable
    public AttachmentViewModel mState;

    public StateBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

}
