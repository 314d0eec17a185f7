/*
 * Holds the views of a camera screen, three image views and a CameraX preview view, together with
 * the CameraState a subclass binds to them. The getter reads the stored state directly, while
 * setting it is left to the abstract setter so the subclass can mark its bindings dirty and
 * request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomImageView;

import camera.CameraState;

public abstract class CameraPreviewBindingBase extends ViewDataBinding{
    
    public CameraPreviewBindingBase(DataBindingComponent bindingComponent, View root,
                                       CustomImageView frontView, CustomImageView backView, CustomImageView thirdView,
                                       PreviewView previewView
    ) {
        super((Object) bindingComponent, root, 3);
        this.frontView = frontView;
        this.backView = backView;
        this.thirdView = thirdView;
        this.previewView = previewView;
    }
    
    @NonNull
    public final CustomImageView frontView;
    @NonNull
    public final CustomImageView backView;
    @NonNull
    public final CustomImageView thirdView;
    @NonNull
    public final PreviewView previewView;
    
    
    @Bindable
    public CameraState mViewModel;
    
    /**
     * Returns null while no state has been stored in mViewModel.
     */
    @Nullable
    public CameraState getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CameraState ViewModel);
    
}
