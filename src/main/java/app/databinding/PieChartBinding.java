/*
 * Holds the chart view of a layout and the bindable PieChartViewModel for a concrete subclass to
 * bind; the base binding is told to reserve four observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bajrangbali.bjmasc.graphs.charts.PieChart;

import app.report.PieChartViewModel;

public abstract class PieChartBinding extends ViewDataBinding {
    @NonNull
    public final PieChart chart;

    @Bindable
    public PieChartViewModel viewModel;

    public PieChartBinding(DataBindingComponent _bindingComponent, View _root,
                           PieChart chart) {
        super((Object) _bindingComponent, _root, 4);
        this.chart = chart;
    }
}
