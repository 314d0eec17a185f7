/*
 * Binds a SignatureViewModel to a signature screen with a title text, save and clear text buttons,
 * a toolbar, a recycler view and a signature pad. The title is an observable field registered in
 * slot 0, so a change to it marks only the title dirty, while a new view model or invalidateAll
 * also rebuilds the two click listeners. Each listener object is created once and reused, and its
 * viewModel field is refreshed on every relevant rebind. Saving shows a blocking progress dialog
 * and runs a SignatureTask on a new thread; clearing empties the pad held by the view model and
 * marks it cleared.
 */
package app.databinding;

import android.app.ProgressDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.bjmasc.signaturepad.views.SignaturePad;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;

import com.lanvevan.myexpense.R;
import app.signature.SignatureTask;
import app.signature.SignatureViewModel;

public final class SignatureScreenBinding extends SignatureBindingBase{
    
    /**
     * Maps three layout ids to slots 4, 5 and 6, which the constructor casts to the toolbar,
     * recycler view and signature pad passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    
    static {
        SignatureScreenBinding.idMap.put(R.id.bake, 4);
        SignatureScreenBinding.idMap.put(R.id.recycler_view, 5);
        SignatureScreenBinding.idMap.put(R.id.signature_pad, 6);
    }
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView saveButton;
    @NonNull
    public final CustomTextView clearButton;
    public SignatureScreenBinding.ClearClickListener clearListener;
    public SignatureScreenBinding.SaveClickListener saveListener;
    /**
     * Bit 0x1 is set when the title observable changes, 0x2 by setViewModel and 0x4 by
     * invalidateAll.
     */
    public long dirtyFlags;
    
    public SignatureScreenBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Seven slots: 0 to 3 are the tagged container, title and two buttons, and 4 to 6 come
        // from idMap.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SignatureScreenBinding.idMap));
    }
    
    // Receives the views mapped from the layout, so they can be passed to the super constructor.
    private SignatureScreenBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView)bindings[5], (SignaturePad)bindings[6], (MaterialToolbar)bindings[4]);

        this.dirtyFlags = -1L;
        final CoordinatorLayout container = (CoordinatorLayout)bindings[0];

        this.titleView = (CustomTextView)bindings[1];

        this.saveButton = (CustomTextView)bindings[2];

        this.clearButton = (CustomTextView)bindings[3];

        // Clearing the binding tags after capture keeps the views from being mapped again;
        // setRootTag links this binding to the root view.
        container.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.saveButton.setTag((Object)null);
        this.clearButton.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelTitle((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void executeBindings() {

        long dirtyFieldFlags = 0;
        synchronized (this) {
            dirtyFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SignatureViewModel viewModel = this.mViewModel;
        String viewModelTitle = null;
        ClearClickListener viewModelOnClearAndClickListenerAndViewModel = null;
        SaveClickListener viewModelOnSaveClickAndViewModel = null;
        // Mask 7 includes all three bits, so the title is read and registered again whether the
        // title changed, the model changed or everything was invalidated.
        if ((dirtyFieldFlags & 7L) != 0) {

            // read viewModel.title
            ObservableField<String> viewModelTitleField =

                    viewModel != null ? viewModel.title : null;
            // Registering slot 0 again moves the listener to the new model's title field, or drops
            // it when there is none.
            updateRegistration(0, viewModelTitleField);


            viewModelTitle = viewModelTitleField != null ? viewModelTitleField.get() : null;

            // Mask 6 leaves out the title bit, so a title change alone does not touch the
            // listeners. For example, flags of 0x1 give 0x1 & 6 = 0, and only setText runs.
            if ((dirtyFieldFlags & 6L) != 0 && viewModel != null) {

                viewModelOnSaveClickAndViewModel =

                        saveListener;
                if ((viewModelOnSaveClickAndViewModel == null)) {

                    viewModelOnSaveClickAndViewModel = new SaveClickListener();
                    this.saveListener = viewModelOnSaveClickAndViewModel;
                }


                viewModelOnSaveClickAndViewModel.viewModel = viewModel;

                viewModelOnClearAndClickListenerAndViewModel =

                        clearListener;
                if ((viewModelOnClearAndClickListenerAndViewModel == null)) {

                    viewModelOnClearAndClickListenerAndViewModel = new ClearClickListener();
                    this.clearListener = viewModelOnClearAndClickListenerAndViewModel;
                }


                viewModelOnClearAndClickListenerAndViewModel.viewModel = viewModel;
            }
        }

        if ((dirtyFieldFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // With a null view model the locals stay null, so both buttons lose their click listeners.
        if ((dirtyFieldFlags & 6L) != 0) {
            this.saveButton.setOnClickListener(viewModelOnSaveClickAndViewModel);
            this.clearButton.setOnClickListener(viewModelOnClearAndClickListenerAndViewModel);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((SignatureViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    private boolean onChangeViewModelTitle(final ObservableField<String> ViewModelTitle, final int fieldId) {
        // Only field id 0, a change of the whole observable, marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    
    
    @Override
    public void setViewModel(@Nullable final SignatureViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public static final class SaveClickListener implements View.OnClickListener
    {
        public SignatureViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            final SignatureViewModel viewModel = this.viewModel;
            // The dialog is built on the view model's context and cannot be cancelled by the back
            // key or an outside touch; the same dialog is handed to the SignatureTask running on
            // the new thread.
            final ProgressDialog dialog = new ProgressDialog(viewModel.context);
            dialog.setMessage("Save Signature.Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            new Thread(new SignatureTask(0, viewModel, dialog)).start();
        }
    }
    
    public static final class ClearClickListener implements View.OnClickListener
    {
        public SignatureViewModel viewModel;
        
        @Override
        public void onClick(final View view) {
            final SignaturePad signaturePad = this.viewModel.signaturePad;
            // The pad comes from the view model rather than from the binding's own signature pad
            // field, and its cleared flag is set only after the clear call.
            signaturePad.clear();
            signaturePad.cleared = Boolean.TRUE;
        }
    }
}
