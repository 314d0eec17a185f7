/*
 * Inflates the backup list layout through data binding and builds a BackupListController around
 * the binding's RecyclerView and SwipeRefreshLayout, which starts the first load. The controller
 * is set as the binding's view model, and the refresh spinner is coloured from the app's accent
 * and dark primary colours.
 */
package app.backup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RefreshListBinding;
import com.lanvevan.myexpense.R;

public class BackupListFragment extends Fragment {
    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        RefreshListBinding refreshListBinding = (RefreshListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_backup, viewGroup, false);
        // Building the controller here starts the background load once for each view creation.
        refreshListBinding.setViewModel(new BackupListController(getActivity(), refreshListBinding.recyclerView, refreshListBinding.refreshLayout));
        SwipeRefreshLayout swipeRefreshLayout = refreshListBinding.refreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshListBinding.refreshLayout.setProgressBackgroundColorSchemeColor(getContext().getColor(R.color.colorPrimaryDark));
        return refreshListBinding.getRoot();
    }
}
