/*
 * Routes the image option dialog's two rows to the bound ImagePickerDialog. setViewModel stores
 * the dialog and marks bit 0x1, and invalidateAll sets 0x2. executeBindings then attaches a camera
 * listener to the first row and a gallery listener to the second, both pointing at the current
 * model. With no model, both rows lose their handlers. The constructor receives its views
 * ready-made and starts no rebind itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.myexpense.common.image.ImagePickerDialog;

/**
 * Binding of the image option dialog (image_option_dialog): the first option opens the camera
 * (request 115), the second the gallery (request 114). Dirty bits: 1 view model, 2 full rebind.
 */
public class ImagePickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstOptionLayout;
    @NonNull
    public final LinearLayout secondOptionLayout;
    @Bindable
    public ImagePickerDialog viewModel;
    /**
     * -1 sets every bit, so the first executeBindings rebinds both rows even if no setter has run.
     */
    public long mDirtyFlags = -1L;
    private CameraClickListener cameraListener;
    private GalleryClickListener galleryListener;

    public ImagePickerDialogBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout firstOptionLayout, LinearLayout secondOptionLayout) {
        // No observable fields are tracked, so onFieldChange never has a change to report.
        super((Object) bindingComponent, root, 0);
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
    }

    /** Public so the layout mapper, which builds this binding itself, can attach it to the root. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Nullable
    public ImagePickerDialog getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ImagePickerDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id of viewModel, matching the id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((ImagePickerDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImagePickerDialog model = this.viewModel;
        CameraClickListener camera = null;
        GalleryClickListener gallery = null;
        // Both listeners are created lazily once and then reused; each rebind only re-points them
        // at the current model.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            if (cameraListener == null) {
                cameraListener = new CameraClickListener();
            }
            cameraListener.viewModel = model;
            camera = cameraListener;
            if (galleryListener == null) {
                galleryListener = new GalleryClickListener();
            }
            galleryListener.viewModel = model;
            gallery = galleryListener;
        }
        // Both handlers are reassigned together on either dirty bit, so a null model clears both
        // rows at once.
        if ((dirtyFlags & 0x3L) != 0) {
            firstOptionLayout.setOnClickListener(camera);
            secondOptionLayout.setOnClickListener(gallery);
        }
    }

    public static class CameraClickListener implements View.OnClickListener {
        public ImagePickerDialog viewModel;

        @Override
        public void onClick(View view) {
            // viewModel is non-null here because the listener is attached only after a non-null
            // model is assigned to it.
            viewModel.openCamera();
        }
    }

    public static class GalleryClickListener implements View.OnClickListener {
        public ImagePickerDialog viewModel;

        @Override
        public void onClick(View view) {
            // The same guard as the camera listener applies: it is attached only with a model.
            viewModel.openGallery();
        }
    }
}
