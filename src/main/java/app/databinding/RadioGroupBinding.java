/*
 * Base binding for a two-button radio layout with a bindable RepeatSettings selection. Subclasses
 * write the selection through setSelection, while getSelection reads mSelection directly. The
 * constructor stores both buttons and reserves four observable slots in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.expense.viewmodel.RepeatSettings;
import com.lanvevan.sharedcode.widgets.CustomRadioButton;

public abstract class RadioGroupBinding extends ViewDataBinding {
  @Bindable
  public RepeatSettings mSelection;

  @NonNull
  public final CustomRadioButton firstButton;

  @NonNull
  public final CustomRadioButton secondButton;

  public RadioGroupBinding(DataBindingComponent bindingComponent, View root,
      CustomRadioButton firstButton, CustomRadioButton secondButton) {
    super((Object) bindingComponent, root, 4);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setSelection(@Nullable RepeatSettings selection);

  @Nullable
  public RepeatSettings getSelection() {
    return mSelection;
  }
}
