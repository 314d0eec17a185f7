package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Opens two protected ViewDataBinding steps to the layout mapper, which builds some bindings
 * itself: mapping a root's tagged and id-bearing views into slots, and attaching a binding to its
 * root view. Never instantiated.
 */
public abstract class ViewDataBindingAccess extends ViewDataBinding {

    private ViewDataBindingAccess() {
        super((Object) null, null, 0);
    }

    /** Same as ViewDataBinding.mapBindings for a single root view. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Does what ViewDataBinding.setRootTag(View) does for the given binding. */
    public static void setRootTag(ViewDataBinding binding, View root) {
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    }
}
