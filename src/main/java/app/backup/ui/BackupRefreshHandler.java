/*
 * Plays one of two roles, chosen by the constructor arguments. As a refresh listener it starts a
 * BackupListLoader thread for the controller. As a Firebase ComponentFactory it wraps another
 * component's factory in a named systrace section. Each method casts both fields, so using an
 * instance in the role it was not built for throws ClassCastException.
 */
package app.backup.ui;

import android.os.Trace;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Serves two roles: (controller, refresh layout) for pull-to-refresh, or (trace name, chain) for traced interception
public final class BackupRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, ComponentFactory<Object> {
    public final Object traceName;
    public final Object interceptorChain;

    @Override
    public void onRefresh() {
        BackupListController controller = (BackupListController) traceName;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) interceptorChain;
        Thread thread = new Thread(new BackupListLoader(controller));
        thread.start();

        // The spinner is cleared at once, without waiting for the loader thread to finish.
        refreshLayout.setRefreshing(false);
    }

    public BackupRefreshHandler(Object traceName, Object interceptorChain) {
        this.traceName = traceName;
        this.interceptorChain = interceptorChain;
    }

    @Override
    public Object create(ComponentContainer request) {
        String traceName = (String) this.traceName;
        Component<?> interceptorChain = (Component<?>) this.interceptorChain;
        try {
            Trace.beginSection(traceName);
            return interceptorChain.getFactory().create(request);
        } finally {
            Trace.endSection();
        }
    }
}
