/*
 * Binds one transaction card from a TransactionFilesLoader: four texts, an attachment list and a
 * click action. The model's observable transaction and files fields sit in registration slots 0
 * and 1. Changes to those fields, a new view model or invalidateAll set bits in mDirtyFlags.
 * executeBindings takes and clears the bits, reads only the values that the set bits need and
 * writes only the affected views. It reuses one click listener and repoints it at the current
 * model on each bind.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingAdapters;
import app.common.model.AttachmentAdapter;
import app.util3.CurrencyFormatter;
import app.util3.IntentExtras;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.lanvevan.myexpense.room.entity.Transaction;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import reminder.TransactionFilesLoader;

public final class TransactionItemBinding2 extends SummaryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }
    /**
     * Created on the first bind that has a view model and then kept, so later binds only change
     * the model it points at.
     */
    public OnClickListenerImpl onItemClickListener;
    // bit 0: transaction, bit 1: files, bit 2: view model, bit 3: everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;

    public TransactionItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings finds eight views using the id map; indexes 6 and 7, the divider and
        // barrier, get no field here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TransactionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root card; the other indexes go to the base constructor's text and list
        // views in the order shown.
        super(bindingComponent, root, (CustomTextView) bindings[2], (CustomTextView) bindings[1],
                (RecyclerView) bindings[5], (CustomTextView) bindings[3], (CustomTextView) bindings[4]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.attachmentList.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.repeatText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionFilesLoader viewModel = mViewModel;
        OnClickListenerImpl clickListener = null;
        String viewmodelTransactionAmount = null;
        String transactionTitle;
        AttachmentAdapter viewmodelFiles;
        String transactionSummary;
        String transactionCount;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd holds the transaction, view model and everything bits, all of which can change
            // the texts; a files-only change (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<Transaction> viewModelTransaction;
                if (viewModel != null) {
                    viewModelTransaction = viewModel.transaction;
                } else {
                    viewModelTransaction = null;
                }
                // Registering slot 0, or clearing it when the field is null, moves the change
                // listener to the current model's transaction field.
                updateRegistration(0, viewModelTransaction);
                Transaction viewModelTransactionGet;
                if (viewModelTransaction != null) {
                    viewModelTransactionGet = viewModelTransaction.get();
                } else {
                    viewModelTransactionGet = null;
                }
                double viewModelTransactionGetAmount;
                if (viewModelTransactionGet != null) {
                    viewModelTransactionGetAmount = viewModelTransactionGet.getAmount();
                    transactionSummary = viewModelTransactionGet.getTime();
                    transactionCount = viewModelTransactionGet.getRepeat();
                    transactionTitle = viewModelTransactionGet.getCategory();
                } else {
                    // With no transaction the amount is still formatted, from 0.0, while the other
                    // three texts become null.
                    viewModelTransactionGetAmount = 0.0;
                    transactionTitle = null;
                    transactionSummary = null;
                    transactionCount = null;
                }
                viewmodelTransactionAmount = CurrencyFormatter.formatCurrency(viewModelTransactionGetAmount);
            } else {
                transactionTitle = null;
                viewmodelTransactionAmount = null;
                transactionSummary = null;
                transactionCount = null;
            }
            // 0xe holds the files, view model and everything bits, so a transaction-only change
            // (0x1) leaves the attachment list alone.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<AttachmentAdapter> viewModelFiles;
                if (viewModel != null) {
                    viewModelFiles = viewModel.files;
                } else {
                    viewModelFiles = null;
                }
                updateRegistration(1, viewModelFiles);
                if (viewModelFiles != null) {
                    viewmodelFiles = viewModelFiles.get();
                } else {
                    viewmodelFiles = null;
                }
            } else {
                viewmodelFiles = null;
            }
            // 0xc holds the view model and everything bits. The listener is only refreshed when
            // the model is non-null, so a null model leaves clickListener null and the card loses
            // its click handler.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                clickListener = onItemClickListener;
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                    onItemClickListener = clickListener;
                }
                // Repointing the shared listener means that, after a view model change, a tap
                // opens the new model's transaction.
                clickListener.value = viewModel;
            }
        } else {
            transactionCount = null;
            transactionSummary = null;
            viewmodelFiles = null;
            transactionTitle = null;
            clickListener = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // titleText gets the formatted amount, subtitleText the category, repeatText the
            // repeat value and statusText the time.
            TextViewBindingAdapter.setText(this.titleText, viewmodelTransactionAmount);
            TextViewBindingAdapter.setText(this.subtitleText, transactionTitle);
            TextViewBindingAdapter.setText(this.repeatText, transactionCount);
            TextViewBindingAdapter.setText(this.statusText, transactionSummary);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindingAdapters.setAdapter(this.attachmentList, viewmodelFiles);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    // Opens the selected transaction for editing
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public TransactionFilesLoader value;

        @Override
        public final void onClick(View arg0) {
            // The transaction is read at click time, not bind time, so the tap uses the field's
            // latest value; a null transaction does nothing.
            TransactionFilesLoader model = this.value;
            Transaction transaction = model.transaction.get();
            if (transaction != null) {
                Context context = model.context;
                int transactionId = transaction.getTransactionId();
                Intent intent = new Intent(context, AddTransactionActivity.class);
                // Marks the intent as an edit and carries the transaction id under the keys
                // IntentExtras provides.
                intent.putExtra(IntentExtras.ExtraKey.getEditKey(), true);
                intent.putExtra((String) IntentExtras.transactionIdKey.getValue(), transactionId);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the everything bit rather than ORing it in; all three masks
            // in executeBindings include that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 stores the model and sets bit 0x4, which passes all three masks, so every
        // view is rewritten.
        if (2 == variableId) {
            mViewModel = (TransactionFilesLoader) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the transaction field and slot 1 the files field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTransaction((ObservableField<?>) object, fieldId);
            case 1:
                return onChangeViewModelFiles((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTransaction(ObservableField<?> field, int fieldId) {
        // A new transaction value sets 0x1, which passes only 0xd, so the texts are redrawn while
        // the attachments and the listener are not.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFiles(ObservableField<?> field, int fieldId) {
        // A new files value sets 0x2, which passes only 0xe, so only the attachment list is
        // rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
