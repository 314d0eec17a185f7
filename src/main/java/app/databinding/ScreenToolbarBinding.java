/*
 * Abstract binding for a screen with a toolbar and a list; it keeps both views and a
 * PersonEmptyStateBinder view model, and AddPersonBindingImpl implements it for the add-person
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ui.person.PersonEmptyStateBinder;

public abstract class ScreenToolbarBinding extends ViewDataBinding {

    @Bindable
    public PersonEmptyStateBinder mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ScreenToolbarBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // One registration slot, which AddPersonBindingImpl uses to observe the model's subtitle.
        super((Object) _bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PersonEmptyStateBinder viewModel);
}
