/*
 * Binds an ActionHandler to a row made of a container, a title, an icon and a subtitle, and
 * watches four observables on the handler so each one updates only its own view. setItem and the
 * observable callbacks set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under a lock, re-registers only the observables whose bits are set, reads
 * their values and pushes them to the views. invalidateAll sets a bit that every mask in
 * executeBindings includes, which forces a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.common.ui.ActionHandler;

public final class ItemDetailBinding extends ListItemBindingBase{
    
    
    
    
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final CustomTextView subtitleView;
    /**
     * Bit layout: 0x1 title, 0x2 icon, 0x4 visible and 0x8 subtitle, each set by its observable
     * callback; 0x10 is set by setItem and 0x20 by invalidateAll.
     */
    public long dirtyFlags;
    
    public ItemDetailBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings finds the four tagged views of the layout and returns them in slot order; no
        // include list or id map is passed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    
    // Receives the views mapped from the layout, so they can be assigned after the super constructor.
    private ItemDetailBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, 4);

        // invalidateAll at the end of the constructor replaces this value, leaving only bit 0x20
        // set.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];

        this.titleView = (CustomTextView)bindings[1];

        this.iconView = (CustomImageView)bindings[2];

        this.subtitleView = (CustomTextView)bindings[3];

        // Clearing the binding tags after the views are captured keeps them from being mapped
        // again; setRootTag then ties this binding to the root view.
        this.container.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings, so ids 0
        // to 3 must stay aligned with title, icon, visible and subtitle.
        switch (localFieldId) {
            case 0: {
                return this.onChangeItemTitle((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeItemIcon((ObservableField<Integer>)object, fieldId);
            }
            case 2: {
                return this.onChangeItemVisible((ObservableBoolean)object, fieldId);
            }
            case 3: {
                return this.onChangeItemSubtitle((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void executeBindings() {

        long dirtyFieldFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags inside one lock means a change that arrives during the
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibility = 0;

        ActionHandler viewModel = this.mItem;

        String viewModelSubtitle = null;
        String viewModelTitle = null;
        Integer viewModelIcon = null;

        // 63 is 0x3F, every bit this binding uses; when nothing is dirty, all reads are skipped.
        if ((dirtyFieldFlags & 63L) != 0) {
            // 49 is 0x31: the title bit, the setItem bit and the invalidateAll bit. For example,
            // after setItem alone the flags are 0x10, so 0x10 & 49 is nonzero and the title is
            // read again.
            if ((dirtyFieldFlags & 49L) != 0) {

                // read viewModel.title
                ObservableField<String> viewModelTitleField =

                        viewModel != null ? viewModel.title : null;
                // Registering slot 0 moves the change listener to the new handler's title field,
                // or removes it when the field is null.
                updateRegistration(0, viewModelTitleField);

                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFieldFlags & 50L) != 0) {

                // read viewModel.icon
                ObservableField<Integer> viewModelIconField =

                        viewModel != null ? viewModel.icon : null;
                updateRegistration(1, viewModelIconField);

                if (viewModelIconField != null) {
                    viewModelIcon = viewModelIconField.get();
                }
            }
            if ((dirtyFieldFlags & 52L) != 0) {

                // read viewModel.visible
                ObservableBoolean viewModelVisible =

                        viewModel != null ? viewModel.visible : null;
                updateRegistration(2, viewModelVisible);

                boolean viewModelVisibleGetValue = false;
                if (viewModelVisible != null) {
                    viewModelVisibleGetValue = viewModelVisible.get();
                }

                if ((dirtyFieldFlags & 52L) != 0) {
                    if (viewModelVisibleGetValue) {
                        dirtyFieldFlags |= 128;
                    } else {
                        dirtyFieldFlags |= 64;
                    }
                }

                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                if (!viewModelVisibleGetValue) {
                    // A null handler or a null visible field leaves the value false, so the
                    // container is hidden with GONE; only a true value keeps the initial 0, which
                    // is View.VISIBLE.
                    viewModelVisibility = View.GONE;
                }
            }
            if ((dirtyFieldFlags & 56L) != 0) {

                // read viewModel.subtitle
                ObservableField<String> viewModelSubtitleField =

                        viewModel != null ? viewModel.subtitle : null;
                updateRegistration(3, viewModelSubtitleField);

                if (viewModelSubtitleField != null) {
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
        }

        if ((dirtyFieldFlags & 52L) != 0) {
            // Each view is written only when its own bit, the setItem bit or the invalidateAll bit
            // is set, matching the masks used for reading above.
            this.container.setVisibility(viewModelVisibility);
        }
        if ((dirtyFieldFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFieldFlags & 50L) != 0) {
            AppCompatImageView imageView = this.iconView;
            // A null icon leaves the image already shown in place instead of clearing it.
            if(viewModelIcon!=null){
                imageView.setImageResource(viewModelIcon);
            }

        }
        if ((dirtyFieldFlags & 56L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setItem((ActionHandler)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    private boolean onChangeItemTitle(final ObservableField<String> ItemTitle, final int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeItemIcon(final ObservableField<Integer> ItemIcon, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeItemVisible(final ObservableBoolean ItemVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeItemSubtitle(final ObservableField<String> ItemSubtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    
    
    @Override
    public void setItem(@Nullable final ActionHandler Item) {
        // The field is stored before the dirty bit is set, so the rebind scheduled below reads the
        // new handler.
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
