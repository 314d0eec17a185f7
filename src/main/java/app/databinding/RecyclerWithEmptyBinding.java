/*
 * Binds a BudgetEmptyState to a layout holding a RecyclerView and an included empty/error layout
 * with its own binding. The only value it forwards is the model's state, which becomes the
 * included binding's action handler. Invalidation, pending checks, execution and the lifecycle
 * owner all pass down to that child, so parent and child stay in step. No observable fields are
 * registered, so only setViewModel and invalidateAll trigger rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.BudgetEmptyState;
import com.lanvevan.myexpense.R;
import app.common.ui.ActionHandler;

/**
 * Binding class for recyclerview with empty view included.
 */
public final class RecyclerWithEmptyBinding extends RecyclerListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are three binding slots; slot 0, the root, includes empty_error_layout, and that
    // layout's binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{1},
        new int[]{R.layout.empty_error_layout});
    sViewsWithIds = new SparseIntArray();
    // The list is found by its id and placed in slot 2.
    sViewsWithIds.put(R.id.list_items, 2);
  }

  /**
   * Bits: 0x1 model replaced, 0x2 full rebind.
   */
  public long dirtyFlags = -1;

  @Nullable
  public final EmptyErrorBinding emptyErrorBinding;

  public RecyclerWithEmptyBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerWithEmptyBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2]);
    emptyErrorBinding = (EmptyErrorBinding) bindings[1];
    // Makes this binding the container of the included one, so rebinds the child requests are
    // handled through this binding.
    setContainedBinding(this.emptyErrorBinding);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (emptyErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so a full rebind refreshes both.
    emptyErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((BudgetEmptyState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BudgetEmptyState viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BudgetEmptyState viewModel = this.viewModel;
    ActionHandler viewModelState = null;

    // 0x3 covers both bits, so either a new model or a full rebind passes the state on; a null
    // model passes null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.state;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyErrorBinding.setActionHandler(viewModelState);
    }
    // Runs the included binding's pending updates in the same pass, after its action handler has
    // been set.
    executeBindingsOn(emptyErrorBinding);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is ever registered with this binding.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner.
    emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
  }
}
