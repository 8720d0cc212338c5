/*
 * Shows saved free-play data in two ViewPager2 pages, CustomFragment at position 0 and
 * SharpFragment at position 1, linked to a TabLayout by TabLayoutMediator. The fragment list and
 * the title list are filled in the same order, so index i in each belongs to the same page.
 */
package com.torverix.sva.activity.free;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.base.BaseFragment;
import com.torverix.sva.activity.free.fragment.CustomFragment;
import com.torverix.sva.activity.free.fragment.SharpFragment;
import com.torverix.sva.databinding.ActivityFreeListBinding;

import java.util.ArrayList;

public class FreeListActivity extends BaseBackActivity {

    private ActivityFreeListBinding binding;
    /**
     * Holds the exact instances the adapter returns; createFragment hands back the stored object
     * for a position instead of building a new one.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<String> titleStrs = new ArrayList<>();

    @Override
    public View getBindRootView() {
        binding = ActivityFreeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        titleStrs.add(getString(R.string.wdqx));
        titleStrs.add(getString(R.string.jxfx));
        CustomFragment customFragment = new CustomFragment();
        // Tabs added here are replaced when the mediator attaches, because attach rebuilds the tab
        // list from the adapter; the titles that show come from the callback below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrs.get(0)));
        this.fragments.add(customFragment);

        SharpFragment sharpFragment = new SharpFragment();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrs.get(1)));
        this.fragments.add(sharpFragment);

        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(fragmentStateAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Any position other than 0 gets the second title, which covers both pages while there
            // are only two.
            if (position == 0) {
                tab.setText(titleStrs.get(0));
            } else {
                tab.setText(titleStrs.get(1));
            }
        }).attach();
    }


    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcqx);
    }
}
