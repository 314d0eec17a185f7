/*
 * Binds a layout with a single title text view and no variables or observables, so its bindings
 * only track whether a rebind was requested. invalidateAll sets a flag and requestRebind schedules
 * executeBindings, which clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import com.lanvevan.myexpense.R;

public final class HeaderTextBinding extends SingleTextBindingBase{
    
    /**
     * Maps five layout view ids to binding slots 1 through 5; the map is filled once, when the
     * class loads.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    
    static {
        HeaderTextBinding.idMap.put(R.id.header_title_view, 1);
        HeaderTextBinding.idMap.put(R.id.textView3, 2);
        HeaderTextBinding.idMap.put(R.id.textView9, 3);
        HeaderTextBinding.idMap.put(R.id.extra_text_view, 4);
        HeaderTextBinding.idMap.put(R.id.subtitle_view_text, 5);
    }
    
    public long dirtyFlags;
    
    /**
     * Passes the title view to the superclass, which keeps it in the final title field.
     */
    public HeaderTextBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView title) {
        super(bindingComponent, root, title);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Reports every variable id as accepted without storing the value.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    
}
