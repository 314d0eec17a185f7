/*
 * Abstract binding for a layout with a MaterialToolbar and a RecyclerView. It exposes a nullable
 * bindable ReportViewModel that subclasses set through setViewModel and use in their binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ReportViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    @Nullable
    @Bindable
    public ReportViewModel viewModel;

    public abstract void setViewModel(@Nullable ReportViewModel reportViewModel);

    public ToolbarBinding(DataBindingComponent component, View view, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        // Two local observable slots are reserved for the subclasses' field registrations.
        super((Object) component, view, 2);
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
