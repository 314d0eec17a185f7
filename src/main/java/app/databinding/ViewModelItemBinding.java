/*
 * Abstract binding base that only holds the bindable ItemViewModel mItemViewModel and forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ItemViewModel;

public abstract class ViewModelItemBinding extends ViewDataBinding {
    @Bindable
    public ItemViewModel mItemViewModel;

    public ViewModelItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
