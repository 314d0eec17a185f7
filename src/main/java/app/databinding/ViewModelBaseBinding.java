/*
 * Adds a bindable ViewModelBase slot to ViewDataBinding and passes the third argument through as
 * the number of observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.ViewModelBase;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    @Bindable
    public ViewModelBase viewModel;

    public ViewModelBaseBinding(Object bindingrComponent, View root, int localLayoutId) {
        super(bindingrComponent, root, localLayoutId);
    }
}
