/*
 * Binds a person form to a PersonViewModel in both directions. executeBindings copies the model's
 * observable strings into the header, the five text inputs and the second layout's hint and error,
 * while one InverseBindingListener per input writes typed text back into the matching observable.
 * Changes are tracked as bits in mDirtyFlags: onFieldChange sets one bit per observable,
 * setViewModel sets the model bit and invalidateAll sets the one-time setup bit. Each
 * executeBindings pass snapshots and clears those bits, then updates only the views whose bits are
 * set. The submit button runs a name check in SubmitClickListener and either starts a background
 * save or shows an error through the model.
 */
package app.databinding;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import binding.ViewBindingAdapters;
import executor.AppExecutors;
import person.EndIconClickListener;
import person.PersonViewModel;

public final class EditNameBinding extends ToolbarFormBinding {
  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array; here only
   * the toolbar, placed at index 13 so the constructor can hand bindings[13] to the base class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBar, 13);
  }

  /**
   * Two-way bound to the model's emailText, not addressText; see its inverse listener and the
   * 0x340 block in executeBindings.
   */
  @NonNull
  public final CustomEditText addressInput;

  /**
   * Two-way bound to addressText.
   */
  @NonNull
  public final CustomEditText addressInputBody;

  @NonNull
  public final CustomTextView headerText;

  /**
   * Two-way bound to nameField, the value SubmitClickListener validates.
   */
  @NonNull
  public final CustomEditText nameInput;

  /**
   * Two-way bound to mobileText; mobileField is a different observable used for the error message.
   */
  @NonNull
  public final CustomEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Two-way bound to governmentIdText; actionsLayout carries its hint.
   */
  @NonNull
  public final CustomEditText nameInputBody;

  @NonNull
  public final TextInputLayout actionsLayout;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Created on the first rebind that has a non-null model and then reused; later rebinds only swap
   * its viewModel field, so the button keeps the same listener object.
   */
  public SubmitClickListener mViewModelProcessClickedAndroidViewViewOnClickListener;
  /**
   * Fires on each text change of addressInput and copies the text into emailText; with a null
   * model or null observable it does nothing, so text typed before a model is set stays only in
   * the view.
   */
  public final InverseBindingListener addressInputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {

      String p = TextViewBindingAdapter.getTextString(EditNameBinding.this.addressInput);

      PersonViewModel personViewModel = EditNameBinding.this.viewModel;
      if (personViewModel != null) {
        // read PersonViewModel.emailText
        ObservableField<java.lang.String> emailText = personViewModel.emailText;
        if (emailText != null) {
          // Setting the observable raises slot 6 and a rebind that writes the same text back into
          // addressInput; TextViewBindingAdapter.setText leaves the view alone when the text is
          // unchanged, so the round trip does not loop.
          emailText.set(p);
        }
      }
    }
  };
  /**
   * Same pattern, feeding addressInputBody's text into addressText.
   */
  public final InverseBindingListener addressInputBodyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {

      String p = TextViewBindingAdapter.getTextString(EditNameBinding.this.addressInputBody);

      PersonViewModel personViewModel = EditNameBinding.this.viewModel;
      if (personViewModel != null) {
        // read PersonViewModel.addressText
        ObservableField<java.lang.String> addressText = personViewModel.addressText;
        if (addressText != null) {
          addressText.set(p);
        }
      }
    }
  };
  /**
   * Same pattern, feeding nameInput's text into nameField.
   */
  public final InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {

      String p = TextViewBindingAdapter.getTextString(EditNameBinding.this.nameInput);

      PersonViewModel personViewModel = EditNameBinding.this.viewModel;
      if (personViewModel != null) {
        // read PersonViewModel.nameField
        ObservableField<java.lang.String> nameField = personViewModel.nameField;
        if (nameField != null) {
          nameField.set(p);
        }
      }
    }
  };
  /**
   * Same pattern, feeding phoneInput's text into mobileText.
   */
  public final InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {

      String p = TextViewBindingAdapter.getTextString(EditNameBinding.this.phoneInput);

      PersonViewModel personViewModel = EditNameBinding.this.viewModel;
      if (personViewModel != null) {
        // read PersonViewModel.mobileText
        ObservableField<java.lang.String> mobileText = personViewModel.mobileText;
        if (mobileText != null) {
          mobileText.set(p);
        }
      }
    }
  };
  /**
   * Same pattern, feeding nameInputBody's text into governmentIdText.
   */
  public final InverseBindingListener nameInputBodyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {

      String p = TextViewBindingAdapter.getTextString(EditNameBinding.this.nameInputBody);

      PersonViewModel personViewModel = EditNameBinding.this.viewModel;
      if (personViewModel != null) {
        // read PersonViewModel.governmentIdText
        ObservableField<java.lang.String> governmentIdText = personViewModel.governmentIdText;
        if (governmentIdText != null) {
          governmentIdText.set(p);
        }
      }
    }
  };
  /**
   * Starts with every bit set, so hasPendingBindings answers true even before the constructor's
   * invalidateAll. Bits 0x1 to 0x80 stand for observable slots 0 to 7, 0x100 for the viewModel
   * variable and 0x200 for the one-time setup.
   */
  public long mDirtyFlags = -1;

  public EditNameBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Asks mapBindings for a 14-slot array of the views found under root. Indexes 0 to 12 come
    // from the layout's binding tags, and index 13 comes from sViewsWithIds.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private EditNameBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base class receives bindings[8] as firstLayout, bindings[2] as secondLayout and
    // bindings[13] as toolbar, so those three views are reached only through the inherited fields.
    super(bindingComponent, root
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[2]
        , (MaterialToolbar) bindings[13]
        );
    this.addressInput = (CustomEditText) bindings[7];
    // Clears the tag that mapBindings used to locate this view; the same is done for each mapped
    // view below.
    this.addressInput.setTag(null);
    this.addressInputBody = (CustomEditText) bindings[9];
    this.addressInputBody.setTag(null);
    this.firstLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.headerText = (CustomTextView) bindings[1];
    this.headerText.setTag(null);
    this.nameInput = (CustomEditText) bindings[3];
    this.nameInput.setTag(null);
    this.nameInputBody = (CustomEditText) bindings[11];
    this.nameInputBody.setTag(null);
    this.phoneInput = (CustomEditText) bindings[5];
    this.phoneInput.setTag(null);
    this.phoneLayout = (TextInputLayout) bindings[4];
    this.phoneLayout.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[6];
    this.emailLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.actionsLayout = (TextInputLayout) bindings[10];
    this.actionsLayout.setTag(null);
    this.submitButton = (MaterialButton) bindings[12];
    this.submitButton.setTag(null);
    // setRootTag links the root view back to this binding, and invalidateAll then schedules the
    // first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, yet 0x200 alone is enough: every observable mask in
        // executeBindings includes 0x200 (0x301, 0x302 and so on), so one pass reloads every view
        // and also attaches hints and watchers.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 2 is the id this binding uses for viewModel, the same id passed to notifyPropertyChanged
      // in setViewModel; any other id returns false so the caller knows this binding does not own
      // that variable.
      if (2 == variableId) {
          setViewModel((PersonViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PersonViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x100 is part of every per-field mask and of 0x300, so the next pass re-reads all eight
        // observables from the new model, moves each registration slot to it and rebuilds the
        // click and end-icon listeners.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0 is
    // titleText and slot 7 is nameLabel; an unknown slot returns false and asks for no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitleText((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelMobileText((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelGovernmentIdText((ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelAddressText((ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelNameField((ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeViewModelMobileField((ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelEmailText((ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeViewModelNameLabel((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
    // fieldId 0 is what ObservableField.set reports for a whole-value change, and only then does
    // this return true, which makes the base class schedule a rebind; the seven methods below
    // follow the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMobileText(ObservableField<java.lang.String> ViewModelMobileText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGovernmentIdText(ObservableField<java.lang.String> ViewModelGovernmentIdText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddressText(ObservableField<java.lang.String> ViewModelAddressText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameField(ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMobileField(ObservableField<java.lang.String> ViewModelMobileField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailText(ObservableField<java.lang.String> ViewModelEmailText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameLabel(ObservableField<java.lang.String> ViewModelNameLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits and
    // gets its own later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelNameLabelGet = null;
    ObservableField<java.lang.String> viewModelMobileField = null;
    java.lang.String viewModelMobileText = null;
    java.lang.String viewModelTitleTextGet = null;
    java.lang.String viewModelNameFieldGet = null;
    java.lang.String viewModelGovernmentIdTextGet = null;
    java.lang.String viewModelMobileFieldGet = null;
    ObservableField<java.lang.String> viewModelNameLabel = null;
    ObservableField<java.lang.String> viewModelMobileText1 = null;
    ObservableField<java.lang.String> viewModelTitleText = null;
    EndIconClickListener viewModelWatcher = null;
    java.lang.String viewModelEmailTextGet = null;
    ObservableField<java.lang.String> viewModelEmailText = null;
    java.lang.String viewModelAddressText1Get = null;
    ObservableField<java.lang.String> viewModelNameField = null;
    View.OnClickListener androidViewViewOnClickListener = null;
    ObservableField<java.lang.String> viewModelGovernmentIdText = null;
    ObservableField<java.lang.String> viewModelAddressText1 = null;
    PersonViewModel viewModel = this.viewModel;

    // 0x3ff covers all ten bits, and each block below pairs one observable bit with 0x300.
    // Example: after emailText alone changes, dirtyFlags is 0x40. Only the 0x340 block then reads
    // and re-registers emailText, and further down only addressInput is updated.
    if ((dirtyFlags & 0x3ffL) != 0) {


        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                // Registers even when the observable is null; a null drops the listener held in
                // slot 0, so an old model's titleText stops triggering rebinds after the model is
                // replaced.
                updateRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read PersonViewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.mobileText
                    viewModelMobileText1 = viewModel.mobileText;
                }
                updateRegistration(1, viewModelMobileText1);


                if (viewModelMobileText1 != null) {
                    // read PersonViewModel.mobileText.get()
                    viewModelMobileText = viewModelMobileText1.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.governmentIdText
                    viewModelGovernmentIdText = viewModel.governmentIdText;
                }
                updateRegistration(2, viewModelGovernmentIdText);


                if (viewModelGovernmentIdText != null) {
                    // read PersonViewModel.governmentIdText.get()
                    viewModelGovernmentIdTextGet = viewModelGovernmentIdText.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.addressText
                    viewModelAddressText1 = viewModel.addressText;
                }
                updateRegistration(3, viewModelAddressText1);


                if (viewModelAddressText1 != null) {
                    // read PersonViewModel.addressText.get()
                    viewModelAddressText1Get = viewModelAddressText1.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.nameField
                    viewModelNameField = viewModel.nameField;
                }
                updateRegistration(4, viewModelNameField);


                if (viewModelNameField != null) {
                    // read PersonViewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.mobileField
                    viewModelMobileField = viewModel.mobileField;
                }
                updateRegistration(5, viewModelMobileField);


                if (viewModelMobileField != null) {
                    // read PersonViewModel.mobileField.get()
                    viewModelMobileFieldGet = viewModelMobileField.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.emailText
                    viewModelEmailText = viewModel.emailText;
                }
                updateRegistration(6, viewModelEmailText);


                if (viewModelEmailText != null) {
                    // read PersonViewModel.emailText.get()
                    viewModelEmailTextGet = viewModelEmailText.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read PersonViewModel.nameLabel
                    viewModelNameLabel = viewModel.nameLabel;
                }
                updateRegistration(7, viewModelNameLabel);


                if (viewModelNameLabel != null) {
                    // read PersonViewModel.nameLabel.get()
                    viewModelNameLabelGet = viewModelNameLabel.get();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // The submit listener is built only for a non-null model; with a null model both
                // listeners stay null, and the setter calls at the end detach them from the views.
                if (viewModel != null) {
                    // read PersonViewModel.watcher
                    viewModelWatcher = viewModel.watcher;

                    if (mViewModelProcessClickedAndroidViewViewOnClickListener == null) {
                        mViewModelProcessClickedAndroidViewViewOnClickListener = new SubmitClickListener();
                    }
                    // Pointing the cached listener at the current model means a click acts on
                    // whichever model was bound at the last rebind.
                    mViewModelProcessClickedAndroidViewViewOnClickListener.viewModel = viewModel;
                    androidViewViewOnClickListener = mViewModelProcessClickedAndroidViewViewOnClickListener;
                }
        }
    }
    // Runs only after invalidateAll, including the constructor's call. The fixed hints get an "
    // (Optional)" suffix, and the text watchers that drive the inverse listeners are attached.
    // secondLayout is skipped here because its hint follows nameLabel instead.
    if ((dirtyFlags & 0x200L) != 0) {

        {
            this.firstLayout.setHint(this.firstLayout.getResources().getString(R.string.person_address_hint) + " (Optional)");
            this.actionsLayout.setHint(this.actionsLayout.getResources().getString(R.string.person_government_id_hint) + " (Optional)");
            // The three nulls leave out the before, on and after callbacks, so the watcher only
            // calls the inverse listener once per text change.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.addressInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInputBody, null, null, null, this.addressInputBodyandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInputBody, null, null, null, this.nameInputBodyandroidTextAttrChanged);
            this.phoneLayout.setHint(this.phoneLayout.getResources().getString(R.string.person_mobile_hint) + " (Optional)");
            this.emailLayout.setHint(this.emailLayout.getResources().getString(R.string.person_email_hint) + " (Optional)");
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputandroidTextAttrChanged);
        }
    }
    if ((dirtyFlags & 0x301L) != 0) {

        TextViewBindingAdapter.setText(this.headerText, viewModelTitleTextGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        TextViewBindingAdapter.setText(this.nameInputBody, viewModelGovernmentIdTextGet);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        TextViewBindingAdapter.setText(this.nameInput, viewModelNameFieldGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        TextViewBindingAdapter.setText(this.phoneInput, viewModelMobileText);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        // addressInput shows emailText, matching the listener that writes it back.
        TextViewBindingAdapter.setText(this.addressInput, viewModelEmailTextGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        TextViewBindingAdapter.setText(this.addressInputBody, viewModelAddressText1Get);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        // secondLayout is the base class's second input layout; it takes nameLabel as hint,
        // mobileField as error and watcher as end-icon action.
        this.secondLayout.setHint(viewModelNameLabelGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        // SubmitClickListener writes its message into mobileField on a failed check, so the error
        // appears here on the following pass.
        ViewBindingAdapters.setError(this.secondLayout, viewModelMobileFieldGet);
    }
    if ((dirtyFlags & 0x300L) != 0) {

        this.secondLayout.setEndIconOnClickListener(viewModelWatcher);
        this.submitButton.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  /**
   * Handles the submit button for the model attached at the last rebind; executeBindings only ever
   * assigns it a non-null model, which onClick relies on without checking.
   */
  public static final class SubmitClickListener implements View.OnClickListener {
      public PersonViewModel viewModel;
      @Override
      public final void onClick(View view) {
          PersonViewModel model = viewModel;
          // nameField is kept in step with nameInput by its inverse listener, so this is what the
          // user last typed.
          String name = model.nameField.get();
          // Only letters, digits, whitespace and underscores are accepted
          if (TextUtils.isEmpty(name) ? false : Pattern.compile("^[a-zA-Z0-9\\s_]*$").matcher(name).matches()) {
              // The dialog cannot be dismissed by back or an outside touch, so the form stays
              // blocked; the only other holder of a reference to it is the save task.
              ProgressDialog dialog = new ProgressDialog(model.activity);
              dialog.setMessage("Please wait...");
              dialog.setCanceledOnTouchOutside(false);
              dialog.setCancelable(false);
              dialog.show();
              // PersonSaveTask is an inner class of the model, hence model.new; submitting it to
              // AppExecutors.executor runs the save off the click thread.
              PersonViewModel.PersonSaveTask task = model.new PersonSaveTask(dialog);
              AppExecutors.executor.submit(task);
              return;
          }
          // Reached on a failed check; the text goes to mobileField and so shows as secondLayout's
          // error.
          model.mobileField.set("Please enter valid name");
      }
    }
}
