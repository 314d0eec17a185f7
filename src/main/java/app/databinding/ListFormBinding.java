/*
 * Holds the typed views of a list-based add form, with two input layouts, a RecyclerView and a
 * toolbar, together with the bindable AddShoppingViewModel for a concrete subclass to bind from.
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
import com.google.android.material.textfield.TextInputLayout;

import app.shopping.add.AddShoppingViewModel;

public abstract class ListFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    public AddShoppingViewModel viewModel;

    public ListFormBinding(DataBindingComponent _bindingComponent, View _root, TextInputLayout nameLayout, RecyclerView itemList, TextInputLayout emailLayout, MaterialToolbar toolbar) {
        // Reserves seven observable slots, so a subclass may register observables only in slots 0
        // to 6.
        super((Object) _bindingComponent, _root, 7);
        this.nameLayout = nameLayout;
        this.itemList = itemList;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null, per the annotation; how the model reaches the views is up to the subclass.
     */
    public abstract void setViewModel(@Nullable AddShoppingViewModel viewModel);
}
