/*
 * Runs the Drive backup list. reload checks the last Google sign-in and, when an account is found,
 * submits LoadBackupsTask to the shared executor. That task waits for ListBackupFilesTask, wraps
 * each Drive file in a BackupItemViewModel and posts the list to the UI thread through
 * BackupListUpdate. The layout reads emptyState, signedOut and loading, which are set both from
 * the calling thread and from the worker thread. Each item gets this presenter as its listener, so
 * a change to the backups triggers another reload.
 */
package app.drive;

import android.app.Activity;

import androidx.annotation.WorkerThread;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.backup.ui.BackupAdapter;
import app.backup.ui.BackupCallbacks;
import app.backup.ui.BackupItem;
import app.backup.ui.BackupItemViewModel;

import app.util2.ExceptionLogger;

import com.lanvevan.myexpense.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import executor.AppExecutors;

import app.common.ui.ActionHandler;
import listitem.DividerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class BackupPresenter implements BackupCallbacks {

    public final ActionHandler emptyState = new ActionHandler();
    /**
     * Starts true so the signed-out state shows until the first reload decides otherwise.
     */
    public final ObservableBoolean signedOut = new ObservableBoolean(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final BackupAdapter adapter = new BackupAdapter(new ArrayList<>());
    public final Activity activity;

    /**
     * Sets the no-account empty-state text and attaches the adapter before reloading, so a
     * signed-out reload already finds that text in place. The refresh listener is registered only
     * after this first reload.
     */
    public BackupPresenter(
            FragmentActivity activity,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout
    ) {
        this.activity = activity;
        this.emptyState.icon.set(R.drawable.ic_drive);
        this.emptyState.title.set("No account linked");
        this.emptyState.message.set("Local backups are automatically synced to Google Drive, if linked.");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        this.reload();
        refreshLayout.setOnRefreshListener(new RefreshListener(this, refreshLayout));
    }

    @Override
    public void onBackupsChanged() {
        reload();
    }

    /**
     * When nobody is signed in, the empty state is shown and loading is cleared at once on the
     * caller's thread. Otherwise all further state changes come from LoadBackupsTask on the
     * executor.
     */
    public void reload() {
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(activity);
        signedOut.set(googleSignInAccount == null);
        if (googleSignInAccount != null) {
            AppExecutors.executorService.submit(new LoadBackupsTask());
        } else {
            emptyState.visible.set(true);
            signedOut.set(true);
            loading.set(false);
        }
    }

    /**
     * Blocks its executor thread on future.get() until the nested listing task, submitted to the
     * same executor, has finished.
     */
    public final class LoadBackupsTask implements Runnable {
        @WorkerThread
        @Override
        public void run() {
            // The title changes to the no-backup text before loading, so a successful but empty
            // listing shows it. A failed listing replaces it at the catch below.
            emptyState.title.set("No backup found");
            emptyState.visible.set(false);
            loading.set(true);
            List viewModels = new ArrayList<>();
            Future<List<com.google.api.services.drive.model.File>> future = AppExecutors.executorService
                    .submit(new ListBackupFilesTask(activity));
            if (future != null) {
                try {
                    List<com.google.api.services.drive.model.File> files = future.get();
                    if (files != null && files.size() > 0) {
                        // Files are ordered by DriveFileDateComparator before they are wrapped, so
                        // the adapter receives them in that comparator's order.
                        files.sort(new DriveFileDateComparator());
                        for (com.google.api.services.drive.model.File driveFile : files) {
                            if (driveFile != null) {
                                BackupItem request = new BackupItem();
                                request.type = 1; // android drive api type
                                request.driveFile = driveFile;
                                // localFile stays null because a type 1 item is restored by
                                // downloading driveFile, as RestoreDatabaseTask does, while type 2
                                // reads localFile.
                                request.localFile = null;
                                request.listener = BackupPresenter.this;
                                viewModels.add(new BackupItemViewModel(activity, request));
                            }
                        }
                    }
                } catch (ExecutionException | InterruptedException e) {
                    ExceptionLogger.log(e);
                    emptyState.title.set("Could not load backups");
                }
            }
            loading.set(false);
            // A divider is added only after a non-empty list, so N backups give N+1 entries: three
            // files become four adapter items.
            if (viewModels.size() > 0) {
                emptyState.visible.set(false);
                viewModels.add(new DividerItem());
            } else {
                emptyState.visible.set(true);
            }
            // Only the adapter update goes through the UI thread; the observable fields above were
            // already set on this worker thread.
            activity.runOnUiThread(new BackupListUpdate(BackupPresenter.this, viewModels));
        }
    }
}
