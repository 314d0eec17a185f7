/*
 * Keeps a company card's views in step with a CompanyItemViewModel. setVariable stores the model,
 * and executeBindings reads its observable company and logo fields to write the name, card colour,
 * logo visibility, avatar bitmap and click listener. The long dirtyFlags holds one bit per input.
 * setVariable, invalidateAll and the field-change callbacks set those bits under the object's
 * lock, and executeBindings takes and clears them first. Each view is then rewritten only when an
 * input it depends on has changed.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.CompanyItemViewModel;
import app.util3.ColorUtils;
import com.lanvevan.myexpense.room.entity.Company;
import com.lanvevan.sharedcode.widgets.CircleImageView;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import executor.AppExecutors;
import app.adapters.ImageBindingAdapter;

/**
 * Binding class for company card template.
 */
public final class CompanyCardBinding extends CompanyInfoBaseBinding {

  /**
   * Bits: 0x1 company field changed, 0x2 logo field changed, 0x4 model replaced, 0x8 full rebind.
   * It starts with every bit set until the constructor's invalidateAll narrows it to 0x8, and
   * every read and write in this class happens inside synchronized(this).
   */
  public long dirtyFlags = -1;
  /**
   * Kept across rebinds and repointed at the current model, so a listener object is created only
   * the first time a non-null model is bound.
   */
  public OpenCompanyClickListener clickListener;

  @NonNull
  public final MaterialCardView cardView;

  public CompanyCardBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // mapBindings finds the four tagged views under root; the private constructor reads them as 0
    // card, 1 avatar, 2 logo and 3 name.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, null));
  }

  private CompanyCardBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (CustomTextView) bindings[3], (CircleImageView) bindings[1],
        (CustomImageView) bindings[2]);
    // The tags served only to locate views during mapBindings, so they are cleared here, and
    // setRootTag then tags the root with this binding.
    name.setTag(null);
    cardView = (MaterialCardView) bindings[0];
    cardView.setTag(null);
    avatar.setTag(null);
    logo.setTag(null);
    setRootTag(root);
    // Sets 0x8, which falls inside every mask tested in executeBindings, so the first pass writes
    // every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id changes nothing and returns false.
    if (2 == variableId) {
      this.viewModel = (CompanyItemViewModel) variable;
      synchronized (this) {
        // 0x4 is part of masks 0xd, 0xe and 0xc, so a new model refreshes every view.
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change flagged while views are being written
    // sets a fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CompanyItemViewModel viewModel = this.viewModel;
    OpenCompanyClickListener viewModelExecuteOpenCompanyAndroidViewViewOpenCompanyCompanyItemViewModelAndroidViewView = null;
    String viewModelCompanyCompanyCompanyName = null;
    int viewModelIntViewModelIsSelectedViewVisibleGone = 0;
    int viewModelColor = 0;
    ObservableField<Company> viewModelCompany = null;
    Company viewModelCompanyCompany = null;
    ObservableField<Bitmap> viewModelLogo = null;
    Bitmap viewModelLogoGet = null;
    boolean viewModelIntViewModelIsSelected = false;

    // 0xf is the union of all four input bits.
    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd = company field (0x1) + model (0x4) + full rebind (0x8). Example: if only the logo
      // field fired, dirtyFlags is 0x2, 0x2 & 0xd is 0, and the name, colour and logo visibility
      // stay as they are.
      if ((dirtyFlags & 0xdL) != 0) {

        // read viewModel.company
        viewModelCompany =
            viewModel != null ? viewModel.company : null;
        // Registers a listener for this field in local slot 0, so its changes come back through
        // onFieldChange with localFieldId 0. Calling it on each pass moves the listener to a new
        // field object, and a null field drops the old registration.
        updateRegistration(0, viewModelCompany);


        if (viewModelCompany != null) {
          // read viewModel.company.get()
          viewModelCompanyCompany = viewModelCompany.get();
        }

        // These stay null and 0 when there is no model or the field holds no company. The colour
        // helper then receives null, and the logo view becomes GONE because 0 is not 2.
        String viewModelCompanyCompanyColorOne = null;
        int viewModelCompanyCompanyCurrentCompany = 0;
        if (viewModelCompanyCompany != null) {
          // read viewModel.company.get().companyName
          viewModelCompanyCompanyCompanyName = viewModelCompanyCompany.getCompanyName();
          // read viewModel.company.get().colorOne
          viewModelCompanyCompanyColorOne =
              viewModelCompanyCompany.getColorOne();
          // read viewModel.company.get().currentCompany
          viewModelCompanyCompanyCurrentCompany =
              viewModelCompanyCompany.getCurrentCompany();
        }

        // read ColorUtils.parseColorOrDefault(viewModel.company.get().colorOne)
        viewModelColor =
            ColorUtils.parseColorOrDefault(viewModelCompanyCompanyColorOne);

        // read viewModel.company.get().currentCompany == 2
        viewModelIntViewModelIsSelected = (viewModelCompanyCompanyCurrentCompany) == 2;
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelIntViewModelIsSelected) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // read viewModel.company.get().currentCompany == 2 ? View.VISIBLE : View.GONE
        viewModelIntViewModelIsSelectedViewVisibleGone =
            (viewModelIntViewModelIsSelected) ? (android.view.View.VISIBLE)
                : (android.view.View.GONE);
      }
      // 0xe = logo field (0x2) + model + full rebind, so a change to the company field alone does
      // not reload the avatar bitmap.
      if ((dirtyFlags & 0xeL) != 0) {

        // read viewModel.logo
        viewModelLogo =
            viewModel != null ? viewModel.logo : null;
        // The logo field uses local slot 1, which onFieldChange routes to onChangeViewModelLogo.
        updateRegistration(1, viewModelLogo);


        if (viewModelLogo != null) {
          // read viewModel.logo.get()
          viewModelLogoGet = viewModelLogo.get();
        }
      }
      // 0xc = model + full rebind, because the listener depends only on which model is bound. With
      // a null model the local listener stays null, and the setOnClickListener call below removes
      // any click handler.
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          if (clickListener == null) {
            clickListener = new OpenCompanyClickListener();
          }
          clickListener.viewModel = viewModel;
          viewModelExecuteOpenCompanyAndroidViewViewOpenCompanyCompanyItemViewModelAndroidViewView =
              clickListener;
        }
      }
    }
    // All writes come after all reads, and each is guarded by the same mask as the values it uses,
    // so a view is written only in passes where its value was computed.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.name,
          viewModelCompanyCompanyCompanyName);
      this.cardView.setCardBackgroundColor(viewModelColor);
      this.logo.setVisibility(viewModelIntViewModelIsSelectedViewVisibleGone);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      cardView.setOnClickListener(
          viewModelExecuteOpenCompanyAndroidViewViewOpenCompanyCompanyItemViewModelAndroidViewView);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ImageBindingAdapter.setImageBitmap(this.avatar, viewModelLogoGet);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for company, 1 for logo. Returning
    // true tells the binding library that a rebind is needed.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCompany((ObservableField<Company>) object, fieldId);
      case 1:
        return onChangeViewModelLogo((ObservableField<Bitmap>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCompany(ObservableField<Company> object, int fieldId) {
    // Only fieldId 0 marks the card dirty; that is the whole-value change ObservableField reports
    // on set, and other property ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLogo(ObservableField<Bitmap> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * On a card click it builds an OpenCompanyTask on the bound model and submits it to
   * AppExecutors.executor instead of running it inside onClick. It expects viewModel to be set,
   * which executeBindings guarantees by attaching it only after assigning a non-null model.
   */
  public static class OpenCompanyClickListener implements View.OnClickListener {

    public CompanyItemViewModel viewModel;

    @Override
    public void onClick(View view) {
      CompanyItemViewModel itemViewModel = this.viewModel;
      CompanyItemViewModel.OpenCompanyTask task = itemViewModel.new OpenCompanyTask();
      AppExecutors.executor.submit(task);
    }
  }
}
