/*
 * Binds a card layout: it holds a caption text, a colored image and a label under a @Bindable
 * CardViewModel, and reserves one observable slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import card.CardViewModel;

public abstract class CardBinding extends ViewDataBinding {

	@NonNull
	public final CustomTextView valueText;
	
	@NonNull
	public final CustomImageView colorImage;
	
	@NonNull
	public final CustomTextView labelText;
	
	@Bindable
	public CardViewModel mViewModel;

	public CardBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView captionView, final CustomImageView iconView, final CustomTextView valueView) {
		
		super((Object) bindingComponent, root, 1);
		
		// The third constructor argument becomes valueText and the fifth becomes labelText,
		// whatever their parameter names suggest.
		this.valueText = captionView;
		this.colorImage = iconView;
		this.labelText = valueView;
	}
}
