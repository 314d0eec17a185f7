/*
 * Holds two input layouts, a toolbar and the bindable PersonViewModel for person form bindings
 * such as EditNameBinding, which passes its mapped views up through this constructor and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import person.PersonViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    public PersonViewModel viewModel;

    public ToolbarFormBinding(DataBindingComponent _bindingComponent, View _root, TextInputLayout firstLayout,
                              TextInputLayout secondLayout, MaterialToolbar toolbar) {
        // Eight observable slots, matching the eight registrations (slots 0 to 7) that
        // EditNameBinding makes in executeBindings.
        super((Object) _bindingComponent, _root, 8);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null; EditNameBinding stores it and sets its model dirty bit so every bound
     * observable is re-read.
     */
    public abstract void setViewModel(@Nullable PersonViewModel viewModel);
}
