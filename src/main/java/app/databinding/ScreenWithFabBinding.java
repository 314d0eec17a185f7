/*
 * Binds a ScreenViewModel to a coordinator screen holding a toolbar, a recycler view, an extended
 * floating action button and an included empty/error layout with its own child binding.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings then passes
 * the model's emptyState handler to the child binding, points a reused click listener at the model
 * and runs the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are forwarded to the child so both bindings stay in step.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import com.lanvevan.myexpense.R;
import app.common.ui.ActionHandler;
import app.screen.ScreenViewModel;
import app.task.SaveTask;

public final class ScreenWithFabBinding extends RecyclerToolbarBindingBase{
    
    
    public ScreenWithFabBinding(@NonNull final View root,
                                @Nullable final DataBindingComponent bindingComponent) {
        // The static fields used here are initialised when the class loads, before any constructor
        // runs, so their later textual position does not matter.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, ScreenWithFabBinding.includedLayouts, ScreenWithFabBinding.idMap));
    }

    // Receives the views mapped from the layout, so they can be passed to the super constructor.
    private ScreenWithFabBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView)bindings[4], (MaterialToolbar)bindings[3]);

        this.dirtyFlags = -1L;
        // Slot 2 holds the binding of the included layout; registering it as contained makes it a
        // child of this binding.
        this.emptyErrorBinding = (ListItemBindingBase)bindings[2];
        this.setContainedBinding((ViewDataBinding)this.emptyErrorBinding);
        final CoordinatorLayout container = (CoordinatorLayout)bindings[0];

        this.fab = (ExtendedFloatingActionButton)bindings[1];

        container.setTag((Object)null);
        this.fab.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll uses emptyErrorBinding, so it must be called after that field is assigned.
        this.invalidateAll();
    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray idMap;

    static {
        // The include inside the root view (index 0) places the empty_error_layout binding in slot
        // 2, and idMap places the toolbar and recycler view, found by their ids, in slots 3 and 4.
        includedLayouts.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{2}, new int[]{R.layout.empty_error_layout});
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar, 3);
        ScreenWithFabBinding.idMap.put(R.id.recycler_view, 4);
    }
    @Nullable
    public final ListItemBindingBase emptyErrorBinding;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    public FabClickListener fabClickListener;
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll.
     */
    public long dirtyFlags;
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {

        long dirtyFieldFlags = 0;
        ActionHandler viewModelViewModelToolbarButton = null;
        FabClickListener viewModelOnClickAndViewModelToolbarButton = null;

        synchronized (this) {
            dirtyFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ScreenViewModel viewModel = this.mViewModel;

        // Mask 3 covers both bits, so either a new view model or a full invalidation refreshes the
        // child item and the click listener.
        if ((dirtyFieldFlags & 3) != 0) {

            // read viewModel.emptyState
            viewModelViewModelToolbarButton =

                    viewModel != null ? viewModel.emptyState : null;

            if (viewModel != null) {

                // The listener object is created once and reused; only its viewModel field is
                // updated on each pass.
                viewModelOnClickAndViewModelToolbarButton =

                        fabClickListener;
                if ((viewModelOnClickAndViewModelToolbarButton == null)) {

                    viewModelOnClickAndViewModelToolbarButton = new FabClickListener();
                    this.fabClickListener = viewModelOnClickAndViewModelToolbarButton;
                }


                viewModelOnClickAndViewModelToolbarButton.viewModel = viewModel;
            }
        }

        // When the view model is null both locals stay null, so the child item is cleared and the
        // fab's click listener is set to null.
        if ((dirtyFieldFlags & 3) != 0) {
            this.emptyErrorBinding.setItem(viewModelViewModelToolbarButton);
            this.fab.setOnClickListener(viewModelOnClickAndViewModelToolbarButton);
        }
        // The child is executed on every pass, even when this binding had no dirty bits, so its
        // own pending changes are flushed along with the parent's.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.emptyErrorBinding);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.emptyErrorBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((ScreenViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    @Override
    public void setViewModel(@Nullable final ScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public static final class FabClickListener implements View.OnClickListener{
        
        public ScreenViewModel viewModel;
    
        @Override
        public void onClick(View v) {
            // Starts a new SaveTask on each click, using the context of the view model stored by
            // the last executeBindings.
            final SaveTask saveTask = new SaveTask(viewModel.context, false, -1);
            saveTask.start();
        }
    }

}
