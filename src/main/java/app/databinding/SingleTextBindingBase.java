/*
 * Base for a layout with one text view, stored in the final title field; it has no variables and
 * reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class SingleTextBindingBase extends ViewDataBinding{
    
    public SingleTextBindingBase(DataBindingComponent bindingComponent, View root, CustomTextView titleView
    ) {
        super((Object) bindingComponent, root, 0);
        this.title = titleView;
    }
    
    @NonNull
    public final CustomTextView title;
    
    
}
