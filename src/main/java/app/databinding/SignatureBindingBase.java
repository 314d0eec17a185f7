/*
 * Declares the views and view model shared by the signature screen's generated binding. The view
 * fields are fixed at construction, getViewModel reads the bindable field, and setViewModel is
 * left to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.bjmasc.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.MaterialToolbar;

import app.signature.SignatureViewModel;

/**
 * Base binding of the signature screen (activity_signature): list, signature pad and toolbar,
 * bound to a SignatureViewModel.
 */
public abstract class SignatureBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SignaturePad signaturePad;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Kept in this base so that getViewModel works for any subclass; the subclass's setViewModel
     * assigns it.
     */
    @Bindable
    public SignatureViewModel mViewModel;

    public SignatureBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            SignaturePad signaturePad, MaterialToolbar toolbar) {
        // One observable slot: the title field.
        super((Object) bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.signaturePad = signaturePad;
        this.toolbar = toolbar;
    }

    @Nullable
    public SignatureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable SignatureViewModel viewModel);
}
