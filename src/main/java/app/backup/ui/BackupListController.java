/*
 * Backs the backup list screen: it owns the adapter attached to the RecyclerView and an
 * ActionHandler whose icon, title and message describe the empty state. The list is loaded by
 * running BackupListLoader on a new thread when the controller is built, when reload is called
 * through BackupCallbacks, and on pull-to-refresh through BackupRefreshHandler.
 */
package app.backup.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.common.ui.ActionHandler;
import com.lanvevan.myexpense.R;

public final class BackupListController implements BackupCallbacks {

    public final BackupAdapter adapter;

    public final ActionHandler state;

    public final Activity activity;

    public BackupListController(FragmentActivity activity, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Starts empty; the loader thread fills it after the constructor returns.
        adapter = new BackupAdapter(new ArrayList<>());
        this.state = new ActionHandler();
        this.activity = activity;

        state.icon.set(R.drawable.ic_smiley_teal_512px);
        state.title.set("No backups on phone");
        state.message.set("Local backups are automatically synced to Google Drive, if linked.");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Loading runs off the calling thread, so the constructor returns before any rows exist.
        Thread t = new Thread(new BackupListLoader(this));
        t.start();
        refreshLayout.setOnRefreshListener(new BackupRefreshHandler(this, refreshLayout));
    }

    @Override
    public final void reload() {
        Thread t = new Thread(new BackupListLoader(this));
        t.start();
    }
}
