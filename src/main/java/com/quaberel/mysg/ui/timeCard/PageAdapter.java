/*
 * Supplies the three time-card pages to a ViewPager2: position 0 is the entry page, 1 the report
 * page and 2 the profile page.
 */
package com.quaberel.mysg.ui.timeCard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaberel.mysg.ui.timeCard.pages.EntryFragment;
import com.quaberel.mysg.ui.timeCard.pages.ProfileFragment;
import com.quaberel.mysg.ui.timeCard.pages.ReportFragment;

public class PageAdapter extends FragmentStateAdapter {
    public PageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new EntryFragment();
            case 1:
                return new ReportFragment();
            case 2:
                return new ProfileFragment();
            default:
                // Any position outside 0 to 2 falls back to the entry page.
                return new EntryFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the three cases above and the three tab buttons that TimeCardFragment
        // switches between.
        return 3;
    }
}
