package app.backup.ui;

import android.os.Trace;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.interceptor.Interceptor;
import app.interceptor.InterceptorChain;
import app.interceptor.Request;

// Serves two roles: (controller, refresh layout) for pull-to-refresh, or (trace name, chain) for traced interception
public final class BackupRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, Interceptor {
    public final Object traceName;
    public final Object interceptorChain;

    @Override
    public void onRefresh() {
        // In the refresh role the fields hold the controller and the layout. These casts fail if
        // the handler was built with the trace pair.
        BackupListController controller = (BackupListController) traceName;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) interceptorChain;
        Thread thread = new Thread(new com.google.android.material.timepicker.b(1, controller));
        thread.start();

        // The spinner is cleared immediately, not when the reload thread finishes.
        refreshLayout.setRefreshing(false);
    }

    public BackupRefreshHandler(Object traceName, Object interceptorChain) {
        this.traceName = traceName;
        this.interceptorChain = interceptorChain;
    }

    @Override
    public Object intercept(Request request) {
        String traceName = (String) this.traceName;
        InterceptorChain interceptorChain = (InterceptorChain) this.interceptorChain;
        try {
            // endSection in the finally block keeps begin and end paired even if the next
            // interceptor throws.
            Trace.beginSection(traceName);
            return interceptorChain.interceptor.intercept(request);
        } finally {
            Trace.endSection();
        }
    }
}
