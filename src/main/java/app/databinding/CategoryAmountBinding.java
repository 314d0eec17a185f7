/*
 * Binds one CategoryBudgetItem to a card showing the category name, the spent amount, a summary
 * line with a status icon, and a progress bar whose max, label, color and progress come from the
 * item. Each of the item's seven observable fields has a local id 0 to 6 and a dirty bit of value
 * 1, 2, 4 up to 64. Replacing the item sets bit 128 and invalidateAll sets 256. executeBindings
 * takes and clears the bits, re-registers and reads only the fields whose bit, 128 or 256 is set,
 * then writes only the views those fields feed. A card click goes to a reused listener holding the
 * current item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.roundprogressbar.TextRoundCornerProgressBar;
import com.lanvevan.roundprogressbar.common.BaseRoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import budget.analysis.items.CategoryBudgetItem;
import app.util3.CurrencyFormatter;

public final class CategoryAmountBinding extends BudgetProgressBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reused across rebinds; only its item reference changes.
     */
    public CategoryClickListener clickListener;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 256.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CustomTextView categoryText;

    static {
        sViewsWithIds.put(R.id.summary_balance_label, 5);
    }

    public CategoryAmountBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout maps to six slots: 0 is the card, 1 and 2 are the two base texts, 3 is the
        // progress bar, 4 is the summary text and 5 is the barrier.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout, indexed by their binding position.
    private CategoryAmountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomTextView) bindings[1], (CustomTextView) bindings[2],
                (TextRoundCornerProgressBar) bindings[3]);
        Barrier barrier = (Barrier) bindings[5];
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.categoryText = (CustomTextView) bindings[4];
        this.categoryText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass, which refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 sits above the seven field bits and the item bit, and is part of every mask in
            // executeBindings, so a full invalidation refreshes all views.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a local slot id to the handler that sets that slot's dirty bit; the
        // ids match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewStateTextColor((ObservableField) object, fieldId);
            case 1:
                return onChangeViewStateSummaryText((ObservableField) object, fieldId);
            case 2:
                return onChangeViewStateBudgetLimit((ObservableField) object, fieldId);
            case 3:
                return onChangeViewStateCategory((ObservableField) object, fieldId);
            case 4:
                return onChangeViewStateSpentAmount((ObservableField) object, fieldId);
            case 5:
                return onChangeViewStateStatusIcon((ObservableField) object, fieldId);
            case 6:
                return onChangeViewStateSpentValue((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, meaning the whole field changed, marks the text color dirty with bit 1; any
     * other id returns false and causes no rebind. The six handlers below do the same with bits 2,
     * 4, 8, 16, 32 and 64.
     */
    private boolean onChangeViewStateTextColor(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewStateSummaryText(ObservableField<SpannableStringBuilder> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewStateBudgetLimit(ObservableField<Float> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewStateCategory(ObservableField<Category> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewStateSpentAmount(ObservableField<Double> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewStateStatusIcon(ObservableField<Drawable> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewStateSpentValue(ObservableField<Float> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2, the item, is accepted. Its bit 128 is in every mask, so a new item
        // rereads and re-registers all seven fields.
        if (2 != variableId) {
            return false;
        }
        this.viewState = (CategoryBudgetItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        int i;
        float f;
        String str;
        String str2;
        float f2;
        Drawable drawable;
        ObservableField<Drawable> observableField;
        ObservableField<Float> observableField2;
        ObservableField<Integer> observableField3;
        ObservableField<SpannableStringBuilder> observableField4;
        ObservableField<Float> observableField5;
        ObservableField<Category> observableField7;
        ObservableField<Double> observableField8;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the flags are cleared, so every branch below uses the same item.
        CategoryBudgetItem viewState = this.viewState;
        String str3 = null;
        CategoryClickListener categoryClickListener = null;
        SpannableStringBuilder spannableStringBuilder = null;
        // 511 covers all nine bits; with none set, every view write below is skipped as well.
        if ((j & 511) != 0) {
            // Each test below combines one field bit with 384, the item and full-invalidation
            // bits. For example, if only textColor changes, j is 1: 1 & 385 is nonzero while 1 &
            // 386 through 1 & 448 are zero, so only the color is read and only setProgressColor
            // runs.
            if ((j & 385) != 0) {
                if (viewState != null) {
                    observableField3 = viewState.textColor;
                } else {
                    observableField3 = null;
                }
                // Moves local slot 0 onto the current item's field, or clears it when there is no
                // item, so a replaced item's old field stops marking this binding dirty.
                updateRegistration(0, observableField3);
                // safeUnbox turns a null value into 0.
                i = ViewDataBinding.safeUnbox(observableField3 != null ? observableField3.get() : null);
            } else {
                i = 0;
            }
            if ((j & 386) != 0) {
                if (viewState != null) {
                    observableField4 = viewState.summaryText;
                } else {
                    observableField4 = null;
                }
                updateRegistration(1, observableField4);
                spannableStringBuilder = observableField4 != null ? observableField4.get() : null;
            }
            if ((j & 388) != 0) {
                if (viewState != null) {
                    observableField5 = viewState.budgetLimit;
                } else {
                    observableField5 = null;
                }
                updateRegistration(2, observableField5);
                f = ViewDataBinding.safeUnbox(observableField5 != null ? observableField5.get() : null);
                // A null limit unboxes to 0.0 and is still formatted, so the label shows a zero
                // amount while the bar max falls back to 100 below.
                str = CurrencyFormatter.formatCurrency(f);
            } else {
                str = null;
                f = 0.0f;
            }
            if ((j & 392) != 0) {
                if (viewState != null) {
                    observableField7 = viewState.category;
                } else {
                    observableField7 = null;
                }
                updateRegistration(3, observableField7);
                Category category = observableField7 != null ? observableField7.get() : null;
                // The title gets the category's name, or null when the item or its category is
                // absent.
                str3 = category != null ? category.getCategory() : null;
            }
            if ((j & 400) != 0) {
                if (viewState != null) {
                    observableField8 = viewState.spentAmount;
                } else {
                    observableField8 = null;
                }
                updateRegistration(4, observableField8);
                // A null spent amount is formatted as 0.
                str2 = CurrencyFormatter.formatCurrency(ViewDataBinding.safeUnbox(observableField8 != null ? observableField8.get() : null));
            } else {
                str2 = null;
            }
            if ((j & 416) != 0) {
                if (viewState != null) {
                    observableField = viewState.statusIcon;
                } else {
                    observableField = null;
                }
                updateRegistration(5, observableField);
                drawable = observableField != null ? observableField.get() : null;
            } else {
                drawable = null;
            }
            if ((j & 448) != 0) {
                if (viewState != null) {
                    observableField2 = viewState.spentValue;
                } else {
                    observableField2 = null;
                }
                updateRegistration(6, observableField2);
                f2 = ViewDataBinding.safeUnbox(observableField2 != null ? observableField2.get() : null);
            } else {
                f2 = 0.0f;
            }
            // The listener is only touched when the item is replaced or bindings are invalidated.
            // With no item it stays null, which removes the card's click handling.
            if ((j & 384) != 0 && viewState != null) {
                categoryClickListener = this.clickListener;
                if (categoryClickListener == null) {
                    categoryClickListener = new CategoryClickListener();
                    this.clickListener = categoryClickListener;
                }
                categoryClickListener.value = viewState;
            }
        } else {
            // No bits were set, so these defaults are never written; every write below is skipped.
            i = 0;
            str = null;
            str2 = null;
            drawable = null;
            f = 0.0f;
            f2 = 0.0f;
        }
        // Each write below uses the same mask as the read that fed it, so a view whose field did
        // not change keeps its previous content.
        if ((392 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str3);
        }
        if ((400 & j) != 0) {
            TextViewBindingAdapter.setText(this.amountText, str2);
        }
        if ((384 & j) != 0) {
            this.cardView.setOnClickListener(categoryClickListener);
        }
        // An empty or null summary clears the previous text.
        if ((386 & j) != 0) {
            TextView summaryView = this.categoryText;
            if (!TextUtils.isEmpty(spannableStringBuilder)) {
                summaryView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            } else {
                summaryView.setText("");
            }
        }
        // A null icon clears the previous left drawable.
        if ((416 & j) != 0) {
            AppCompatTextView iconView = this.categoryText;
            iconView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if ((388 & j) != 0) {
            BaseRoundCornerProgressBar maxBar = this.progressBar;
            // The max follows the limit when it is nonzero: a limit of 250 gives max 250, while a
            // limit of 0 or null gives 100.
            if (f != 0.0f) {
                maxBar.setMax(f);
            } else {
                maxBar.setMax(100.0f);
            }
            TextRoundCornerProgressBar textBar = this.progressBar;
            // An empty formatted label is replaced by an empty string, so the bar's text is
            // cleared rather than left stale.
            if (!TextUtils.isEmpty(str)) {
                textBar.setProgressText(str);
            } else {
                textBar.setProgressText("");
            }
        }
        if ((385 & j) != 0) {
            this.progressBar.setProgressColor(i);
        }
        if ((j & 448) != 0) {
            TextRoundCornerProgressBar progressBar = this.progressBar;
            // Zero progress goes through setProgress(0). The early return only skips the end of
            // the method, since this is the last step.
            if (f2 != 0.0f) {
                progressBar.setProgress(f2);
                return;
            }
            progressBar.setProgress(0);
        }
    }

    /**
     * Click handler for the card; executeBindings sets value to the current item each time the
     * item is replaced or bindings are invalidated.
     */
    public static final class CategoryClickListener implements View.OnClickListener {
        public CategoryBudgetItem value;

        @Override
        public void onClick(View view) {
            this.value.category.get();
        }
    }
}
