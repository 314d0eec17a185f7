/*
 * Holds a DualTextBindingBase toolbar, a DateRangeCardBinding empty state, a RecyclerView and a
 * bindable ExpenseSummaryViewModel. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.model.ExpenseSummaryViewModel;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

  @NonNull public final DualTextBindingBase toolbar;

  @Bindable public ExpenseSummaryViewModel viewModel;

  public ToolbarListBaseBinding(DataBindingComponent bindingComponent, View root,
      DualTextBindingBase toolbar, DateRangeCardBinding emptyState, RecyclerView recyclerView) {
    // Reserves five slots for observables registered by subclasses.
    super((Object) bindingComponent, root, 5);
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ExpenseSummaryViewModel viewModel);

  /**
   * Declared after the constructor but still assigned exactly once there, as Java requires for
   * final fields.
   */
  @NonNull
  public final DateRangeCardBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;
}
