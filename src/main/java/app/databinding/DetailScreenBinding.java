/*
 * Abstract data-binding base for a screen layout bound to an AddTransactionViewModel. It keeps
 * typed references to seventeen views handed in by a generated subclass, plus the bindable model.
 * Sixteen of those views are also published under a second field name, so each such pair of fields
 * points at one and the same view object. Every view field is final and assigned once, in the
 * constructor. Subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.expense.viewmodel.AddTransactionViewModel;

public abstract class DetailScreenBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView imageView;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final MaterialCardView headerCard;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final CustomImageView logoView;
    @NonNull
    public final TextInputLayout searchLayout;
    @NonNull
    public final CustomTextView subtitleView;
    @NonNull
    public final MaterialCardView infoCard;
    @NonNull
    public final MaterialCardView summaryCard;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final CustomTextView priceView;
    @NonNull
    public final CustomTextView dateView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CustomTextView statusView;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final MaterialCardView footerCard;
    @NonNull
    public final CustomTextView footerView;
    /**
     * Bindable model for the layout; as a plain field it is null until something assigns it.
     */
    @Bindable
    public AddTransactionViewModel mViewModel;

    /**
     * The names ExpenseFormBinding and AddTransactionActivity use for the views above.
     */
    @NonNull
    public final CustomImageView categoryIcon;
    @NonNull
    public final CustomTextView categoryText;
    @NonNull
    public final MaterialCardView categoryCard;
    @NonNull
    public final CustomImageView typeIcon;
    @NonNull
    public final TextInputLayout noteLayout;
    @NonNull
    public final CustomTextView paymentModeText;
    @NonNull
    public final MaterialCardView paymentModeCard;
    @NonNull
    public final MaterialCardView personCard;
    @NonNull
    public final CustomTextView repeatView;
    @NonNull
    public final CustomTextView categoryLabel;
    @NonNull
    public final ConstraintLayout categoryLayout;
    @NonNull
    public final CustomTextView paymentModeLabel;
    @NonNull
    public final MaterialCardView tagsCard;
    @NonNull
    public final RecyclerView fileRecyclerView;
    @NonNull
    public final RecyclerView personRecyclerView;
    @NonNull
    public final RecyclerView tagRecyclerView;

    /**
     * Each argument is a view already located in the inflated layout. Several parameters share a
     * type, so swapping two of them would still compile but wire the wrong view; callers must keep
     * this exact order.
     */
    public DetailScreenBinding(DataBindingComponent bindingComponent, View root_, 
        CustomImageView imageView, CustomTextView titleView, MaterialCardView headerCard, 
        RecyclerView itemsList, CustomImageView logoView, TextInputLayout searchLayout, 
        CustomTextView subtitleView, MaterialCardView infoCard, MaterialCardView summaryCard, 
        RecyclerView historyList, CustomTextView priceView, CustomTextView dateView, 
        ConstraintLayout contentLayout, CustomTextView statusView, RecyclerView detailsList, 
        MaterialCardView footerCard, CustomTextView footerView) {
        // Reserves nine observable-field registration slots in ViewDataBinding for the subclass.
        super((Object) bindingComponent, root_, 9);
        this.imageView = imageView;
        this.titleView = titleView;
        this.headerCard = headerCard;
        this.itemsList = itemsList;
        this.logoView = logoView;
        this.searchLayout = searchLayout;
        this.subtitleView = subtitleView;
        this.infoCard = infoCard;
        this.summaryCard = summaryCard;
        this.historyList = historyList;
        this.priceView = priceView;
        this.dateView = dateView;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.detailsList = detailsList;
        this.footerCard = footerCard;
        this.footerView = footerView;
        // Each second-name field is set to the very object held by a field above, so categoryIcon
        // and imageView refer to one view. A change made through either name shows on the single
        // on-screen view. dateView is the only view left without a second name.
        this.categoryIcon = imageView;
        this.categoryText = titleView;
        this.categoryCard = headerCard;
        this.typeIcon = logoView;
        this.noteLayout = searchLayout;
        this.paymentModeText = subtitleView;
        this.paymentModeCard = infoCard;
        // personCard and repeatView take footerCard and footerView rather than the next views in
        // parameter order, so the pairing does not follow declaration order.
        this.personCard = footerCard;
        this.repeatView = footerView;
        this.categoryLabel = priceView;
        this.categoryLayout = contentLayout;
        this.paymentModeLabel = statusView;
        // tagsCard aliases summaryCard. The three list aliases below map itemsList, historyList
        // and detailsList, in turn, to the file, person and tag lists.
        this.tagsCard = summaryCard;
        this.fileRecyclerView = itemsList;
        this.personRecyclerView = historyList;
        this.tagRecyclerView = detailsList;
    }

    /**
     * Implemented by the generated subclass and declared to accept null.
     */
    public abstract void setViewModel(@Nullable AddTransactionViewModel viewModel);
}
