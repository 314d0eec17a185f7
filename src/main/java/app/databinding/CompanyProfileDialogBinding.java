/*
 * Binds a CompanyListPresenter to a dialog. A progress bar follows the presenter's loading flag,
 * the icon view dismisses the dialog, and the profile button dismisses it and opens
 * CompanyProfileActivity. setViewModel and the loading callback set bits in dirtyFlags under the
 * object's lock; executeBindings takes and clears them, then rewrites only the views whose inputs
 * changed. The two click listeners are cached and repointed at the current presenter whenever the
 * model changes.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.CompanyListPresenter;
import app.util3.IntentExtras;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.company.CompanyProfileActivity;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding class for company profile dialog.
 */
public final class CompanyProfileDialogBinding extends ImageListItemBinding {

  /**
   * Lets mapBindings find the view with id view_details and place it in slot 4, which the
   * constructor reads as the RecyclerView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_details, 4);
  }

  /**
   * Bits: 0x1 loading flag changed, 0x2 presenter replaced, 0x4 full rebind. It starts at -1 until
   * the constructor's invalidateAll sets 0x4.
   */
  public long dirtyFlags = -1;
  public DismissClickListener dismissListener;
  public CompanyProfileClickListener profileClickListener;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MaterialButton profileButton;

  public CompanyProfileDialogBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The five slots are 0 root layout, 1 icon view, 2 progress bar, 3 profile button and 4 the
    // list.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CompanyProfileDialogBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (CustomImageView) bindings[1], (RecyclerView) bindings[4]);
    iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    progressBar = (ProgressBar) bindings[2];
    progressBar.setTag(null);
    profileButton = (MaterialButton) bindings[3];
    profileButton.setTag(null);
    setRootTag(root);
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
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is taken, and it goes through setViewModel so both entry points set the same bit.
    if (2 == variableId) {
      setViewModel((CompanyListPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CompanyListPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock keeps a change flagged mid-pass for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CompanyListPresenter viewModel = this.viewModel;
    int viewModelLoadingViewVisibleGone = 0;
    DismissClickListener viewModelExecuteDialogDismissAndroidViewViewDialogDismissCompanyListPresenterAndroidViewView = null;
    ObservableBoolean viewModelLoading = null;
    CompanyProfileClickListener viewModelExecuteProfileButtonClickAndroidViewViewProfileButtonClickCompanyListPresenterAndroidViewView = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // 0x6 = presenter + full rebind, because the listeners depend only on which presenter is
      // bound. With a null presenter both locals stay null, and the setOnClickListener calls below
      // clear the handlers.
      if ((dirtyFlags & 0x6L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          {
            if (dismissListener == null) {
              dismissListener = new DismissClickListener();
            }
            dismissListener.viewModel = viewModel;
            viewModelExecuteDialogDismissAndroidViewViewDialogDismissCompanyListPresenterAndroidViewView = dismissListener;
          }
          {
            if (profileClickListener == null) {
              profileClickListener = new CompanyProfileClickListener();
            }
            profileClickListener.viewModel = viewModel;
            viewModelExecuteProfileButtonClickAndroidViewViewProfileButtonClickCompanyListPresenterAndroidViewView = profileClickListener;
          }
        }
      }
      // The loading flag is read under the full 0x7 mask, so it is re-registered and re-read on
      // any change. A null presenter passes null, which drops the old registration and leaves the
      // bar GONE.
      if (viewModel != null) {
        // read viewModel.loading
        viewModelLoading = viewModel.loading;
      }
      updateRegistration(0, viewModelLoading);

      boolean viewModelLoadingGet = false;
      if (viewModelLoading != null) {
        // read viewModel.loading.get()
        viewModelLoadingGet = viewModelLoading.get();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelLoadingGet) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read viewModel.loading.get() ? View.VISIBLE : View.GONE
      viewModelLoadingViewVisibleGone = (viewModelLoadingGet) ? (android.view.View.VISIBLE)
          : (android.view.View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      iconView.setOnClickListener(viewModelExecuteDialogDismissAndroidViewViewDialogDismissCompanyListPresenterAndroidViewView);
      profileButton.setOnClickListener(
          viewModelExecuteProfileButtonClickAndroidViewViewProfileButtonClickCompanyListPresenterAndroidViewView);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: setting loading to true fires onChangeViewModelLoading and leaves dirtyFlags at
      // 0x1. Only the loading read and this write run, which shows the bar, while the listeners
      // under 0x6 are not reassigned.
      this.progressBar.setVisibility(viewModelLoadingViewVisibleGone);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  public boolean onChangeViewModelLoading(ObservableBoolean o, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableBoolean reports when it is set.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Closes the presenter's dialog on click. It expects viewModel to be non-null, which
   * executeBindings ensures before attaching it.
   */
  public static class DismissClickListener implements View.OnClickListener {

    public CompanyListPresenter viewModel;

    @Override
    public void onClick(View view) {
      this.viewModel.dialog.dismiss();
    }
  }

  /**
   * Dismisses the dialog first, then starts CompanyProfileActivity from the presenter's activity
   * with the profile-flag extra set to false. Request code 116 is the code the activity gets back
   * in onActivityResult when that screen returns a result.
   */
  public static class CompanyProfileClickListener implements View.OnClickListener {

    public CompanyListPresenter viewModel;

    @Override
    public void onClick(View view) {
      CompanyListPresenter presenter = this.viewModel;
      presenter.dialog.dismiss();
      ComponentActivity activity = presenter.activity;
      Intent intent = new Intent(activity, CompanyProfileActivity.class);
      intent.putExtra((String) IntentExtras.profileFlagKey.getValue(), false);
      activity.startActivityForResult(intent, 116);
    }
  }
}
