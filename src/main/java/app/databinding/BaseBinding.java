/*
 * Passes a binding component, root view and observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  public BaseBinding(Object bindingComponent, View view, int numBinding) {
    super(bindingComponent, view, numBinding);
  }
}
