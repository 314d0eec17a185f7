/*
 * Pairs a label text and a total value text with a @Bindable TotalsViewModel and reserves four
 * observable slots; labelView is stored as labelText and valueView as totalValue.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.report.TotalsViewModel;

public abstract class TitleBinding extends ViewDataBinding {

	@NonNull
	public final CustomTextView labelText;
	@NonNull
	public final CustomTextView totalValue;
	@Bindable
	public TotalsViewModel mViewModel;

	public TitleBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView labelView, final CustomTextView valueView) {
		
		super((Object) bindingComponent, root, 4);
		
		this.labelText = labelView;
		
		this.totalValue = valueView;
	}

}
