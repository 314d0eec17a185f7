/*
 * Base binding for a toolbar above a list, holding a budget analysis loader.
 * ListToolbarWithEmptyBindingImpl implements setState, storing the loader in viewState and
 * requesting a rebind.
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

import budget.analysis.items.BudgetAnalysisLoader;

public abstract class ListToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    public BudgetAnalysisLoader viewState;

    public abstract void setState(@Nullable BudgetAnalysisLoader budgetAnalysisLoader);

    @Nullable
    public BudgetAnalysisLoader getState() {
        // Returns whatever setState stored last, or null if nothing has been set.
        return viewState;
    }

    public ListToolbarBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // Reserves no slots for observable fields; updates come only through setState.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
