/*
 * Inflates the Drive backup list layout, creates a BackupPresenter for its RecyclerView and
 * SwipeRefreshLayout, gives that presenter to the binding as its list state, and colours the
 * refresh spinner. The public presenter field is assigned only in onCreateView, so it stays null
 * until the view has been created.
 */
package app.drive;

import app.databinding.SwipeRefreshListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanvevan.myexpense.R;

public class BackupFragment extends Fragment {

    public BackupPresenter presenter;

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SwipeRefreshListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_drive_backup, container, false);
        // Building the presenter starts a reload right away, so the Drive lookup begins as soon as
        // the view is inflated and before the spinner colours are set.
        binding.setListState(presenter = new BackupPresenter(
                getActivity(),
                binding.recyclerView,
                binding.refreshLayout
        ));
        binding.refreshLayout.setColorSchemeResources(R.color.accent);
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getContext().getColor(R.color.sunFlower));
        return binding.getRoot();
    }
}
