/*
 * Records a custom pattern of up to five timestamped byte steps, saves it to a local greenDAO
 * database and lists the saved patterns for playback. Each Refresh_Mode event adds one step to
 * modeBeans, the progress view moves 20% per step, and the fifth step opens a naming dialog that
 * stores the steps as JSON in a new CustomBean. Refresh_Cancel drops the last step. The activity
 * and CustomListAdapter share the customBeans list and the dao, and a play click in the adapter
 * discards any partial recording through playChangeListener. The seek bar passes strength to the
 * vibrate page, and onDestroy closes the database, cancels playback callbacks and sends stop data.
 */
package com.garnetec.base_library.custom;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.custom.adapter.CustomListAdapter;
import com.garnetec.base_library.custom.adapter.CustomListPlayChangeListener;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomBean;
import com.garnetec.base_library.custom.fragment.TrystaFragment;
import com.garnetec.base_library.custom.fragment.VibrateFragment;
import com.garnetec.base_library.custom.fragment.event.TwoCustomEvent;
import com.garnetec.base_library.dao.CustomBeanDao;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.databinding.CustomActivityTwoBinding;
import com.garnetec.base_library.views.CusXPopupCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义模式2
 */
public class TwoCustomActivity extends BaseBackActivity {

    /**
     * Opened on "custom-db-2" in onCreateView and closed in onDestroy after db.
     */
    private DaoMaster.DevOpenHelper mHelper;
    private CustomBeanDao customBeanDao;
    private SQLiteDatabase db;

    private CustomActivityTwoBinding binding;

    /**
     * These start as new instances, but onCreateView swaps in restored fragments, so seek bar and
     * refreshSelMode calls reach the fragments actually on screen.
     */
    private TrystaFragment trystaFragment = new TrystaFragment();
    private VibrateFragment vibrateFragment = new VibrateFragment();
    /**
     * Passed by reference to the adapter: the dialog here adds saved patterns and the adapter
     * removes deleted ones, so both always see the same list.
     */
    private final ArrayList<CustomBean> customBeans = new ArrayList<>();
    /**
     * Steps of the recording in progress, in capture order; its size (0 to 5) sets the progress
     * image level and the percentage text.
     */
    private final ArrayList<CusModeBean> modeBeans = new ArrayList<>();

    private CustomListAdapter adapter;

    @Override
    public View getBindRootView() {
        // The binding exists only after this runs, and onCreateView relies on it.
        binding = CustomActivityTwoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        if (adapter != null) {
            // Cancels pending playback runs on the main-looper handler so no more step bytes are
            // queued after the screen closes.
            adapter.removeHandler();
        }
        bleManager.sendStopModeData();
        if (bleManager.isBleConnected() && (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SA297A || bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SP05A)) {
            bleManager.addSendDataArrayList(new byte[]{});
        } else {
            bleManager.addSendDataArrayList(new byte[]{});
        }
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // After a recreation the pager shows the fragments it restored, so the fields take those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrystaFragment) trystaFragment = (TrystaFragment) fragment;
            if (fragment instanceof VibrateFragment) vibrateFragment = (VibrateFragment) fragment;
        }
        // With only two pages, a limit of 2 keeps both fragments created, so both can be refreshed
        // even when the page is not visible.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                // Always returns the same two instances: page 0 is vibrateFragment, page 1 is
                // trystaFragment.
                if (position == 0) {
                    return vibrateFragment;
                }
                return trystaFragment;
            }

        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.zhenms));
            } else {
                BleManager bleManager = BleManager.getInstance();
                if (bleManager.isBleConnected()) {
                    if (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.TrystaNeo) {
                        tab.setText(getString(R.string.rdms));
                    } else {
                        tab.setText(getString(R.string.ssms));
                    }
                } else {
                    tab.setText(getString(R.string.ssms));
                }
            }
        }).attach();

        //数据库
        mHelper = new DaoMaster.DevOpenHelper(this, "custom-db-2", null);
        // Opened writable on the calling thread and kept open until onDestroy.
        db = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        customBeanDao = daoSession.getCustomBeanDao();
        //查询所有
        customBeans.addAll(customBeanDao.loadAll());
        adapter = new CustomListAdapter(customBeanDao, customBeans, playChangeListener);
        binding.listView.setAdapter(adapter);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Strength is applied only when the user releases the bar, since onProgressChanged
                // does nothing. Mode data is sent only when the vibrate page's mode index is above
                // 0.
                vibrateFragment.setStrong(seekBar.getProgress());
                if (vibrateFragment.getModeIndex() > 0) {
                    bleManager.sendModeData(vibrateFragment.getModeIndex(), seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcms);
    }

    /**
     * The adapter calls this on every play button click, for start and stop alike. It throws away
     * the partial recording, zeroes the progress view and clears the selection on both pages.
     */
    private final CustomListPlayChangeListener playChangeListener = () -> {
        modeBeans.clear();
        binding.progressImg.setImageLevel(0);
        binding.valueTxt.setText("0%");
        trystaFragment.refreshSelMode();
        vibrateFragment.refreshSelMode();
    };

    /**
     * Runs on the main thread, so it can touch views and the lists without locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(TwoCustomEvent busMessageEvent) {
        switch (busMessageEvent.getEventEnum()) {
            case Refresh_Mode -> {

                //停止所有播放
                if (adapter.isPlaying()) {
                    adapter.stopPlaying();
                    try {
                        Thread.sleep(450);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }

                CusModeBean modeBean = new CusModeBean();
                // The capture time is what playback uses for spacing: steps at 1000 ms and 1600 ms
                // make the adapter wait 600 ms before sending the second.
                modeBean.setTime(System.currentTimeMillis());
                modeBean.setBytes(busMessageEvent.getBytes());
                modeBeans.add(modeBean);

                binding.progressImg.setImageLevel(modeBeans.size());
                // Each step is worth 20%, so three steps give image level 3 and "60%".
                binding.valueTxt.setText(modeBeans.size() * 20 + "%");
                // Only the fifth step opens the dialog. Both dialog buttons clear modeBeans, so
                // recording starts again from zero.
                if (modeBeans.size() == 5) {
                    showSaveDialog();
                }
            }
            case Refresh_Cancel -> {
                // A cancel with nothing recorded is ignored.
                if (modeBeans.isEmpty()) {
                    return;
                }
                modeBeans.remove(modeBeans.size() - 1);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText(modeBeans.size() * 20 + "%");
            }
        }
    }

    /**
     * Back and outside touches are turned off, so the user must pick confirm or cancel, and each
     * path resets the recording state.
     */
    private void showSaveDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm("", getString(R.string.sfbcbc), "", getString(R.string.msmc),
                        text -> {
                            // An empty name is replaced by a default string resource.
                            if (TextUtils.isEmpty(text)) {
                                text = getString(R.string.wmm);
                            }
                            CustomBean customBean = new CustomBean();
                            customBean.setName(text);
                            // The steps are saved as JSON. The adapter parses this back into a
                            // CusModeBean list when the pattern is played.
                            customBean.setCusListStr(GsonUtils.toJson(modeBeans));
                            // The pattern is added to the shared list and to the database before
                            // the list is redrawn.
                            customBeans.add(customBean);
                            customBeanDao.insert(customBean);
                            adapter.notifyDataSetChanged();
                            bleManager.sendStopModeData();
                            if (bleManager.isBleConnected() && (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SA297A || bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SP05A)) {
                                bleManager.addSendDataArrayList(new byte[]{});
                            } else {
                                bleManager.addSendDataArrayList(new byte[]{});
                            }
                            // After saving, the recording buffer, progress view and both pages'
                            // selections are reset for the next pattern.
                            modeBeans.clear();
                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");
                            trystaFragment.refreshSelMode();
                            vibrateFragment.refreshSelMode();
                        },
                        () -> {
                            // Cancel discards the five steps without saving them.
                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");
                            bleManager.sendStopModeData();
                            if (bleManager.isBleConnected() && (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SA297A || bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.SP05A)) {
                                bleManager.addSendDataArrayList(new byte[]{});
                            } else {
                                bleManager.addSendDataArrayList(new byte[]{});
                            }
                            modeBeans.clear();
                            trystaFragment.refreshSelMode();
                            vibrateFragment.refreshSelMode();
                        }, 0)
                .show();
    }
}
