/*
 * Declares the shared shape of a layout binding with three Material buttons, a text input layout,
 * an image view, a toggle group and a recycler view, plus two bindable view models of different
 * types. A concrete subclass receives the already-resolved views through the constructor, which
 * stores each one in a final field. The subclass must also implement both setters, so that
 * assigning a view model stores it and can trigger a rebind. The count of six passed to the
 * superclass sets how many observables the binding can register for change tracking.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import app.category.add.CategoryEditor;
import app.category.add.CategoryEditorHolder;

public abstract class ButtonGroupBindingBase extends ViewDataBinding{
    
    public ButtonGroupBindingBase(DataBindingComponent bindingComponent, View root,
                                     MaterialButton primaryButton, TextInputLayout inputLayout,
                                     CustomImageView imageView, MaterialButton secondaryButton,
                                     MaterialButtonToggleGroup toggleGroup, MaterialButton tertiaryButton,
                                     RecyclerView recyclerView
    ) {
        // The third argument reserves six local observable slots, so a subclass can register
        // observables under ids 0 through 5 with updateRegistration.
        super((Object) bindingComponent, root, 6);
        this.primaryButton = primaryButton;
        this.inputLayout = inputLayout;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.toggleGroup = toggleGroup;
        this.tertiaryButton = tertiaryButton;
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomImageView imageView;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    
    
    @Bindable
    public CategoryEditor secondViewModel;
    @Bindable
    public CategoryEditorHolder firstViewModel;
    
    public abstract void setSecondViewModel(@Nullable CategoryEditor SecondViewModel);
    
    public abstract void setFirstViewModel(@Nullable CategoryEditorHolder FirstViewModel);
    
}
