/*
 * Binds the date range sheet to a SheetCallback: the model's start and end labels are shown in two
 * text views, the start and end cards open date pickers, cancel dismisses the sheet and save
 * reports a custom range. Setters and label observers set bits in mDirtyFlags and request a
 * rebind, and executeBindings applies only the views those bits cover. The four click listeners
 * are static classes created once, cached in fields and pointed at the current view model on each
 * model change.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

import daterange.DateRange;
import daterange.SheetCallback;
import util.ToastUtil;

public final class DateRangeBindingImpl extends DateRangeBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView startCard;
    @NonNull
    public final CustomTextView startDateText;
    @NonNull
    public final CardView endCard;
    @NonNull
    public final CustomTextView endDateText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    public DateRangeBindingImpl.SaveClickListener saveClickListener;
    public DateRangeBindingImpl.StartDateClickListener startDateClickListener;
    public DateRangeBindingImpl.EndDateClickListener endDateClickListener;
    public DateRangeBindingImpl.DismissClickListener dismissClickListener;
    /**
     * Bit 1: end label changed (slot 0); bit 2: start label changed (slot 1); bit 4: view model
     * replaced; bit 8: full invalidation.
     */
    public long mDirtyFlags;

    public DateRangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            // Nine slots: root 0, start card 1, start text 2, end card 3, end text 4, cancel 5,
            // save 6, title 7, row container 8.
            this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
        }


    private DateRangeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
            // Two registration slots, one per observed label field.
            super(bindingComponent, root, 2);
            CustomTextView textView = (CustomTextView)bindings[7];
            LinearLayout linearLayout = (LinearLayout)bindings[8];
            this.mDirtyFlags = -1L;

            ((ConstraintLayout)bindings[0]).setTag(null);
            this.startCard = (CardView)bindings[1];
            this.startCard.setTag(null);
            this.startDateText = (CustomTextView)bindings[2];
            this.startDateText.setTag(null);
            this.endCard = (CardView)bindings[3];
            this.endCard.setTag(null);
            this.endDateText = (CustomTextView)bindings[4];
            this.endDateText.setTag(null);
            this.cancelButton = (MaterialButton)bindings[5];
            this.cancelButton.setTag(null);
            this.saveButton = (MaterialButton)bindings[6];
            this.saveButton.setTag(null);
            this.setRootTag(root);
            this.invalidateAll();
        }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because it is part of every mask tested in executeBindings.
            mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variable1 = true;
        if (2 == variableId) {
            this.setViewModel((SheetCallback)variable);
        } else {
            variable1 = false;
        }

        return variable1;
    }

    @Override
    public final void setViewModel(@Nullable SheetCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only the model bit is marked; the labels are re-read from the new model in
            // executeBindings.
            mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is what an ObservableField reports on set, so a new end label marks bit 1 and
        // a new start label bit 2; other slots and ids are ignored.
        switch(localFieldId) {
            case 0:
                ObservableField endLabel = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        return true;
                    }
                }

                return false;
            case 1:
                ObservableField startLabel = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }

                return false;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are swapped for zero under the lock, so bits set while binding runs wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SheetCallback viewModel = mViewModel;
        // Stays null when bits 2, 4 and 8 are all clear; it is then not applied, because the mask
        // 14 check below fails too.
        String startDateTextText = null;
        DateRangeBindingImpl.StartDateClickListener startDateClickListener = null;
        String endDateTextText;
        DateRangeBindingImpl.SaveClickListener saveClickListener;
        DateRangeBindingImpl.EndDateClickListener endDateClickListener;
        DateRangeBindingImpl.DismissClickListener dismissClickListener;
        // Mask 15 is any change; the three inner masks share bits 4 and 8. For example, a start
        // date that updates startLabel leaves only bit 2: 14 & 2 refreshes the start text, while
        // 13 & 2 and 12 & 2 are zero, so the end text and click listeners are left as they are.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> endLabel;
                if (viewModel != null) {
                    endLabel = viewModel.endLabel;
                } else {
                    endLabel = null;
                }

                // Re-registers slot 0 on the current model's end label so its later changes set
                // bit 1.
                this.updateRegistration(0, endLabel);
                if (endLabel != null) {
                    endDateTextText = endLabel.get();
                } else {
                    endDateTextText = null;
                }
            } else {
                endDateTextText = null;
            }

            // With a null model every listener stays null, and the views' click listeners are
            // cleared below.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                dismissClickListener = this.dismissClickListener;
                if (dismissClickListener == null) {
                    dismissClickListener = new DateRangeBindingImpl.DismissClickListener();
                    this.dismissClickListener = dismissClickListener;
                }

                dismissClickListener.viewModel = viewModel;
                saveClickListener = this.saveClickListener;
                if (saveClickListener == null) {
                    saveClickListener = new DateRangeBindingImpl.SaveClickListener();
                    this.saveClickListener = saveClickListener;
                }

                saveClickListener.viewModel = viewModel;
                endDateClickListener = this.endDateClickListener;
                if (endDateClickListener == null) {
                    endDateClickListener = new DateRangeBindingImpl.EndDateClickListener();
                    this.endDateClickListener = endDateClickListener;
                }

                endDateClickListener.viewModel = viewModel;
                startDateClickListener = this.startDateClickListener;
                if (startDateClickListener == null) {
                    startDateClickListener = new DateRangeBindingImpl.StartDateClickListener();
                    this.startDateClickListener = startDateClickListener;
                }

                startDateClickListener.viewModel = viewModel;
            } else {
                endDateClickListener = null;
                startDateClickListener = null;
                dismissClickListener = null;
                saveClickListener = null;
            }

            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> startLabel;
                if (viewModel != null) {
                    startLabel = viewModel.startLabel;
                } else {
                    startLabel = null;
                }

                // Slot 1 follows the start label; its changes set bit 2.
                this.updateRegistration(1, startLabel);
                if (startLabel != null) {
                    startDateTextText = startLabel.get();
                }
            }
        } else {
            startDateTextText = null;
            endDateClickListener = null;
            endDateTextText = null;
            dismissClickListener = null;
            saveClickListener = null;
        }

        // Listeners are attached only on model change or invalidation, so label updates never
        // reset them.
        if ((12L & dirtyFlags) != 0L) {
            this.startCard.setOnClickListener(startDateClickListener);
            this.endCard.setOnClickListener(endDateClickListener);
            this.cancelButton.setOnClickListener(dismissClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }

        if ((14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.startDateText, startDateTextText);
        }

        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.endDateText, endDateTextText);
        }

    }

    static {
        sViewsWithIds.put(R.id.sheetTitle, 7);
        sViewsWithIds.put(R.id.startEndLayout, 8);
    }

    /**
     * Handles save; it expects both labels to hold text, since it compares them with equals.
     */
    public static final class SaveClickListener implements View.OnClickListener {
        public SheetCallback viewModel;

        @Override
        public final void onClick(View view) {
            SheetCallback viewModel = this.viewModel;
            Context context = viewModel.context;
            // A label still equal to its placeholder text means no date was chosen; a toast asks
            // for it and nothing is saved.
            if (viewModel.startLabel.get().equals("Start date")) {
                ToastUtil.show(context, 0, "Select start date");
                return;
            }
            if (viewModel.endLabel.get().equals("End date")) {
                ToastUtil.show(context, 0, "Select end date");
                return;
            }
            // The range type 6 is written to the view model and to the new DateRange, which
            // carries the model's start and end dates.
            viewModel.rangeType.set(6);
            DateRange dateRange = new DateRange();
            dateRange.type = 6;
            dateRange.startDate = viewModel.startDate;
            dateRange.endDate = viewModel.endDate;
            // Dismisses the sheet before passing the range to the callback, and the dialog last.
            viewModel.sheet.dismiss();
            viewModel.callback.onSelected(dateRange);
            viewModel.dialog.dismiss();
        }
    }

    /**
     * Opens a DatePickerDialog preset to today's date; the chosen date goes to the model's
     * startDateListener.
     */
    public static final class StartDateClickListener implements View.OnClickListener {
        public SheetCallback viewModel;

        @Override
        public final void onClick(View view) {
            SheetCallback viewModel = this.viewModel;
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(viewModel.context, viewModel.startDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Same as the start picker, but the chosen date goes to endDateListener.
     */
    public static final class EndDateClickListener implements View.OnClickListener {
        public SheetCallback viewModel;

        @Override
        public final void onClick(View view) {
            SheetCallback viewModel = this.viewModel;
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(viewModel.context, viewModel.endDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Cancel only dismisses the sheet; unlike save, it neither calls the callback nor dismisses
     * the dialog.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        public SheetCallback viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.sheet.dismiss();
        }
    }
}
