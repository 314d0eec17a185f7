/*
 * Abstract binding holding a label text view and a bindable CategoryItem. The 2 passed to
 * ViewDataBinding is its number of local observable slots, and subclasses do the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import budget.add.CategoryItem;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView label;

    @Bindable
    public CategoryItem item;

    public TextBinding(DataBindingComponent component, View view, CustomTextView customTextView) {
        super((Object) component, view, 2);
        this.label = customTextView;
    }
}
