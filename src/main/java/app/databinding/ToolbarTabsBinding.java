/*
 * Abstract binding base for a screen with a toolbar, tabs, a pager, two image views and two
 * buttons, holding the views as final fields set once in the constructor. Its bindable
 * BackupFileHandler is written through setHandler. In BackupFragmentBinding that setter also marks
 * the binding dirty and requests a rebind, and the rebind pass attaches the restore and backup
 * click listeners to buttonFirst and buttonSecond.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.backup.ui.BackupFileHandler;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CustomImageView imageAction;
    @NonNull
    public final CustomImageView imageShare;
    /**
     * Written by the subclass's setHandler and read by its executeBindings; a null handler
     * detaches the button listeners there.
     */
    @Bindable
    public BackupFileHandler handler;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarTabsBinding(DataBindingComponent component, View root, CustomImageView imageAction,
                              CoordinatorLayout coordinator, CustomImageView imageShare,
                              MaterialButton buttonFirst, MaterialButton buttonSecond,
                              TabLayout tabs, Toolbar toolbar, ViewPager pager) {
        // No observable slots are reserved. The handler is a plain variable, so in
        // BackupFragmentBinding only setHandler or invalidateAll trigger a rebind.
        super(component, root, 0);
        this.imageAction = imageAction;
        this.coordinator = coordinator;
        this.imageShare = imageShare;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /**
     * In BackupFragmentBinding this stores the handler, sets dirty bit 1, notifies property 2 and
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable BackupFileHandler handler);
}
