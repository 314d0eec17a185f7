/*
 * Keeps one category card in step with a CardState. The state's category field supplies the name
 * and the colour behind the type label, its typeLabel field supplies the label text, and a reused
 * CardClickListener bound to the state handles taps. mDirtyFlags, guarded by synchronized(this),
 * uses bit 1 for the category, 2 for the label, 4 for a new state and 8 for a full rebind. What a
 * tap does is decided when it happens, from state.getIndex().
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.category.add.ColorSheetLauncher;
import app.util3.ColorUtils;
import app.util3.IntentExtras;
import category.CardState;

/**
 * Binds one category row (layout category_item) to a CardState: the name, the type letter on the
 * category's colour, and the card click. In pick mode (4) the click returns the category to the
 * caller with result 121; otherwise it opens the edit sheet for it.
 */
public class CategoryItemBinding extends CardTextBinding {
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 8.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first pass that has a state, then repointed rather than replaced.
     */
    private CardClickListener mCardClickListener;

    public CategoryItemBinding(View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 card, 1 title, 2 type label; there are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[1], (MaterialCardView) bindings[0],
                (CustomTextView) bindings[2]);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of every mask in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setCardState((CardState) variable);
            return true;
        }
        return false;
    }

    public void setCardState(@Nullable CardState cardState) {
        this.cardState = cardState;
        synchronized (this) {
            // Bit 4 is in all three masks, so a new state refreshes the text, the colour and the
            // click.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /** Slot 0 is the category field, slot 1 the type label. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count. Slot 0 sets bit 1 and slot 1 sets bit 2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardState state = this.cardState;
        String name = null;
        String colorOne = null;
        String typeLabel = null;
        CardClickListener clickListener = null;
        // 13 = 8 | 4 | 1. With no category, name and colorOne both stay null.
        if ((dirtyFlags & 13L) != 0) {
            ObservableField<Category> categoryField = state != null ? state.getCategory() : null;
            updateRegistration(0, categoryField);
            Category category = categoryField != null ? categoryField.get() : null;
            if (category != null) {
                name = category.getCategory();
                colorOne = category.getColorOne();
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            ObservableField<String> labelField = state != null ? state.getTypeLabel() : null;
            updateRegistration(1, labelField);
            typeLabel = labelField != null ? labelField.get() : null;
        }
        // 12 = 8 | 4. With a null state the listener stays null, and the card's click is cleared
        // below.
        if ((dirtyFlags & 12L) != 0 && state != null) {
            if (mCardClickListener == null) {
                mCardClickListener = new CardClickListener();
            }
            mCardClickListener.state = state;
            clickListener = mCardClickListener;
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
            // The type label shows the category's colour behind it; a null colorOne is passed to
            // ColorUtils.parseColorOrDefault unchanged.
            this.subtitleText.setBackgroundColor(ColorUtils.parseColorOrDefault(colorOne));
        }
        if ((dirtyFlags & 14L) != 0) {
            // Same view as the colour above: the label text and its background come from two
            // different observables.
            TextViewBindingAdapter.setText(this.subtitleText, typeLabel);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    /** Returns the category (pick mode 4) or opens its edit sheet. */
    public static class CardClickListener implements View.OnClickListener {
        CardState state;

        @Override
        public void onClick(View view) {
            // Reads the category at tap time, so the latest value is used; a card with no category
            // ignores the tap.
            Category category = state.getCategory().get();
            if (category == null) {
                return;
            }
            Activity activity = state.getActivity();
            // In pick mode, the category's id, name, colour and type go back under the
            // IntentExtras keys with result code 121, and the activity finishes.
            if (state.getIndex() == 4) {
                Intent intent = new Intent();
                intent.putExtra(IntentExtras.categoryIdKey.getValue(), category.getCategoryId());
                intent.putExtra(IntentExtras.categoryNameKey.getValue(), category.getCategory());
                intent.putExtra(IntentExtras.categoryColorKey.getValue(), category.getColorOne());
                intent.putExtra(IntentExtras.categoryTypeKey.getValue(), category.getCategoryType());
                activity.setResult(121, intent);
                activity.finish();
            } else {
                // Otherwise a ColorSheetLauncher is built for this activity with true and the
                // category id, then shown.
                new ColorSheetLauncher(activity, true, category.getCategoryId()).show();
            }
        }
    }
}
