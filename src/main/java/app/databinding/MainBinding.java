/*
 * Base binding for a screen with an add button, a toolbar, a caption, a view flipper and three
 * included layouts that are held as their own bindings. It carries two bindable view models, which
 * subclasses set through setViewModel and setViewModel2. The methods at the end only forward: the
 * header and footer accessors read or set viewModel2 and viewModel, and the other getters return
 * the stored views under second names.
 */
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

public abstract class MainBinding extends ViewDataBinding {
    @Bindable
    public AddTransactionViewModel2 viewModel2;
    @Bindable
    public AddTransactionViewModel viewModel;
    @NonNull
    public final ExtendedFloatingActionButton addButton;
    @NonNull
    public final TextInputLayout nameLayout;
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
        // Reserves nine observable-registration slots in ViewDataBinding for the concrete binding.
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

    public abstract void setViewModel(@Nullable AddTransactionViewModel footer);

    public abstract void setViewModel2(@Nullable AddTransactionViewModel2 header);

    /**
     * AddTransactionActivity sets the two variables as header and footer.
     */
    @Nullable
    public AddTransactionViewModel2 getHeader() {
        return viewModel2;
    }

    public void setHeader(@Nullable AddTransactionViewModel2 header) {
        // Setting goes through the abstract setViewModel2, whose implementation decides how the
        // change reaches the views; getHeader reads the field directly and so returns whatever
        // that implementation stored.
        setViewModel2(header);
    }

    @Nullable
    public AddTransactionViewModel getFooter() {
        return viewModel;
    }

    public void setFooter(@Nullable AddTransactionViewModel footer) {
        setViewModel(footer);
    }

    /**
     * The names AddTransactionBinding2 and AddTransactionActivity use for the views above.
     */
    @NonNull
    public HomeBinding getHomeBinding() {
        // Each getter returns a final field set once in the constructor, so every call returns the
        // same instance; note that getTitleView returns captionView and getDetailScreenBinding
        // returns emptyState.
        return contentLayout;
    }

    @NonNull
    public CardListBinding getCardListBinding() {
        return listLayout;
    }

    @NonNull
    public DetailScreenBinding getDetailScreenBinding() {
        return emptyState;
    }

    @NonNull
    public CustomTextView getTitleView() {
        return captionView;
    }

    @NonNull
    public ViewFlipper getViewFlipper() {
        return flipper;
    }
}
