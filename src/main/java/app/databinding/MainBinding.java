package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.addtransaction.AddTransactionViewModel;
import app.addtransaction.AddTransactionViewModel2;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the main screen. It holds two bindable variables, header and footer, plus the bindings
 * of three included layouts.
 */
public abstract class MainBinding extends ViewDataBinding {
    @Bindable
    public AddTransactionViewModel2 mHeader;
    @Bindable
    public AddTransactionViewModel mFooter;
    @NonNull
    public final ExtendedFloatingActionButton addButton;
    @NonNull
    public final TextInputLayout nameLayout;
    /**
     * Included layouts come as their own bindings, so their views are reached through these
     * fields.
     */
    @NonNull
    public final HomeBinding contentLayout;
    @NonNull
    public final CustomTextView captionView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final DetailScreenBinding emptyState;
    @NonNull
    public final CardListBinding listLayout;
    @NonNull
    public final ViewFlipper flipper;

    public MainBinding(DataBindingComponent bindingComponent,
            View root,
            ExtendedFloatingActionButton addButton,
            TextInputLayout nameLayout,
            HomeBinding contentLayout,
            CustomTextView captionView,
            MaterialToolbar toolbar,
            DetailScreenBinding emptyState,
            CardListBinding listLayout,
            ViewFlipper flipper) {
        // Reserves nine observable slots for the subclass.
        super((Object) bindingComponent, root, 9);
        this.addButton = addButton;
        this.nameLayout = nameLayout;
        this.contentLayout = contentLayout;
        this.captionView = captionView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.listLayout = listLayout;
        this.flipper = flipper;
    }

    public abstract void setFooter(@Nullable AddTransactionViewModel footer);

    public abstract void setHeader(@Nullable AddTransactionViewModel2 header);
}
