/*
 * Abstract binding for a form made of one text input, a save button and a RecyclerView, with two
 * bindable values, actions and viewModel. It keeps final references to the views and declares a
 * setter for each value, leaving to a subclass how a value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.company.CompanyProfileController;
import app.company.CompanyProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout textInput;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public CompanyProfileViewModel actions;
    @Bindable
    public CompanyProfileController viewModel;
    /**
     * Reserves three observable field slots in ViewDataBinding and stores the three views in the
     * order given.
     */
    public InputFormBinding(DataBindingComponent dataBindingComponent, View view, TextInputLayout textInputLayout, MaterialButton materialButton, RecyclerView recyclerView2) {
        super((Object) dataBindingComponent, view, 3);
        this.textInput = textInputLayout;
        this.saveButton = materialButton;
        this.recyclerView = recyclerView2;
    }

    public abstract void setActions(@Nullable CompanyProfileViewModel companyProfileViewModel);

    public abstract void setViewModel(@Nullable CompanyProfileController companyProfileController);
}
