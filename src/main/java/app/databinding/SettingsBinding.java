/*
 * Binds a goal form under a @Bindable GoalFormModel: it stores three text input layouts, two
 * RecyclerViews and a toolbar, and reserves ten observable slots. Subclasses implement
 * setViewModel.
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

import app.goals.add.GoalFormModel;

public abstract class SettingsBinding extends ViewDataBinding {

	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final RecyclerView categoryList;

	@NonNull
	public final RecyclerView expenseList;
	@NonNull
	public final TextInputLayout nameInput;
	@NonNull
	public final TextInputLayout amountInput;
	
	@NonNull
	public final MaterialToolbar toolbar;

	@Bindable
	public GoalFormModel viewModel;

	public SettingsBinding(final DataBindingComponent bindingComponent, final View root, final TextInputLayout linearLayout, final RecyclerView categoryList, final RecyclerView expenseList, final TextInputLayout nameInput, final TextInputLayout amountInput, final MaterialToolbar toolbar) {
	
        super((Object) bindingComponent, root, 10);
        // The parameter named linearLayout is a TextInputLayout and is stored as inputLayout.
        this.inputLayout = linearLayout;
        this.categoryList = categoryList;
        this.expenseList = expenseList;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.toolbar = toolbar;
    }

	/**
	 * The annotation allows null, so implementations must accept an unbound model.
	 */
	public abstract void setViewModel(@Nullable GoalFormModel goalFormModel);

}
