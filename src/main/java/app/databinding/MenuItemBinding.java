/*
 * Binds a BackupItemViewModel to a list row with two texts and an icon that opens a popup menu.
 * The model's title and subtitle observable fields are registered in slots 0 and 1. setVariable,
 * invalidateAll and the change callbacks set bits in dirtyFlags, and executeBindings clears them
 * and rewrites only the affected views. The icon's click listener is cached and repointed at the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.backup.ui.BackupItemMenuListener;
import app.backup.ui.BackupItemViewModel;
import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

/**
 * Binding class for a list item with popup menu.
 */
public final class MenuItemBinding extends TitleIconItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the overflowMenuIcon id to binding slot 4.
    sViewsWithIds.put(R.id.overflowMenuIcon, 4);
  }

  /**
   * Reused across rebinds; only its viewModel field is updated.
   */
  public ShowMenuClickListener menuClickListener;

  /**
   * Bits: 0x1 title field, 0x2 subtitle field, 0x4 model replaced, 0x8 full rebind. It starts at 0
   * and the constructor does not call invalidateAll, so nothing is pending until one of these bits
   * is set.
   */
  public long dirtyFlags;

  /**
   * Takes views the caller has already looked up instead of calling mapBindings, and passes them
   * straight to TitleIconItemBinding.
   */
  public MenuItemBinding(DataBindingComponent bindingComponent, View root,
      CustomTextView title, CustomImageView icon, CustomTextView subtitle) {
    super(bindingComponent, root, title, icon, subtitle);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock keeps a change flagged mid-pass for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;

    }

    BackupItemViewModel viewModel = this.viewModel;
    String viewModelSubtitleGet = null;
    ShowMenuClickListener viewModelExecuteOverflowMenuClickAndroidViewViewClickBackupItemViewModelAndroidViewView = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelSubtitle = null;
    ObservableField<String> viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd = title field + model + full rebind, so a subtitle-only change (0x2) skips this read.
      if ((dirtyFlags & 0xdL) != 0) {

        // read viewModel.title
        viewModelTitle =
            viewModel != null ? viewModel.title : null;
        // Slot 0 routes title changes to onChangeViewModelTitle; a null field drops the earlier
        // registration.
        updateRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        // read viewModel.subtitle
        viewModelSubtitle =
            viewModel != null ? viewModel.subtitle : null;
        // Slot 1 routes subtitle changes to onChangeViewModelSubtitle.
        updateRegistration(1, viewModelSubtitle);


        if (viewModelSubtitle != null) {
          // read viewModel.subtitle.get()
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
      // 0xc = model + full rebind. A null model leaves the local listener null, so the icon loses
      // its click handler below.
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          if (menuClickListener == null) {
            menuClickListener = new ShowMenuClickListener();
          }
          menuClickListener.viewModel = viewModel;
          viewModelExecuteOverflowMenuClickAndroidViewViewClickBackupItemViewModelAndroidViewView =
              menuClickListener;
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.icon.setOnClickListener(
          viewModelExecuteOverflowMenuClickAndroidViewViewClickBackupItemViewModelAndroidViewView);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.subtitle, viewModelTitleGet);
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
    // Only id 2 is accepted; other ids return false and change nothing.
    if (2 == variableId) {
      this.viewModel = (BackupItemViewModel) variable;
      synchronized (this) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is the title, 1 is the subtitle.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> object, int fieldId) {
    // Only fieldId 0, the whole-value change ObservableField reports on set, marks the row dirty.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(ObservableField<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Builds a new PopupMenu on each click, anchored to the clicked view with the model's activity
   * as context. It inflates menu_backup_item and hands item selections to a BackupItemMenuListener
   * for the same model. It expects viewModel to be set, since executeBindings attaches the
   * listener only with a non-null model.
   */
  public static class ShowMenuClickListener implements View.OnClickListener {

    public BackupItemViewModel viewModel;

    @Override
    public void onClick(View view) {
      BackupItemViewModel itemViewModel = this.viewModel;
      PopupMenu menu = new PopupMenu(itemViewModel.activity, view);
      menu.getMenuInflater().inflate(R.menu.menu_backup_item, menu.getMenu());
      menu.setOnMenuItemClickListener(new BackupItemMenuListener(itemViewModel));
      menu.show();
    }
  }
}
