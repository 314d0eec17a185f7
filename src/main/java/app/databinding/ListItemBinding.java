/*
 * Binds a list row: it stores a title, a subtitle, a nested RecyclerView and an avatar image,
 * carries a @Bindable TransactionItemViewModel, and reserves four observable slots for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.model.TransactionItemViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

	@NonNull
	public final CustomTextView titleView;
	@NonNull
	public final CustomTextView subtitleView;
	@NonNull
	public final RecyclerView itemList;
	@NonNull
	public final CustomImageView avatarView;

	@Bindable
	public TransactionItemViewModel viewModel;

	public ListItemBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView titleView, final CustomTextView subtitleView, final RecyclerView itemList, final CustomImageView avatarView) {
	
        super((Object) bindingComponent, root, 4);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemList = itemList;
        this.avatarView = avatarView;
    }
}
