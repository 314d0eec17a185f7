/*
 * Binds a transaction-entry layout through a @Bindable TransactionAddViewModel. The constructor
 * stores fifteen views and reserves seven observable slots for subclasses. Each view except
 * backIcon is stored twice, under a general name and under a second name, so the two field sets
 * point at the same objects. Subclasses supply setViewModel.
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

import app.addtransaction2.TransactionAddViewModel;

public abstract class HomeBinding extends ViewDataBinding {

	@NonNull
	public final CustomImageView backIcon;
	@NonNull
	public final CustomTextView titleView;
	@NonNull
	public final MaterialCardView headerCard;
	@NonNull
	public final RecyclerView itemsList;
	@NonNull
	public final CustomImageView addIcon;
	@NonNull
	public final TextInputLayout searchLayout;
	@NonNull
	public final CustomTextView emptyView;

	@NonNull
	public final MaterialCardView summaryCard;
	@NonNull
	public final MaterialCardView footerCard;
	@NonNull
	public final RecyclerView historyList;
	@NonNull
	public final CustomTextView totalView;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final CustomTextView dateView;

	@Bindable
	public TransactionAddViewModel mViewModel;
	@NonNull
	public final RecyclerView detailList;
	@NonNull
	public final MaterialCardView actionCard;

	/**
	 * The names ExpenseFormBindingImpl and AddTransactionActivity use for the views above.
	 */
	@NonNull
	public final MaterialCardView categoryHeader;
	@NonNull
	public final ConstraintLayout transactionMetaCard;
	@NonNull
	public final CustomImageView categoryTypeIcon;
	@NonNull
	public final CustomTextView totalAmount;
	@NonNull
	public final CustomTextView categoryTitle;
	@NonNull
	public final TextInputLayout noteInputLayout;
	@NonNull
	public final MaterialCardView paymentModeHeader;
	@NonNull
	public final CustomTextView txtDate;
	@NonNull
	public final CustomTextView paymentInputHint;
	@NonNull
	public final MaterialCardView personHeader;
	@NonNull
	public final MaterialCardView transactionToolbarSpread;
	@NonNull
	public final RecyclerView fileRecyclerView;
	@NonNull
	public final RecyclerView personRecyclerView;
	@NonNull
	public final RecyclerView tagRecyclerView;

	/**
	 * Several arguments share a type (four CustomTextViews, four MaterialCardViews, three
	 * RecyclerViews), so a mix-up in argument order compiles and then binds the wrong views.
	 */
	public HomeBinding(final DataBindingComponent bindingComponent, final View root, final CustomImageView backIcon, final CustomTextView titleView, final MaterialCardView headerCard, final RecyclerView itemsList, final CustomImageView addIcon, final TextInputLayout searchLayout, final CustomTextView emptyView, final MaterialCardView summaryCard, final MaterialCardView footerCard, final RecyclerView historyList, final CustomTextView totalView, final ConstraintLayout rootLayout, final CustomTextView dateView, final RecyclerView detailList, final MaterialCardView actionCard) {
	
        // 7 is the number of observable slots that subclasses may register with
        // updateRegistration.
        super((Object) bindingComponent, root, 7);
        this.backIcon = backIcon;
        this.titleView = titleView;
        this.headerCard = headerCard;
        this.itemsList = itemsList;
        this.addIcon = addIcon;
        this.searchLayout = searchLayout;
        this.emptyView = emptyView;
        this.summaryCard = summaryCard;
        this.footerCard = footerCard;
        this.historyList = historyList;
        this.totalView = totalView;
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.detailList = detailList;
        this.actionCard = actionCard;
        // categoryHeader is headerCard, transactionMetaCard is rootLayout, categoryTypeIcon is
        // addIcon, totalAmount is totalView, categoryTitle is titleView, noteInputLayout is
        // searchLayout, paymentModeHeader is summaryCard, txtDate is dateView, paymentInputHint is
        // emptyView, personHeader is actionCard and transactionToolbarSpread is footerCard.
        // fileRecyclerView, personRecyclerView and tagRecyclerView are itemsList, historyList and
        // detailList, in that order, so a change made through either name affects the same view.
        this.categoryHeader = headerCard;
        this.transactionMetaCard = rootLayout;
        this.categoryTypeIcon = addIcon;
        this.totalAmount = totalView;
        this.categoryTitle = titleView;
        this.noteInputLayout = searchLayout;
        this.paymentModeHeader = summaryCard;
        this.txtDate = dateView;
        this.paymentInputHint = emptyView;
        this.personHeader = actionCard;
        this.transactionToolbarSpread = footerCard;
        this.fileRecyclerView = itemsList;
        this.personRecyclerView = historyList;
        this.tagRecyclerView = detailList;
    }

	/**
	 * Each concrete binding decides how the model is stored and rebound; the annotation allows
	 * null.
	 */
	public abstract void setViewModel(@Nullable TransactionAddViewModel transactionAddViewModel);
}
