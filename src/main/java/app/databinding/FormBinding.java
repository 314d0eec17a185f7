/*
 * Base binding for a form screen with a text input, two image views, two cards, a list and a
 * toolbar, holding a company edit view model. Views are handed in through the constructor, and
 * setFormState is left to a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.config.CompanyEditViewModel;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView detailCard;
    @NonNull
    public final CustomImageView imageView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    public CompanyEditViewModel formState;
    @NonNull
    public final CardView headerCard;
    @NonNull
    public final CustomImageView secondImageView;
    @NonNull
    public final MaterialToolbar toolbar;

    public abstract void setFormState(@Nullable CompanyEditViewModel companyEditViewModel);

    public FormBinding(DataBindingComponent _bindingComponent, View _root, TextInputLayout inputLayout, CustomImageView imageView, CustomImageView secondImageView, CardView headerCard, MaterialCardView detailCard, RecyclerView listView, MaterialToolbar toolbar) {
        // Reserves fourteen local slots, so a subclass can watch up to that many observable fields
        // while binding this form.
        super((Object) _bindingComponent, _root, 14);
        this.inputLayout = inputLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.headerCard = headerCard;
        this.detailCard = detailCard;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
