package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ui.ActionHandler;

/**
 * Binding type of the included empty_error_layout (an empty-state block bound to an
 * ActionHandler); the layout's generated binding is ItemDetailBinding. Including layouts hand
 * the handler over under the names below.
 */
public abstract class EmptyErrorBinding extends ViewDataBinding {

    protected EmptyErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ActionHandler item);

    public void setActionHandler(@Nullable ActionHandler actionHandler) {
        setItem(actionHandler);
    }

    public void setViewModel(@Nullable ActionHandler viewModel) {
        setItem(viewModel);
    }
}
