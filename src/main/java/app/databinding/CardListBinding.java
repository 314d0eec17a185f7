/*
 * Holds typed references to the views of a card-and-list layout, plus the bindable
 * PaymentModeTransactionAddViewModel. There are four cards, four text views, three RecyclerViews
 * and one input layout. A concrete subclass passes the views in through the constructor and
 * implements setViewModel. The second group of fields holds other names for the very same view
 * objects, so code using either name reaches one view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.paymentmode.add.PaymentModeTransactionAddViewModel;

public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final CustomTextView valueText;
    @NonNull
    public final CustomTextView labelText;
    @NonNull
    public final MaterialCardView thirdCard;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final MaterialCardView footerCard;
    @NonNull
    public final CustomTextView footerText;
    /**
     * Nothing in this class assigns it; how the model is stored and pushed into the views is left
     * to the subclass's setViewModel.
     */
    @Bindable
    public PaymentModeTransactionAddViewModel viewModel;

    /**
     * The names ExpenseFormBinding2 and AddTransactionActivity use for the views above.
     */
    @NonNull
    public final CustomTextView paymentModeLabel;
    @NonNull
    public final CustomTextView secondaryNameText;
    @NonNull
    public final CustomTextView statusLabel;
    @NonNull
    public final CustomTextView tertiaryNameText;
    @NonNull
    public final TextInputLayout paymentModeInputLayout;
    @NonNull
    public final MaterialCardView firstPaymentModeCard;
    @NonNull
    public final MaterialCardView secondPaymentModeCard;
    @NonNull
    public final MaterialCardView personCard;
    @NonNull
    public final MaterialCardView tagsCard;
    @NonNull
    public final RecyclerView rvFileTransfer;
    @NonNull
    public final RecyclerView rvPersonTransfer;
    @NonNull
    public final RecyclerView rvTagTransfer;

    public CardListBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView titleText, TextInputLayout inputLayout, MaterialCardView firstCard, MaterialCardView secondCard, CustomTextView valueText, CustomTextView labelText, MaterialCardView thirdCard, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, MaterialCardView footerCard, CustomTextView footerText) {
        // The 5 tells the base binding how many observable-field slots to reserve for listener
        // registration, so a subclass may register observables only in slots 0 to 4.
        super((Object) _bindingComponent, _root, 5);
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.valueText = valueText;
        this.labelText = labelText;
        this.thirdCard = thirdCard;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.footerCard = footerCard;
        this.footerText = footerText;
        // Each alias gets the same instance as its counterpart parameter, so this mapping decides
        // which view alias users touch: for example personCard is footerCard, tagsCard is
        // thirdCard and statusLabel is footerText; changing a line here silently redirects every
        // caller of that alias.
        this.paymentModeLabel = titleText;
        this.secondaryNameText = valueText;
        this.statusLabel = footerText;
        this.tertiaryNameText = labelText;
        this.paymentModeInputLayout = inputLayout;
        this.firstPaymentModeCard = firstCard;
        this.secondPaymentModeCard = secondCard;
        this.personCard = footerCard;
        this.tagsCard = thirdCard;
        this.rvFileTransfer = firstList;
        this.rvPersonTransfer = secondList;
        this.rvTagTransfer = thirdList;
    }

    /**
     * Accepts null, per the annotation; each concrete subclass decides how a new model reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable PaymentModeTransactionAddViewModel viewModel);
}
