/*
 * Keeps a CompanyEditViewModel and the form's views in step both ways. setFormState and
 * invalidateAll raise dirty bits and request a rebind. executeBindings then attaches the text
 * watchers once, sets the click listeners, registers the model's observables and copies their
 * values into the views. Typing flows back through one InverseBindingListener per text input,
 * which writes the text into the field at the same index of textFields. Clicks go to Listeners,
 * which opens the pickers or submits save and delete tasks to the executor.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.common.image.ImagePickerDialog;
import com.lanvevan.myexpense.common.signature.SignatureActivity;
import com.lanvevan.myexpense.expense.company.edit.CompanyEditActivity;
import com.lanvevan.myexpense.room.entity.Company;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.lanvevan.sharedcode.widgets.CustomImageView;

import app.config.CompanyEditViewModel;
import app.util3.IntentExtras;
import executor.AppExecutors;

/**
 * Binding of the company edit screen (activity_company_edit): logo (picked through the image
 * option sheet), name and owner/bank fields (two-way), colour list, signature (SignatureActivity,
 * request 235), save and delete. Dirty bit 1 marks any observed field, 2 the view model, 4 a full
 * rebind.
 */
public final class ActivityCompanyEditBinding extends FormBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the array
     * mapBindings fills; slots 16 to 19 go to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.header_card, 17);
        sViewsWithIds.put(R.id.detail_card, 18);
        sViewsWithIds.put(R.id.color_list, 19);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialButton logoButton;
    @NonNull
    public final CustomEditText nameInput;
    /** owner, mobile, address, GST, account holder, IFSC, account number. */
    @NonNull
    public final CustomEditText[] detailInputs = new CustomEditText[7];
    @NonNull
    public final MaterialButton signatureButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton deleteButton;
    /**
     * One listener per text input, indexed as in inputOf: 0 is the name and 1 to 7 are the detail
     * inputs.
     */
    private final InverseBindingListener[] inputListeners = new InverseBindingListener[8];

    public ActivityCompanyEditBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 20 is the number of binding slots, 0 to 19: the tagged views 0 to 15 plus the four ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityCompanyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputLayout) bindings[3], (CustomImageView) bindings[1],
                (CustomImageView) bindings[12], (CardView) bindings[17], (MaterialCardView) bindings[18],
                (RecyclerView) bindings[19], (MaterialToolbar) bindings[16]);
        logoButton = (MaterialButton) bindings[2];
        nameInput = (CustomEditText) bindings[4];
        // The detail inputs fill slots 5 to 11, right after the name input in slot 4; the loop
        // bound must match detailInputs' length of 7.
        for (int i = 0; i < 7; i++) {
            detailInputs[i] = (CustomEditText) bindings[5 + i];
            detailInputs[i].setTag(null);
        }
        signatureButton = (MaterialButton) bindings[13];
        saveButton = (MaterialButton) bindings[14];
        deleteButton = (MaterialButton) bindings[15];
        ((View) bindings[0]).setTag(null);
        // Clearing the tags removes the layout tags mapBindings used to find these views.
        imageView.setTag(null);
        logoButton.setTag(null);
        inputLayout.setTag(null);
        nameInput.setTag(null);
        secondImageView.setTag(null);
        signatureButton.setTag(null);
        saveButton.setTag(null);
        deleteButton.setTag(null);
        for (int i = 0; i < inputListeners.length; i++) {
            // The index is copied into a final local so each listener keeps its own slot.
            final int index = i;
            inputListeners[i] = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // formState is read when the text changes; before a model is set, typed text
                    // is not stored anywhere.
                    CompanyEditViewModel model = formState;
                    if (model != null) {
                        // For example, index 3 copies the text of detailInputs[2] into
                        // getFullAddress.
                        textFields(model)[index].set(TextViewBindingAdapter.getTextString(inputOf(index)));
                    }
                }
            };
        }
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings attach the text watchers.
        invalidateAll();
    }

    private CustomEditText inputOf(int index) {
        // Index 0 is the name input and index i above 0 is detailInputs[i - 1], so valid indices
        // run 0 to 7.
        return index == 0 ? nameInput : detailInputs[index - 1];
    }

    /** The text fields in the order of the inputs: name first, then the detail inputs. */
    private static ObservableField<String>[] textFields(CompanyEditViewModel model) {
        // The array's length of 8 must equal inputListeners' length, because the listeners and
        // executeBindings both index inputs and fields by the same number.
        @SuppressWarnings("unchecked")
        ObservableField<String>[] fields = new ObservableField[]{
                model.getCompanyNameField(), model.getOwnerName(), model.getMobileNumber(),
                model.getFullAddress(), model.getGstNumber(), model.getAccountHolderName(),
                model.getIfscCode(), model.getAccountNumber()};
        return fields;
    }

    @Override
    public void setFormState(@Nullable CompanyEditViewModel companyEditViewModel) {
        this.formState = companyEditViewModel;
        // The bit is set under the same lock executeBindings takes when it reads and clears the
        // flags.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the viewModel id from BR.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; any other id returns false, telling the caller the
        // variable was not bound.
        if (2 == variableId) {
            setFormState((CompanyEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: pending bits are replaced by the full-rebind bit,
            // which the 0x6 mask in executeBindings also covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField and ObservableBoolean report changes with id 0 (BR._all), so any
        // registered field sets bit 1 whatever its localFieldId.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so changes that arrive
            // during this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyEditViewModel model = this.formState;
        // The text watchers are installed only on a full rebind; they read formState when they
        // fire, so a new model needs no new watchers.
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < inputListeners.length; i++) {
                TextViewBindingAdapter.setTextWatcher(inputOf(i), null, null, null, inputListeners[i]);
            }
        }
        // 0x6 covers a new model or a full rebind; a field change alone (bit 1) keeps the existing
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            // One Listeners object serves all five views and tells them apart by view; with no
            // model, every click listener is removed.
            Listeners listeners = new Listeners(model);
            logoButton.setOnClickListener(model != null ? listeners : null);
            imageView.setOnClickListener(model != null ? listeners : null);
            signatureButton.setOnClickListener(model != null ? listeners : null);
            saveButton.setOnClickListener(model != null ? listeners : null);
            deleteButton.setOnClickListener(model != null ? listeners : null);
        }
        if (model == null) {
            return;
        }
        ObservableField<Bitmap> logo = model.getLogoBitmap();
        ObservableField<Bitmap> signature = model.getSignatureBitmap();
        ObservableBoolean hasSignature = model.getHasSignature();
        ObservableField<String> draft = model.getCompanyNameDraft();
        // Registration slots 0 to 3 hold the logo, signature, signature flag and draft, and slots
        // 4 to 11 the eight text fields, so onFieldChange hears each of them.
        updateRegistration(0, logo);
        updateRegistration(1, signature);
        updateRegistration(2, hasSignature);
        updateRegistration(3, draft);
        ObservableField<String>[] fields = textFields(model);
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(4 + i, fields[i]);
            // Every rebind writes all text fields back. TextViewBindingAdapter.setText skips the
            // write when the text is unchanged, so the cursor is kept while typing.
            TextViewBindingAdapter.setText(inputOf(i), fields[i].get());
        }
        Bitmap logoImage = logo.get();
        // A null logo falls back to the default company logo drawable.
        if (logoImage != null) {
            imageView.setImageBitmap(logoImage);
        } else {
            imageView.setImageResource(R.drawable.ic_company_logo);
        }
        secondImageView.setImageBitmap(signature.get());
        // The signature image is hidden and the button text switches between add and change
        // according to hasSignature.
        secondImageView.setVisibility(hasSignature.get() ? View.VISIBLE : View.GONE);
        signatureButton.setText(hasSignature.get() ? R.string.company_change_signature : R.string.company_add_signature);
        // An empty draft shows the generic edit title; otherwise the toolbar shows the typed name
        // that CompanyEditNameCallback copies from the name field.
        toolbar.setTitle(TextUtils.isEmpty(draft.get()) ? getRoot().getContext().getString(R.string.company_edit_title) : draft.get());
    }

    /** The click targets of the form. */
    public final class Listeners implements View.OnClickListener {
        public final CompanyEditViewModel viewModel;

        Listeners(CompanyEditViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View view) {
            CompanyEditActivity activity = viewModel.getActivity();
            // The logo button and the logo image both open the image picker.
            if (view == logoButton || view == imageView) {
                new ImagePickerDialog(activity).show();
            } else if (view == signatureButton) {
                Intent intent = new Intent(activity, SignatureActivity.class);
                intent.putExtra(IntentExtras.IntentExtraKeys.key(), "owner");
                // 235 identifies this request when the signature result comes back to the
                // activity.
                activity.startActivityForResult(intent, 235);
            } else if (view == saveButton) {
                // The first check keeps trim from running on a null name; a name of only spaces is
                // refused too, since "  " trims to empty and shows the error.
                if (TextUtils.isEmpty(viewModel.getCompanyNameField().get())
                        || TextUtils.isEmpty(viewModel.getCompanyNameField().get().trim())) {
                    inputLayout.setError(activity.getString(R.string.company_name_error));
                    return;
                }
                // The error is cleared before saving, so a corrected name no longer shows it.
                inputLayout.setError(null);
                AppExecutors.executor.submit(viewModel.new SaveCompanyTask());
            } else if (view == deleteButton) {
                final Company company = viewModel.getCompany().get();
                // Delete needs a stored company; with none loaded, the click does nothing.
                if (company == null) {
                    return;
                }
                // Deletion is submitted to the executor only from the positive button; cancel
                // closes the dialog without any change.
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.company_delete_title)
                        .setMessage(R.string.company_delete_message)
                        .setPositiveButton(R.string.company_delete,
                                (dialog, which) -> AppExecutors.executor.submit(viewModel.new DeleteCompanyTask(company)))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }
    }
}
