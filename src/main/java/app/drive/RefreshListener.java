/*
 * On each pull-to-refresh, starts a presenter reload and hides the swipe spinner at once, without
 * waiting for the reload work on the executor to finish.
 */
package app.drive;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BackupPresenter presenter;
    public final SwipeRefreshLayout layout;

    public RefreshListener(BackupPresenter presenter, SwipeRefreshLayout layout) {
        this.presenter = presenter;
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        presenter.reload();
        layout.setRefreshing(false);
    }
}
