/*
 * Keeps a single SwitchCompat and a bindable SwitchState. The 1 passed to ViewDataBinding reserves
 * one observable slot, which a subclass can use to watch a value of the state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.SwitchState;

public abstract class SwitchBinding extends ViewDataBinding {
    @Bindable
    public SwitchState viewModel;
    @NonNull
    public final SwitchCompat switchView;

    public SwitchBinding(DataBindingComponent bindingrComponent, View root, SwitchCompat switchView) {
        super((Object) bindingrComponent, root, 1);
        this.switchView = switchView;
    }
}
