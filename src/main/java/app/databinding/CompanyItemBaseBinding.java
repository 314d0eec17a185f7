package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.viewmodel.CompanyViewModel;

/**
 * Base of the drawer's company row (layout navigation_drawer_company_item): name, logo and the
 * row itself, bound to a CompanyViewModel. nameText and logoImage are the same views as nameView
 * and imageView, under the names the data-binder mapper uses.
 */
public abstract class CompanyItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView nameView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final ShapeableImageView logoImage;

    @Bindable
    public CompanyViewModel viewModel;

    public CompanyItemBaseBinding(DataBindingComponent bindingComponent, View root, CustomTextView nameView,
                                  ShapeableImageView imageView, ConstraintLayout rootLayout) {
        super((Object) bindingComponent, root, 2);
        this.nameView = nameView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.nameText = nameView;
        this.logoImage = imageView;
    }
}
