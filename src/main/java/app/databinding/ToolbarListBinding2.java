/*
 * Abstract data-binding base for a layout with a toolbar, a card, a search field and a
 * RecyclerView. It also holds a bindable AddBudgetPresenter that subclasses set through setItem
 * and callers read back with getItem.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import budget.add.AddBudgetPresenter;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView monthCard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextInputLayout searchLayout;
    @Bindable
    public AddBudgetPresenter item;

    /**
     * The card and list arrive as cardView and listView but are published as monthCard and
     * recyclerView, so callers must use the field names.
     */
    public ToolbarListBinding2(DataBindingComponent bindingComponent, View root_, 
        MaterialCardView cardView, RecyclerView listView, MaterialToolbar toolbar, 
        TextInputLayout searchLayout) {
        // Reserves five observable-field registration slots for the subclass.
        super((Object) bindingComponent, root_, 5);
        this.monthCard = cardView;
        this.recyclerView = listView;
        this.toolbar = toolbar;
        this.searchLayout = searchLayout;
    }

    public abstract void setItem(@Nullable AddBudgetPresenter item);

    @Nullable
    public AddBudgetPresenter getItem() {
        // Returns the current field value, which is null until something assigns it.
        return item;
    }
}
