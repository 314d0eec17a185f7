/*
 * Gives typed access to a toolbar screen with a card, title and subtitle text, a text input, a
 * circular progress indicator, and cancel, save and delete buttons, together with a bindable
 * ProgressViewModel slot. Subclasses store the model in setViewModel and fill the views. The
 * constructor only copies the views it receives, and its parameter order differs from the field
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import balaji.circularprogress.CircularProgressIndicator;

import progress.ProgressViewModel;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final CustomTextView titleText;
    /**
     * Read by subclasses when they bind; set through setViewModel.
     */
    @Bindable
    public ProgressViewModel viewModel;

    public ProgressToolbarBinding(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton, CircularProgressIndicator progressIndicator, CustomTextView subtitleText, MaterialButton deleteButton, MaterialCardView cardView, TextInputLayout inputLayout, MaterialButton saveButton, CustomTextView titleText, MaterialToolbar toolbar) {
        // Reserves five observable slots into which the subclass can register the model's
        // observables.
        super((Object) bindingComponent, root, 5);
        this.cancelButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.subtitleText = subtitleText;
        this.deleteButton = deleteButton;
        this.cardView = cardView;
        this.inputLayout = inputLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ProgressViewModel item);
}
