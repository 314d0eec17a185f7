/*
 * Holds the views of a settings list row, namely a switch, a label, an icon and title, description
 * and value texts, plus a bindable SettingItem model. Subclasses supply the views found in the
 * layout and implement the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import settings.SettingItem;

/**
 * Base class binding for switch item in settings list.
 */
public abstract class SwitchItemBaseBinding extends ViewDataBinding {

  @NonNull public final SwitchCompat switchToggle;

  @NonNull public final CustomTextView label;

  @NonNull public final CustomImageView icon;

  @NonNull public final CustomTextView titleText;

  @NonNull public final CustomTextView descriptionText;

  @NonNull public final CustomTextView valueText;

  @Bindable public SettingItem viewModel;

  public SwitchItemBaseBinding(DataBindingComponent bindingComponent, View root,
      SwitchCompat switchToggle, CustomTextView label, CustomImageView icon,
      CustomTextView titleText, CustomTextView descriptionText, CustomTextView valueText) {
    // Reserves three slots for observable fields registered by subclasses.
    super((Object) bindingComponent, root, 3);
    this.switchToggle = switchToggle;
    this.label = label;
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
  }
}
