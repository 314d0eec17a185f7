/*
 * Holds the views of a summary layout, four text views and one RecyclerView, along with the
 * bindable TransactionFilesLoader that a subclass binds from. Two of the fields are other names
 * for views already held.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import reminder.TransactionFilesLoader;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final CustomTextView countText;
    @NonNull
    public final CustomTextView statusText;
    /**
     * No setter is declared here, and nothing in this class assigns it.
     */
    @Bindable
    public TransactionFilesLoader mViewModel;

    /**
     * The names TransactionItemBinding2 uses for the attachment list and the repeat text.
     */
    @NonNull
    public final RecyclerView attachmentList;
    @NonNull
    public final CustomTextView repeatText;

    public SummaryBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView titleText, CustomTextView subtitleText, RecyclerView itemList, CustomTextView countText, CustomTextView statusText) {
        // Two observable slots are reserved, so a subclass may register observables only in slots
        // 0 and 1.
        super((Object) _bindingComponent, _root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.countText = countText;
        this.statusText = statusText;
        // attachmentList is the same RecyclerView as itemList, and repeatText the same view as
        // countText, so updates through either name reach one view.
        this.attachmentList = itemList;
        this.repeatText = countText;
    }
}
