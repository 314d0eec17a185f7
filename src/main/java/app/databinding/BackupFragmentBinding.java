/*
 * Wires a backup screen's two buttons to a BackupFileHandler. setHandler stores the handler, sets
 * dirty bit 1 and requests a rebind. executeBindings then clears the bits, reuses or creates one
 * listener of each kind, points both at the handler, and attaches restore to buttonFirst and
 * backup to buttonSecond. The backup listener asks the system to create a document with a
 * timestamped name under request code 124. The restore listener shows a note dialog whose OK
 * button hands off to FilePickerDialogListener. Binding a null handler detaches both listeners.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lanvevan.myexpense.R;
import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import app.backup.ui.BackupFileHandler;
import app.backup.ui.FilePickerDialogListener;
import app.date.DateFormatter;

public final class BackupFragmentBinding extends ToolbarTabsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both listeners are cached across rebinds, so each pass only swaps their handler reference
     * instead of allocating new objects.
     */
    public BackupClickListener backupListener;
    public RestoreClickListener restoreListener;
    /**
     * Bit 1 means the handler changed and value 2 means a full invalidation. It starts at 0, so
     * nothing is pending until setHandler or invalidateAll runs.
     */
    public long dirtyFlags;

    public static final class BackupClickListener implements View.OnClickListener {
        public BackupFileHandler handler;

        @Override
        public void onClick(View v) {
            BackupFileHandler backupFileHandler = this.handler;
            // Dereferences the handler so a null one throws NullPointerException here, before any
            // Intent is built.
            backupFileHandler.getClass();
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            // The name joins the fixed prefix, the date stamp and the current epoch milliseconds,
            // so two backups on the same day still get different names; the restore note below
            // quotes the same prefix.
            intent.putExtra("android.intent.extra.TITLE", "myExpense_backup_" + DateFormatter.dateStamp() + "_" + System.currentTimeMillis());
            // The chosen document comes back to the handler's activity tagged with request code
            // 124, which the result handling must match.
            backupFileHandler.activity.startActivityForResult(intent, 124);
        }
    }

    public static final class RestoreClickListener implements View.OnClickListener {
        public BackupFileHandler handler;

        @Override
        public void onClick(View v) {
            BackupFileHandler backupFileHandler = this.handler;
            // The same null check as the backup listener, done before the dialog is built.
            backupFileHandler.getClass();
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(backupFileHandler.activity);
            materialAlertDialogBuilder.setTitle((CharSequence) "Note");
            materialAlertDialogBuilder.setMessage((CharSequence) "Please select backup file generated from myExpense system\n\"myExpense_backup_\"");
            materialAlertDialogBuilder.setPositiveButton((CharSequence) "OK", new FilePickerDialogListener(backupFileHandler));
            materialAlertDialogBuilder.show();
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageShare, 4);
        sViewsWithIds.put(R.id.imageAction, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.backupCard, 8);
        sViewsWithIds.put(R.id.backupTitle, 9);
    }

    public BackupFragmentBinding(DataBindingComponent component, View view, CustomImageView imageAction,
                                 CoordinatorLayout coordinator, CustomImageView imageShare,
                                 MaterialButton buttonFirst, MaterialButton buttonSecond,
                                 TabLayout tabs, Toolbar toolbar, ViewPager pager) {
        super(component, view, imageAction, coordinator, imageShare, buttonFirst, buttonSecond, tabs, toolbar, pager);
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
            // Assigns 2 instead of OR-ing, which drops a pending bit 1; executeBindings tests mask
            // 3 and rereads the handler either way, so both buttons are still rewired.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2, the handler, is accepted; any other id returns false so the caller
        // knows it was not set here.
        if (2 != variableId) {
            return false;
        }
        setHandler((BackupFileHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable BackupFileHandler backupFileHandler) {
        // The field is written before the dirty bit, so the rebind requested below already sees
        // the new handler.
        this.handler = backupFileHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        BackupClickListener backupClickListener;
        RestoreClickListener restoreClickListener;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a setHandler arriving during this pass
            // sets a fresh bit and schedules another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackupFileHandler backupFileHandler = this.handler;
        // Mask 3 covers both bits: after setHandler j is 1 and after invalidateAll j is 2, and
        // either one rewires both buttons.
        if ((j & 3) != 0) {
            if (backupFileHandler != null) {
                backupClickListener = this.backupListener;
                if (backupClickListener == null) {
                    backupClickListener = new BackupClickListener();
                    this.backupListener = backupClickListener;
                }
                backupClickListener.handler = backupFileHandler;
                restoreClickListener = this.restoreListener;
                if (restoreClickListener == null) {
                    restoreClickListener = new RestoreClickListener();
                    this.restoreListener = restoreClickListener;
                }
                restoreClickListener.handler = backupFileHandler;
            } else {
                // With no handler both buttons get a null listener, which removes any earlier
                // click handling.
                backupClickListener = null;
                restoreClickListener = null;
            }
            ((View) this.buttonFirst).setOnClickListener(restoreClickListener);
            ((View) this.buttonSecond).setOnClickListener(backupClickListener);
        }
    }
}
