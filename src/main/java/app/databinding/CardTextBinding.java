/*
 * Holds a card's views, a title text, a subtitle text and the MaterialCardView, plus the bindable
 * CardState they show; the class is abstract, so filling the views from cardState is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import category.CardState;

public abstract class CardTextBinding extends ViewDataBinding {
    @Bindable
    public CardState cardState;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CustomTextView subtitleText;

    /**
     * Passes 2 as the number of observable fields the binding may track. Both text views share a
     * type, so the compiler cannot catch titleText and subtitleText being passed in swapped order.
     */
    public CardTextBinding(DataBindingComponent dataBindingComponent, View view, CustomTextView customTextView, MaterialCardView materialCardView, CustomTextView customTextView2) {
        super((Object) dataBindingComponent, view, 2);
        this.titleText = customTextView;
        this.cardView = materialCardView;
        this.subtitleText = customTextView2;
    }
}
