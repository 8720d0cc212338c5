/*
 * Shows two tabs over a ViewPager2. The first page comes from getCustomFragment and the second is
 * a SharpFragment. Both fragment instances are built up front and held in a list that the
 * FragmentStateAdapter returns by position. TabLayoutMediator then links the tab strip to the
 * pager and sets the titles. getCustomFragment is public and non-final, so a subclass can supply a
 * different first page.
 */
package com.garnetec.base_library.free;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.FreeActivityListBinding;
import com.garnetec.base_library.free.fragment.CustomFragment;
import com.garnetec.base_library.free.fragment.SharpFragment;

import java.util.ArrayList;

public class FreeListActivity extends BaseBackActivity {

    private FreeActivityListBinding binding;

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<String> titleStrList = new ArrayList<>();

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcqx);
    }

    @Override
    public View getBindRootView() {
        binding = FreeActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        titleStrList.add(getString(R.string.wdqx));
        titleStrList.add(getString(R.string.jxfx));
        // TabLayoutMediator.attach rebuilds the tab strip from the adapter, so the titles that
        // stay visible are the ones set in its callback below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrList.get(0)));
        fragments.add(getCustomFragment());
        SharpFragment sharpFragment = new SharpFragment();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrList.get(1)));
        fragments.add(sharpFragment);
        // A limit of 2 keeps both pages alive off screen while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances: position 0 is the custom fragment and position 1
                // is the SharpFragment.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Any position other than 0 gets the second title. With exactly two pages, this maps 0 and
        // 1 to their own titles.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(titleStrList.get(0));
            } else {
                tab.setText(titleStrList.get(1));
            }
        }).attach();
    }

    public BaseFragment getCustomFragment() {
        return new CustomFragment();
    }

}
