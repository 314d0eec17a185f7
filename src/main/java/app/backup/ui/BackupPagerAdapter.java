/*
 * Serves the backup tabs from two parallel lists that the caller fills: the fragment and the title
 * at the same index make one page.
 */
package app.backup.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class BackupPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * fragments and titles must have matching sizes; getCount uses only fragments, so a missing
     * title throws when that page's title is read.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public BackupPagerAdapter(@NonNull FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    @NonNull
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }
}
