/*
 * Binds one donut-chart section from a CardViewModel to a caption, a tinted icon and a formatted
 * amount. Changes set bits in mDirtyFlags and then request a rebind: 0x1 when the observed section
 * field fires, 0x2 when the view model is replaced, and 0x4 on invalidateAll. executeBindings then
 * takes and clears those bits. If any bit is set, it reads the section once and writes all three
 * views together.
 */
package app.databinding;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import card.CardViewModel;
import app.util3.CurrencyFormatter;

import com.lanvevan.donutpie.DonutSection;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

public final class DonutItemBindingImpl extends CardBinding {

  /**
   * Pending-change bitmask shared by the setters and executeBindings; it is only read or written
   * while holding this object's lock.
   */
  public long mDirtyFlags;

  public DonutItemBindingImpl(DataBindingComponent bindingComponent, View root, CustomTextView caption, CustomImageView icon, CustomTextView value) {
    super(bindingComponent, root, caption, icon, value);
  }

  /** Public so the layout mapper, which builds this binding itself, can attach it to the root. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing is enough here, because 0x4 alone falls inside the 0x7 mask
      // that makes executeBindings refresh every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 2 is the only one this binding accepts; any other id returns false so the caller
    // knows nothing was applied.
    if (2 == variableId) {
      mViewModel = (CardViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSection((ObservableField<DonutSection>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSection(ObservableField<DonutSection> ViewModelSection, int fieldId) {
    // An ObservableField reports set() with field id 0, so only a whole-value change marks the
    // section dirty.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that lands while the views
      // are being written sets fresh bits for another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CardViewModel viewModel = mViewModel;
    long sectionDirtyFlags = dirtyFlags & 0x7L;
    int viewModelSectionGetColor = 0;
    java.lang.String viewModelSectionGetName = null;
    java.lang.String amountText = null;

    if (sectionDirtyFlags != 0) {

            // read viewModel.section
            ObservableField<DonutSection> viewModelSection = viewModel != null ? viewModel.section : null;
            // Points listener slot 0 at the current section field, so its later set() calls come
            // back through onFieldChange case 0.
            updateRegistration(0, viewModelSection);

            DonutSection viewModelSectionGet = null;
            if (viewModelSection != null) {
                // read viewModel.section.get()
                viewModelSectionGet = viewModelSection.get();
            }

            float viewModelSectionGetAmount = 0.0f;
            // With a null view model or null section, the name stays null, the amount 0.0f and the
            // colour 0; under SRC_IN a colour of 0 draws the icon fully transparent.
            if (viewModelSectionGet != null) {
                viewModelSectionGetName = viewModelSectionGet.getName();
                viewModelSectionGetAmount = viewModelSectionGet.getAmount();
                viewModelSectionGetColor = viewModelSectionGet.getColor();
            }

            // read "" + CurrencyFormatter.formatCurrency(viewModel.section.get().amount)
            amountText = "" + CurrencyFormatter.formatCurrency(viewModelSectionGetAmount);
    }
    if (sectionDirtyFlags != 0) {
        TextViewBindingAdapter.setText(this.valueText, amountText);
        this.colorImage.setColorFilter(viewModelSectionGetColor, PorterDuff.Mode.SRC_IN);
        TextViewBindingAdapter.setText(this.labelText, viewModelSectionGetName);
    }
}
}
