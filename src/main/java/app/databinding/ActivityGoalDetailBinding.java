/*
 * Keeps a ProgressViewModel and the goal detail screen in step in both directions. Its observable
 * fields fill the title, subtitle, progress ring, amount field and input error, and a text watcher
 * writes typed amounts back into the model. The save and delete buttons call the model, and cancel
 * finishes the hosting activity. All of this runs through one mDirtyFlags mask, guarded by
 * synchronized(this): setViewModel, onFieldChange and invalidateAll set bits, and executeBindings
 * reads and clears them in a single pass. The constructor must first pull every view out of the
 * mapBindings array, then set the root tag, then call invalidateAll so the first pass binds
 * everything.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import balaji.circularprogress.CircularProgressIndicator;
import binding.ViewBindingAdapters;
import progress.ProgressViewModel;
import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_goal_detail: shows a ProgressViewModel (goal name, saved/target text,
 * progress ring), edits its amount field and wires save, cancel (close) and delete. Dirty bits:
 * 0x1-0x10 the observed fields (title, subtitle, progress, amount, amountError), 0x20 the view
 * model, 0x40 a full rebind.
 */
public final class ActivityGoalDetailBinding extends ProgressToolbarBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.goal_detail_card, 10);
    }

    @NonNull
    public final TextInputEditText amountEdit;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;

    /** Copies the typed amount into the view model. */
    public final InverseBindingListener amountEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text when the watcher fires; the model is looked up at
            // that moment, so it follows later setViewModel calls.
            String text = TextViewBindingAdapter.getTextString(amountEdit);
            ProgressViewModel model = viewModel;
            // With no model bound, the typed text is dropped rather than stored.
            if (model != null) {
                model.amount.set(text);
            }
        }
    };

    public ActivityGoalDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots: 0 is the root, 1 to 8 hold the bound views and 9 to 10 the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityGoalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so each index here must match
        // the slot the layout gives that view.
        super(bindingComponent, root, (MaterialButton) bindings[7], (CircularProgressIndicator) bindings[3],
                (CustomTextView) bindings[2], (MaterialButton) bindings[8], (MaterialCardView) bindings[10],
                (TextInputLayout) bindings[4], (MaterialButton) bindings[6], (CustomTextView) bindings[1],
                (MaterialToolbar) bindings[9]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clearing each view's tag removes the marker the lookup relied on, leaving the tag free
        // for other use.
        this.amountEdit = (TextInputEditText) bindings[5];
        this.amountEdit.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressIndicator.setTag(null);
        this.inputLayout.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        // Each button listener reads viewModel at click time instead of capturing it, so a model
        // set later is used; save does nothing while none is bound.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressViewModel model = viewModel;
                if (model != null) {
                    model.save();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's context may be a wrapper, so activityOf walks down to the Activity
                // before finishing it; if none is found the tap is ignored.
                Activity activity = activityOf(view.getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressViewModel model = viewModel;
                Activity activity = activityOf(view.getContext());
                // Delete needs both the model and an Activity, since the model's delete receives
                // the activity.
                if (model != null && activity != null) {
                    model.delete(activity);
                }
            }
        });
        setRootTag(root);
        // Runs last, after every view and listener is in place, so the first pass finds all of
        // them.
        invalidateAll();
    }

    @Nullable
    static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until one is an Activity; for example, a theme wrapper
        // around an Activity returns the Activity after one step. It returns null when the context
        // is null, is not a wrapper, or the chain ends without an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void setViewModel(@Nullable ProgressViewModel item) {
        this.viewModel = item;
        synchronized (this) {
            // Bit 0x20 appears in every field mask in executeBindings, so a new model makes each
            // field re-read its value and move its observer to the new model.
            mDirtyFlags |= 0x20L;
        }
        // 2 is the variable id that setVariable also routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ProgressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted; any other id returns false so the caller can tell the variable
        // was not handled.
        if (2 == variableId) {
            setViewModel((ProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone is enough, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) on slots 0 to 4 count. Slot n sets bit 1 << n, so
        // a change to slot 3, amount, sets 0x8.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProgressViewModel model = this.viewModel;
        String title = null;
        String subtitle = null;
        int progress = 0;
        String amount = null;
        String amountError = null;
        // 0x61 = 0x40 | 0x20 | 0x1: a full rebind, a new model or a title change.
        // updateRegistration moves slot 0's observer to the current field, or drops it when the
        // field is null.
        if ((dirtyFlags & 0x61L) != 0L) {
            ObservableField<String> field = model != null ? model.title : null;
            updateRegistration(0, field);
            title = field != null ? field.get() : null;
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ObservableField<String> field = model != null ? model.subtitle : null;
            updateRegistration(1, field);
            subtitle = field != null ? field.get() : null;
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ObservableInt field = model != null ? model.progress : null;
            updateRegistration(2, field);
            // With no model the ring shows 0.
            progress = field != null ? field.get() : 0;
            // The value is shown against a maximum of 100.
            progressIndicator.setProgress(progress, 100);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ObservableField<String> field = model != null ? model.amount : null;
            updateRegistration(3, field);
            amount = field != null ? field.get() : null;
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // back what the user just typed does not reset the field.
            TextViewBindingAdapter.setText(amountEdit, amount);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ObservableField<String> field = model != null ? model.amountError : null;
            updateRegistration(4, field);
            amountError = field != null ? field.get() : null;
            // A null amountError is passed through like any other value.
            ViewBindingAdapters.setError(inputLayout, amountError);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The watcher is attached only on a full rebind (0x40), meaning after construction or
            // invalidateAll; setViewModel alone does not reattach it, and the listener reads
            // viewModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(amountEdit, null, null, null, amountEditTextAttrChanged);
        }
    }
}
