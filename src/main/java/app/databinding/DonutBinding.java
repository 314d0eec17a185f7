/*
 * Exposes the layout's DonutProgressView and reserves three observable slots, the slots 0 to 2
 * that DonutSummaryBinding registers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.donutpie.DonutProgressView;

public abstract class DonutBinding extends ViewDataBinding{
   
    @NonNull
	public final DonutProgressView progressView;


	public DonutBinding(DataBindingComponent bindingComponent, View root, DonutProgressView progressView) {
	
        super((Object) bindingComponent, root, 3);
        this.progressView = progressView;
    }
}
