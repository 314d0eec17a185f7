/*
 * Holds the name, avatar and logo views and the bindable CompanyItemViewModel that company card
 * bindings share. Subclasses such as CompanyCardBinding pass in the views found by mapBindings and
 * supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CompanyItemViewModel;
import com.lanvevan.sharedcode.widgets.CircleImageView;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

/**
 * Base class binding for company info view.
 */
public abstract class CompanyInfoBaseBinding extends ViewDataBinding {

  @NonNull public final CustomTextView name;

  @NonNull public final CircleImageView avatar;

  @NonNull public final CustomImageView logo;

  @Bindable public CompanyItemViewModel viewModel;

  public CompanyInfoBaseBinding(DataBindingComponent bindingComponent, View root,
      CustomTextView name, CircleImageView avatar, CustomImageView logo) {
    // Reserves two observable slots, which CompanyCardBinding uses for the company and logo
    // fields.
    super((Object) bindingComponent, root, 2);
    this.name = name;
    this.avatar = avatar;
    this.logo = logo;
  }
}
