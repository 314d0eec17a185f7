package app.drive;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the UI thread: hands the freshly built rows to the presenter's adapter and redraws it.
 */
public final class BackupListUpdate implements Runnable {
    public final BackupPresenter presenter;
    public final List items;

    public BackupListUpdate(BackupPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void run() {
        presenter.adapter.setItems(new ArrayList(items));
        presenter.adapter.notifyDataSetChanged();
    }
}
