/*
 * Holds the views of an entry form layout for data binding: three text input layouts, three
 * recycler views, a card and a toolbar, plus a bindable AddShoppingEntryRepository view model that
 * subclasses set through setViewModel. The constructor only stores the views it is handed. The
 * getters at the end return the same final fields under second names, and several of those names
 * differ from the field each one returns, so check the getter body before renaming or swapping a
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report2.AddShoppingEntryRepository;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddTransactionBinding extends ViewDataBinding {
    @Bindable
    public AddShoppingEntryRepository viewModel;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final TextInputLayout descLayout;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final MaterialToolbar toolbar;

    public AddTransactionBinding(DataBindingComponent bindingComponent,
            View root,
            TextInputLayout nameLayout,
            RecyclerView categoryList,
            TextInputLayout descLayout,
            TextInputLayout titleLayout,
            MaterialCardView cardView,
            RecyclerView itemList,
            RecyclerView tagList,
            MaterialToolbar toolbar) {
        // Passes 8 as the local field count, which ViewDataBinding uses to size its
        // observable-registration slots for the concrete binding.
        super((Object) bindingComponent, root, 8);
        this.nameLayout = nameLayout;
        this.categoryList = categoryList;
        this.descLayout = descLayout;
        this.titleLayout = titleLayout;
        this.cardView = cardView;
        this.itemList = itemList;
        this.tagList = tagList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AddShoppingEntryRepository viewModel);

    // The entry form's names for the views above.

    @NonNull
    public TextInputLayout getAmountLayout() {
        // getAmountLayout returns nameLayout, while getItemNameLayout returns descLayout and
        // getEndIconLayout returns titleLayout, so renaming or reordering a field means checking
        // each of these getters.
        return nameLayout;
    }

    @NonNull
    public TextInputLayout getItemNameLayout() {
        return descLayout;
    }

    @NonNull
    public TextInputLayout getEndIconLayout() {
        return titleLayout;
    }

    @NonNull
    public MaterialCardView getPersonView() {
        return cardView;
    }

    /** The colour list. */
    @NonNull
    public RecyclerView getRecyclerView() {
        // Returns categoryList, not itemList or tagList; of the other two list getters,
        // getFileRecyclerView returns tagList and getPersonRecyclerView returns itemList.
        return categoryList;
    }

    @NonNull
    public RecyclerView getFileRecyclerView() {
        return tagList;
    }

    @NonNull
    public RecyclerView getPersonRecyclerView() {
        return itemList;
    }
}
