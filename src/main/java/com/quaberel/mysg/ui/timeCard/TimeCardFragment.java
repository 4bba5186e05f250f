/*
 * Hosts the time-card pager for logged-in users. Otherwise it opens the Login activity and shows a
 * login-needed message in place of the pager and its tabs. Page changes call setActiveTab, which
 * shows the active button for the selected tab and the inactive buttons for the other two. Tapping
 * an inactive button moves the pager, which fires onPageSelected in turn. The pager is also
 * published through a static field.
 */
package com.quaberel.mysg.ui.timeCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Login;
import com.quaberel.mysg.databinding.FragmentTimecardBinding;

public class TimeCardFragment extends Fragment {

    FragmentTimecardBinding binding;
    Global global;
    Auth auth;
    /**
     * Set only when a logged-in user opens this screen, and it keeps pointing at the last such
     * pager.
     */
    public static ViewPager2 timeCardPager;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTimecardBinding.inflate(inflater, container, false);

        global = new Global(getActivity(), getContext());

        auth = new Auth(global.getDbHandler());


        // Returns early, so no adapter, page callback or tab listener is set up in this case.
        if(!auth.isLoggedIn()){
            global.ui(() -> global.getActivity().startActivity(new Intent(global.getContext(), Login.class)));
            binding.pagerControl.setVisibility(View.GONE);
            binding.pager.setVisibility(View.GONE);
            binding.loginNeeded.setVisibility(View.VISIBLE);
            return binding.getRoot();
        }

        timeCardPager = binding.pager;
        binding.pager.setAdapter(new PageAdapter(this));

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The pager is the single source of the active tab, and the buttons only follow
                // it.
                setActiveTab(position);
            }
        });

        // Only inactive buttons get listeners, since the active one is already the current page.
        binding.entryButtonInactive.setOnClickListener(view -> {
            binding.pager.setCurrentItem(0);
        });

        binding.reportButtonInactive.setOnClickListener(view -> {
            binding.pager.setCurrentItem(1);
        });

        binding.profileButtonInactive.setOnClickListener(view -> {
            binding.pager.setCurrentItem(2);
        });

        return binding.getRoot();
    }

    /**
     * Hides all six buttons first, then shows the active button for position and the inactive ones
     * for the other two tabs. A position outside 0 to 2 leaves all six hidden.
     */
    public void setActiveTab(int position) {
        binding.entryButton.setVisibility(View.GONE);
        binding.entryButtonInactive.setVisibility(View.GONE);
        binding.reportButton.setVisibility(View.GONE);
        binding.reportButtonInactive.setVisibility(View.GONE);
        binding.profileButton.setVisibility(View.GONE);
        binding.profileButtonInactive.setVisibility(View.GONE);

        switch (position) {
            case 0:
                binding.entryButton.setVisibility(View.VISIBLE);
                binding.entryButtonInactive.setVisibility(View.GONE);

                binding.reportButtonInactive.setVisibility(View.VISIBLE);
                binding.profileButtonInactive.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.reportButton.setVisibility(View.VISIBLE);
                binding.reportButtonInactive.setVisibility(View.GONE);

                binding.entryButtonInactive.setVisibility(View.VISIBLE);
                binding.profileButtonInactive.setVisibility(View.VISIBLE);
                break;

            case 2:
                binding.profileButton.setVisibility(View.VISIBLE);
                binding.profileButtonInactive.setVisibility(View.GONE);

                binding.entryButtonInactive.setVisibility(View.VISIBLE);
                binding.reportButtonInactive.setVisibility(View.VISIBLE);
                break;
        }
    }
}
