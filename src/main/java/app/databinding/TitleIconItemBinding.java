/*
 * Holds the title, icon and subtitle views and the bindable BackupItemViewModel of a list row.
 * MenuItemBinding extends it and adds the text bindings and the popup menu.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.backup.ui.BackupItemViewModel;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class TitleIconItemBinding extends ViewDataBinding {

  @NonNull public final CustomTextView title;

  @NonNull public final CustomImageView icon;

  @NonNull public final CustomTextView subtitle;

  @Bindable public BackupItemViewModel viewModel;

  public TitleIconItemBinding(DataBindingComponent bindingComponent, View root,
      CustomTextView title, CustomImageView icon, CustomTextView subtitle) {
    // Two observable slots: MenuItemBinding uses slot 0 for the title field and slot 1 for the
    // subtitle field.
    super((Object) bindingComponent, root, 2);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
