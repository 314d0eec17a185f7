/*
 * Abstract base for a three-button toggle layout: it holds the three MaterialButtons, the
 * MaterialButtonToggleGroup around them and the bindable ToggleState that ToggleButtonsBinding
 * reads when it styles the buttons and attaches the group listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import category.ToggleState;

public abstract class ToggleGroupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final MaterialButton thirdButton;
    @Bindable
    public ToggleState toggleState;
    /** The same three buttons under the names the layout mapper uses. */
    @NonNull
    public final MaterialButton leftButton;
    @NonNull
    public final MaterialButton middleButton;
    @NonNull
    public final MaterialButton rightButton;
    public ToggleGroupBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialButtonToggleGroup materialButtonToggleGroup, MaterialButton materialButton3) {
        // One observable slot is reserved; ToggleButtonsBinding uses slot 0 for the state's count
        // field. Arguments arrive as first button, second button, toggle group, third button, so
        // the group sits between the second and third buttons in the parameter list.
        super((Object) dataBindingComponent, view, 1);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.toggleGroup = materialButtonToggleGroup;
        this.thirdButton = materialButton3;
        this.leftButton = materialButton;
        this.middleButton = materialButton2;
        this.rightButton = materialButton3;
    }
}
