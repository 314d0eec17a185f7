/*
 * Base binding for a profile header with an avatar and a name above a list, holding a backup view
 * model that the subclass binds through setProfileState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.sharedcode.widgets.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.backup.BackupViewModel2;

public abstract class ProfileListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final CustomTextView nameText;
    @Bindable
    public BackupViewModel2 profileState;
    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setProfileState(@Nullable BackupViewModel2 backupViewModel);

    public ProfileListBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView nameText, ShapeableImageView avatarView, RecyclerView recyclerView) {
        // Reserves three local slots for observable fields that a subclass can watch.
        super((Object) _bindingComponent, _root, 3);
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
    }
}
