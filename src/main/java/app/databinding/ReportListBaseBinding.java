/*
 * Holds the title text, empty text and item list views of a report list layout, plus a bindable
 * ShoppingEntryItemViewModel. Subclasses supply the views and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.data.ShoppingEntryItemViewModel;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class ReportListBaseBinding extends ViewDataBinding {

  @NonNull public final CustomTextView titleText;

  @NonNull public final CustomTextView emptyText;

  @NonNull public final RecyclerView itemsList;

  @Bindable public ShoppingEntryItemViewModel viewModel;

  public ReportListBaseBinding(DataBindingComponent bindingComponent, View root,
      CustomTextView titleText, CustomTextView emptyText, RecyclerView itemsList) {
    // Reserves two slots for observable fields that subclasses register.
    super((Object) bindingComponent, root, 2);
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.itemsList = itemsList;
  }
}
