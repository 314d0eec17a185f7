/*
 * Data binding for a goal card that shows a CompanyRow. The row's three observable fields feed the
 * progress bar's maximum, four text views and the progress value, and a click on the card opens
 * GoalDetailActivity for the row's goal. setVariable and onFieldChange only set dirty bits and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose mask overlaps them. The masks 25, 26 and 28 each combine one field
 * bit with the row bit 8 and the full-rebind bit 16, so a new row or a full rebind refreshes
 * everything.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.handler.CardClickHandler;
import app.goals.CompanyRow;
import app.helpers.AmountFormatter;
import app.util3.IntentExtras;
import app.keys.ExtraKey;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.goals.detail.GoalDetailActivity;
import com.lanvevan.myexpense.room.entity.Goal;
import com.lanvevan.roundprogressbar.RoundCornerProgressBar;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.card.MaterialCardView;

public final class GoalItemBinding extends ProgressCardBinding implements CardClickHandler.ClickListener {
    // Bits 0-2: observed fields, bit 3: the bound row, bit 4: full rebind
    public long dirtyFlags;
    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final CardClickHandler clickHandler;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;

    public GoalItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Six slots are mapped: the card at 0, the superclass's two text views and progress bar at
        // 1 to 3, and the title and subtitle at 4 and 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private GoalItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CustomTextView) bindings[1], (RoundCornerProgressBar) bindings[3], (CustomTextView) bindings[2]);
        // Starts with every bit set. invalidateAll below then narrows it to the full-rebind bit,
        // which still matches every mask.
        this.dirtyFlags = -1L;
        MaterialCardView card = (MaterialCardView) bindings[0];
        this.cardView = card;
        card.setTag(null);
        CustomTextView savedView = (CustomTextView) bindings[4];
        this.titleText = savedView;
        savedView.setTag(null);
        CustomTextView goalView = (CustomTextView) bindings[5];
        this.subtitleText = goalView;
        goalView.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        // The handler gets this binding as its listener and is attached to the card on the first
        // full rebind.
        this.clickHandler = new CardClickHandler(this);
        invalidateAll();
    }

    @Override
    public final void onClick() {
        CompanyRow companyRow = this.progressState;
        if (companyRow != null) {
            Goal goal = companyRow.goal.get();
            if (goal != null) {
                Context context = companyRow.context;
                int goalId = goal.getGoalId();
                Intent intent = new Intent(context, GoalDetailActivity.class);
                ExtraKey extraKey = IntentExtras.extraKey;
                intent.putExtra(IntentExtras.Keys.goalIdKey(), goalId);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String savedText;
        float maxValue;
        float progressValue;
        String nameValue;
        String goalText;
        String dateValue;
        String goalName;
        double savedAmount;
        double targetAmount;
        String goalLabel;
        String nameLabel;
        String savedLabel;
        String dateLabel;
        String targetDate;
        long flags;
        // Snapshot and clear under the lock: bits that another thread sets while the views are
        // being updated stay in dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CompanyRow companyRow = this.progressState;
        savedText = null;
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                ObservableField<Float> maxField = companyRow != null ? companyRow.maxProgress : null;
                // Registering the field as local id 0 routes its changes back to onFieldChange
                // with that id. With no row, the null argument drops any earlier registration.
                updateRegistration(0, maxField);
                maxValue = ViewDataBinding.safeUnbox(maxField != null ? maxField.get() : null);
            } else {
                maxValue = 0.0f;
            }
            if ((flags & 26) != 0) {
                ObservableField<Goal> goalField = companyRow != null ? companyRow.goal : null;
                updateRegistration(1, goalField);
                Goal goal = goalField != null ? goalField.get() : null;
                // A missing goal yields zero amounts and null texts, so the labels become "Saved:
                // " and "Goal: " followed by the formatted zero.
                if (goal != null) {
                    savedAmount = goal.getSavedAmount();
                    targetAmount = goal.getTargetAmount();
                    targetDate = goal.getTargetDate();
                    goalName = goal.getName();
                } else {
                    savedAmount = 0.0d;
                    goalName = null;
                    targetDate = null;
                    targetAmount = 0.0d;
                }
                String savedFormatted = AmountFormatter.format(savedAmount);
                String targetFormatted = AmountFormatter.format(targetAmount);
                String string = this.dateText.getResources().getString(R.string.goal_target_date_label);
                dateLabel = string + " " + targetDate;
                String savedPrefixed = "Saved: " + savedFormatted;
                goalLabel = "Goal: " + targetFormatted;
                nameLabel = goalName;
                savedLabel = savedPrefixed;
            } else {
                goalLabel = null;
                nameLabel = null;
                savedLabel = null;
                dateLabel = null;
            }
            if ((flags & 28) != 0) {
                ObservableField<Float> progressField = companyRow != null ? companyRow.progress : null;
                updateRegistration(2, progressField);
                progressValue = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
            } else {
                progressValue = 0.0f;
            }
            goalText = goalLabel;
            nameValue = nameLabel;
            savedText = savedLabel;
            dateValue = dateLabel;
        } else {
            maxValue = 0.0f;
            progressValue = 0.0f;
            nameValue = null;
            goalText = null;
            dateValue = null;
        }
        // The listener never changes, so it is attached only on a full rebind and not when the row
        // or its fields change.
        if ((16 & flags) != 0) {
            this.cardView.setOnClickListener(this.clickHandler);
        }
        // Example: a change to the goal field alone gives flags 2. That matches 26 but not 25 or
        // 28, so only these four texts are rewritten and the progress bar is left as it was.
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleText, savedText);
            TextViewBindingAdapter.setText(this.subtitleText, goalText);
            TextViewBindingAdapter.setText(this.nameText, nameValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
        }
        if ((flags & 25) != 0) {
            // A zero maximum, which is also what a null field or a missing row unboxes to, falls
            // back to 100, so the bar never gets a zero range.
            if (maxValue != 0.0f) {
                this.progressBar.setMax(maxValue);
            } else {
                this.progressBar.setMax(100.0f);
            }
        }
        if ((flags & 28) != 0) {
            if (progressValue != 0.0f) {
                this.progressBar.setProgress(progressValue);
            } else {
                this.progressBar.setProgress(0);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone matches every mask, so earlier pending bits
            // would add nothing.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableField progressField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            ObservableField goalField = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        ObservableField maxField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 2 is handled. Bit 8 lies in all three masks, so a new row re-registers
        // every field and refreshes every view.
        if (2 != variableId) {
            return false;
        }
        this.progressState = (CompanyRow) value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
