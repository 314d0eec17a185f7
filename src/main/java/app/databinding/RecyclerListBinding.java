/*
 * Base binding for a layout with a RecyclerView and a bindable BudgetEmptyState. It registers no
 * observable fields (local field count 0), and subclasses define setViewModel to store the model
 * and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.BudgetEmptyState;

/**
 * Base class binding for a recyclerview list.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  @Bindable public BudgetEmptyState viewModel;

  public RecyclerListBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BudgetEmptyState viewModel);

  @Nullable
  public BudgetEmptyState getViewModel() {
    return viewModel;
  }
}
