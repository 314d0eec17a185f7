/*
 * Binding for a layout with no variables or observable fields; executeBindings writes nothing and
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import com.lanvevan.myexpense.R;

public final class SimpleViewBinding extends BaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Lets mapBindings find splash_logo by its id and place it in slot 1.
    sViewsWithIds.put(R.id.splash_logo, 1);
  }

  public long dirtyFlags;

  public SimpleViewBinding(Object bindingComponent, View view, int numBinding) {
    super(bindingComponent, view, numBinding);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full invalidation only makes hasPendingBindings true until the next executeBindings
      // clears the flag.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
