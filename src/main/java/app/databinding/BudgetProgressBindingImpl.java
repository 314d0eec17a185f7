/*
 * Binds a budget summary item to a card that holds two text views and a rounded progress bar with
 * a label, updating only the parts whose inputs changed. Each of the item's seven observable
 * fields owns one bit in mDirtyFlags. The item itself owns bit 7, and invalidateAll sets bit 8.
 * Field callbacks and setVariable set these bits and request a rebind. executeBindings then takes
 * and clears the bits under a lock, re-registers listeners on the current item's fields, reads
 * fresh values and pushes each value to its view only when that view's mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.myexpense.room.entity.Budget;
import com.lanvevan.roundprogressbar.TextRoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import app.util3.CurrencyFormatter;
import budget.analysis.items.BudgetSummaryItem;

public final class BudgetProgressBindingImpl extends TextProgressBarBinding {
    /**
     * Pending-update bits: bits 0-6 map to local field slots 0-6, bit 7 to a new bound item and
     * bit 8 to a full refresh. Reads and writes happen under the instance lock because field
     * callbacks and setVariable change the bits apart from executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final CustomTextView mboundView1;

    public BudgetProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's four tagged views into an array, with no includes and
        // no id-mapped views: the card root at 0, the title text at 1, the progress bar at 2 and
        // the second text view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BudgetProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[1], (TextRoundCornerProgressBar) bindings[2]);
        // -1 marks everything dirty only briefly, because invalidateAll runs a few lines later and
        // replaces it with the full-refresh bit 256.
        this.mDirtyFlags = -1;
        this.titleText.setTag((Object) null);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        CustomTextView customTextView = (CustomTextView) bindings[3];
        this.mboundView1 = customTextView;
        customTextView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        // Records this binding on the root view after the inner views' tags are cleared.
        setRootTag(root);
        // Queues the first pass, so every view is filled once an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit left by invalidateAll, means
            // executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (385 through 448 all include 256), so
            // the next pass recomputes and reapplies every view.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // marks the bit of the field registered in that slot. The return value tells the library
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProgressInfoTextColor((ObservableField) object, fieldId);
            case 1:
                return onChangeProgressInfoSummaryText((ObservableField) object, fieldId);
            case 2:
                return onChangeProgressInfoBudgetTotal((ObservableField) object, fieldId);
            case 3:
                return onChangeProgressInfoSpentAmount((ObservableField) object, fieldId);
            case 4:
                return onChangeProgressInfoBudgetField((ObservableField) object, fieldId);
            case 5:
                return onChangeProgressInfoStatusIcon((ObservableField) object, fieldId);
            case 6:
                return onChangeProgressInfoSpentValue((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressInfoTextColor(ObservableField<Integer> progressInfoTextColor, int fieldId) {
        // ObservableField reports changes to its own value with field id 0, so any other id is
        // ignored and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeProgressInfoSummaryText(ObservableField<SpannableStringBuilder> progressInfoSummaryText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProgressInfoBudgetTotal(ObservableField<Float> progressInfoBudgetTotal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeProgressInfoSpentAmount(ObservableField<Double> progressInfoSpentAmount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeProgressInfoBudgetField(ObservableField<Budget> progressInfoBudgetField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeProgressInfoStatusIcon(ObservableField<Drawable> progressInfoStatusIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeProgressInfoSpentValue(ObservableField<Float> progressInfoSpentValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is handled; for any other id the method returns false, meaning the
        // variable does not belong to this layout.
        if (2 != variableId) {
            return false;
        }
        this.progressInfo = (BudgetSummaryItem) variable;
        synchronized (this) {
            // Bit 7 is part of every field mask, so a new item makes the next pass re-read and
            // re-register all seven fields.
            this.mDirtyFlags |= 128;
        }
        // Tells this binding's own property listeners that variable 2 changed, before the rebind
        // is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BudgetSummaryItem item = this.progressInfo;
        int progressTextColor;
        SpannableStringBuilder summaryText;
        float progressBudgetTotal;
        String spentText;
        String progressBudgetText;
        Drawable statusIcon;
        float progressSpentValue;
        // Bits 0-6 follow the observable fields registered below, bit 7 the bound item itself.
        if ((dirtyFlags & 511) != 0) {
            // Each mask is one field's own bit plus 128 and 256. For example, after only a summary
            // text change dirtyFlags is 2: 2 & 386 is nonzero, so the summary block runs, while 2
            // & 385 is 0, so this color block is skipped.
            if ((dirtyFlags & 385) != 0) {
                ObservableField<Integer> textColorField;
                if (item != null) {
                    textColorField = item.textColor;
                } else {
                    textColorField = null;
                }
                // Points slot 0's listener at the current item's field, or drops it when there is
                // no item, so a field of a replaced item no longer triggers this binding.
                updateRegistration(0, textColorField);
                // safeUnbox turns a missing field or a null value into 0, so the progress color
                // becomes 0 in that case.
                progressTextColor = safeUnbox(textColorField != null ? textColorField.get() : null);
            } else {
                progressTextColor = 0;
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableField<SpannableStringBuilder> summaryTextField;
                if (item != null) {
                    summaryTextField = item.summaryText;
                } else {
                    summaryTextField = null;
                }
                updateRegistration(1, summaryTextField);
                if (summaryTextField != null) {
                    summaryText = summaryTextField.get();
                } else {
                    summaryText = null;
                }
            } else {
                summaryText = null;
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableField<Float> budgetTotalField;
                if (item != null) {
                    budgetTotalField = item.budgetTotal;
                } else {
                    budgetTotalField = null;
                }
                updateRegistration(2, budgetTotalField);
                progressBudgetTotal = safeUnbox(budgetTotalField != null ? budgetTotalField.get() : null);
            } else {
                progressBudgetTotal = 0.0f;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableField<Double> spentAmountField;
                if (item != null) {
                    spentAmountField = item.spentAmount;
                } else {
                    spentAmountField = null;
                }
                updateRegistration(3, spentAmountField);
                // A missing amount unboxes to 0.0 and is therefore formatted as a zero amount
                // rather than left blank.
                spentText = CurrencyFormatter.formatCurrency(safeUnbox(spentAmountField != null ? spentAmountField.get() : null));
            } else {
                spentText = null;
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableField<Budget> budgetField;
                if (item != null) {
                    budgetField = item.budgetField;
                } else {
                    budgetField = null;
                }
                updateRegistration(4, budgetField);
                Budget budget;
                if (budgetField != null) {
                    budget = budgetField.get();
                } else {
                    budget = null;
                }
                // The budget's total goes through the same formatter; when there is no budget, the
                // text is built from 0.0.
                progressBudgetText = CurrencyFormatter.formatCurrency(budget != null ? budget.getTotalAmount() : 0.0);
            } else {
                progressBudgetText = null;
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableField<Drawable> statusIconField;
                if (item != null) {
                    statusIconField = item.statusIcon;
                } else {
                    statusIconField = null;
                }
                updateRegistration(5, statusIconField);
                if (statusIconField != null) {
                    statusIcon = statusIconField.get();
                } else {
                    statusIcon = null;
                }
            } else {
                statusIcon = null;
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableField<Float> spentValueField;
                if (item != null) {
                    spentValueField = item.spentValue;
                } else {
                    spentValueField = null;
                }
                updateRegistration(6, spentValueField);
                progressSpentValue = safeUnbox(spentValueField != null ? spentValueField.get() : null);
            } else {
                progressSpentValue = 0.0f;
            }
        } else {
            progressTextColor = 0;
            summaryText = null;
            spentText = null;
            progressBudgetText = null;
            statusIcon = null;
            progressSpentValue = 0.0f;
            progressBudgetTotal = 0.0f;
        }
        // Each view update repeats the mask of its value block, so the defaults chosen when a
        // block is skipped never reach a view.
        if ((dirtyFlags & 392) != 0) {
            // The title text shows the formatted spent amount.
            TextViewBindingAdapter.setText(this.titleText, spentText);
        }
        if ((dirtyFlags & 386) != 0) {
            // Empty or null summary text leaves the text view's current text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(summaryText)) {
                this.mboundView1.setText(summaryText, TextView.BufferType.SPANNABLE);
            }
        }
        if ((dirtyFlags & 416) != 0) {
            // A null icon likewise keeps whatever left drawable the text view already shows.
            if (statusIcon != null) {
                this.mboundView1.setCompoundDrawablesWithIntrinsicBounds(statusIcon, null, null, null);
            }
        }
        if ((dirtyFlags & 388) != 0) {
            // A zero total falls back to a maximum of 100. For example, a null budgetTotal unboxes
            // to 0.0f and leads to setMax(100.0f).
            if (progressBudgetTotal != 0.0f) {
                this.progressBar.setMax(progressBudgetTotal);
            } else {
                this.progressBar.setMax(100.0f);
            }
        }
        if ((dirtyFlags & 385) != 0) {
            this.progressBar.setProgressColor(progressTextColor);
        }
        if ((dirtyFlags & 448) != 0) {
            // A zero or missing spent value sets the progress back to 0.
            if (progressSpentValue != 0.0f) {
                this.progressBar.setProgress(progressSpentValue);
            } else {
                this.progressBar.setProgress(0);
            }
        }
        if ((dirtyFlags & 400) != 0) {
            TextRoundCornerProgressBar textRoundCornerProgressBar = this.progressBar;
            // Null or empty formatted text is replaced by an empty string, so the bar's label is
            // cleared.
            if (!TextUtils.isEmpty(progressBudgetText)) {
                textRoundCornerProgressBar.setProgressText(progressBudgetText);
            } else {
                textRoundCornerProgressBar.setProgressText("");
            }
        }
    }
}
