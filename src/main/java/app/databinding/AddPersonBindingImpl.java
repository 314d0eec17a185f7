/*
 * Binds the add-person layout to a PersonEmptyStateBinder: the model's subtitle field is shown in
 * the name input and written back from it, its emptyState goes to the included empty/error layout,
 * and the save button opens AddPersonActivity. Setters and the observed field only set bits in
 * mDirtyFlags and request a rebind; executeBindings then applies just the views those bits select.
 * The included binding is invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.IntentExtras;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.expense.person.add.AddPersonActivity;
import com.lanvevan.sharedcode.widgets.CustomEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.keys.ExtraKey;
import app.common.ui.ActionHandler;
import ui.person.PersonEmptyStateBinder;

public final class AddPersonBindingImpl extends ScreenToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final EmptyErrorBinding emptyErrorBinding;
    @NonNull
    public final CustomEditText nameInput;
    public AddPersonBindingImpl.AddPersonClickListener addPersonClickListener;
    /**
     * Two-way path: installed as the name input's text watcher in executeBindings, it copies each
     * edit into viewModel.subtitle; nothing is written when the view model or its field is null.
     */
    public final InverseBindingListener nameInputTextAttrChanged;
    @NonNull
    public final ExtendedFloatingActionButton saveButton;
    /**
     * Bit 1: subtitle field changed (registration slot 0); bit 2: view model replaced; bit 4: full
     * invalidation, which every mask tested in executeBindings includes.
     */
    public long mDirtyFlags;

    public AddPersonBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            // mapBindings fills a six-slot array from the view tree: root at 0, name input 1, save
            // button 2, included binding 3, toolbar 4, recycler 5.
            this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }


    private AddPersonBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
            super(bindingComponent, root, (RecyclerView)bindings[5], (MaterialToolbar)bindings[4]);
            this.nameInputTextAttrChanged = new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String nameInputText = TextViewBindingAdapter.getTextString(AddPersonBindingImpl.this.nameInput);
                    PersonEmptyStateBinder viewModel = AddPersonBindingImpl.this.mViewModel;
                    if (viewModel != null) {
                        ObservableField<String> subtitle = viewModel.subtitle;
                        if (subtitle != null) {
                            subtitle.set(nameInputText);
                        }
                    }

                }
            };
            this.mDirtyFlags = -1L;

            ((CoordinatorLayout)bindings[0]).setTag(null);
            this.emptyErrorBinding = (EmptyErrorBinding)(bindings[3]);
            this.setContainedBinding(this.emptyErrorBinding);
            this.nameInput = (CustomEditText)bindings[1];
            this.nameInput.setTag(null);
            this.saveButton = (ExtendedFloatingActionButton)bindings[2];
            this.saveButton.setTag(null);
            this.setRootTag(root);
            this.invalidateAll();
        }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 4 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 4L;
        }

        this.emptyErrorBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.emptyErrorBinding.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variable1 = true;
        // Variable id 2 is the only one this layout binds; false tells the caller the variable is
        // not used here.
        if (2 == variableId) {
            this.setViewModel((PersonEmptyStateBinder)variable);
        } else {
            variable1 = false;
        }

        return variable1;
    }

    @Override
    public final void setViewModel(@Nullable PersonEmptyStateBinder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        // Notifies observers of property 2, then asks for a rebind; the new model reaches the
        // views only when executeBindings runs.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the subtitle field, is tracked; field id 0 is what an ObservableField
        // reports on set, so each new subtitle marks bit 1 and triggers a rebind.
        if (localFieldId != 0) {
            return false;
        } else {
            ObservableField subtitle = (ObservableField)object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PersonEmptyStateBinder viewModel = mViewModel;
        // Mask 7 is any change. For example, a typed subtitle sets only bit 1: the text is
        // reapplied, but 6 & 1 and 4 & 1 are zero, so listener, empty state and hint stay as they
        // are.
        long subtitleFlags = 7L & dirtyFlags;
        String subtitle;
        AddPersonBindingImpl.AddPersonClickListener addPersonClickListener;
        ActionHandler emptyState;
        if (subtitleFlags != 0L) {
            ObservableField<String> subtitleField;
            if (viewModel != null) {
                subtitleField = viewModel.subtitle;
            } else {
                subtitleField = null;
            }

            // Re-registers slot 0 on the current model's field, so a replaced model's old field
            // stops triggering rebinds.
            this.updateRegistration(0, subtitleField);
            subtitle = subtitleField != null ? subtitleField.get() : null;

            // Listener and empty state are refreshed only on model change or invalidation; with a
            // null model both stay null, which clears the save button's click listener below.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                emptyState = viewModel.emptyState;
                addPersonClickListener = this.addPersonClickListener;
                if (addPersonClickListener == null) {
                    addPersonClickListener = new AddPersonBindingImpl.AddPersonClickListener();
                    this.addPersonClickListener = addPersonClickListener;
                }

                addPersonClickListener.viewModel = viewModel;
            } else {
                emptyState = null;
                addPersonClickListener = null;
            }
        } else {
            subtitle = null;
            emptyState = null;
            addPersonClickListener = null;
        }

        if ((6L & dirtyFlags) != 0L) {
            this.emptyErrorBinding.setItem(emptyState);
            this.saveButton.setOnClickListener(addPersonClickListener);
        }

        if ((4L & dirtyFlags) != 0L) {
            // The hint joins two string resources with a space and is set only on full
            // invalidation, as is the text watcher, so the watcher is not re-added on each
            // subtitle change.
            String hint = this.nameInput.getResources().getString(R.string.search_label) + " " + this.nameInput.getResources().getString(R.string.person_label);
            this.nameInput.setHint(hint);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputTextAttrChanged);
        }

        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, subtitle);
        }

        executeBindingsOn(this.emptyErrorBinding);
    }

    static {
        sIncludes.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{3}, new int[]{R.layout.empty_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    /**
     * Save button handler; its viewModel must be set before a click, since onClick reads the
     * activity without a null check.
     */
    public static final class AddPersonClickListener implements View.OnClickListener {
        public PersonEmptyStateBinder viewModel;

        @Override
        public final void onClick(View view) {
            Context context = viewModel.activity;
            Intent intent = new Intent(context, AddPersonActivity.class);
            ExtraKey extraKey = IntentExtras.extraKey;
            // Passes false under the key from IntentExtras and -1 under personId.
            intent.putExtra(IntentExtras.Companion.key(), false);
            intent.putExtra("personId", -1);
            context.startActivity(intent);
        }
    }
}
