/*
 * Builds a custom pattern across two tabbed fragments, handling TwoCustomEvent messages on the
 * main thread to add or undo steps in one shared modeBeans list. Vibration steps store the seekbar
 * strength and send mode data, while steps of the other kind store only a mode index and a
 * timestamp and send an empty byte array. The fifth step opens a save dialog that writes the
 * pattern as JSON into the "custom-db" database, which CustomActivity also uses. Save, cancel and
 * destroy each send a stop and then, 120 ms later, an empty byte array.
 */
package com.torverix.sva.activity.custom;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.activity.custom.adapter.CustomListAdapter;
import com.torverix.sva.activity.custom.bean.CusModeBean;
import com.torverix.sva.activity.custom.bean.CustomBean;
import com.torverix.sva.activity.custom.bean.CustomBeanDao;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.custom.fragment.TrystaFragment;
import com.torverix.sva.activity.custom.fragment.VibrateFragment;
import com.torverix.sva.activity.custom.fragment.event.TwoCustomEvent;
import com.torverix.sva.databinding.ActivityCustomTwoBinding;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoCustomActivity extends BaseBackActivity {

    /**
     * Single instances kept as fields so that the save dialog can call refreshSelMode on them; the
     * pager returns these same objects instead of creating new ones.
     */
    private final TrystaFragment trystaFragment = new TrystaFragment();
    private final VibrateFragment vibrateFragment = new VibrateFragment();

    private ActivityCustomTwoBinding binding;
    private CustomListAdapter adapter;
    private CustomBeanDao customBeanDao;
    private final ArrayList<CustomBean> customBeans = new ArrayList<>();
    private final ArrayList<CusModeBean> modeBeans = new ArrayList<>();


    @Override
    public View getBindRootView() {
        binding = ActivityCustomTwoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.removeHandler();
        }
        bleManager.sendStopModeData();
        // Posted to the main looper, so the empty payload goes out 120 ms after the stop, even
        // though the activity is already being destroyed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> bleManager.sendDataToBle(new byte[]{}), 120);
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the vibration tab; the only other position, given getItemCount, is
                // the second fragment.
                if (position == 0) {
                    return vibrateFragment;
                }
                return trystaFragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.zhenms));
            } else {
                // The second tab's title depends on the connected product: rdms for TrystaNeo, and
                // ssms for other products or when no device or product is known.
                BleManager bleManager = BleManager.getInstance();
                if (bleManager.isBleConnected() && bleManager.currProductBean != null) {
                    PlayBean.ProductMode currentProductMode = bleManager.currProductBean.getCurrentProductMode();
                    if (currentProductMode == PlayBean.ProductMode.TrystaNeo) {
                        tab.setText(getString(R.string.rdms));
                    } else {
                        tab.setText(getString(R.string.ssms));
                    }
                } else {
                    tab.setText(getString(R.string.ssms));
                }
            }
        }).attach();

        // Loads every saved pattern into customBeans, which the list adapter shares along with the
        // DAO.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "custom-db", null);
        SQLiteDatabase sqLiteDatabase = devOpenHelper.getWritableDatabase();
        customBeanDao = new DaoMaster(sqLiteDatabase).newSession().getCustomBeanDao();
        customBeans.addAll(customBeanDao.loadAll());
        adapter = new CustomListAdapter(this, customBeanDao, customBeans);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcms);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(TwoCustomEvent twoCustomEvent) {
        // All four cases update the shared list and the progress display. For example, two
        // vibration steps and one stretch step give image level 3 and "60%".
        switch (twoCustomEvent.getEventEnum()) {
            case Refresh_Vibrate: {
                // Strength is read from the seekbar at the moment of the event, so the stored step
                // and the sent data use the same value.
                CusModeBean cusModeBean = new CusModeBean(twoCustomEvent.getModeIndex(), binding.seekbar.getProgress(), System.currentTimeMillis());
                modeBeans.add(cusModeBean);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                bleManager.sendModeData(twoCustomEvent.getModeIndex(), binding.seekbar.getProgress());

                if (modeBeans.size() == 5) {
                    showSaveDialog();
                }
            }
            break;
            case Refresh_Stretch:
                // The two-argument constructor stores no strength for this kind of step.
                CusModeBean cusModeBean = new CusModeBean(twoCustomEvent.getModeIndex(), System.currentTimeMillis());
                modeBeans.add(cusModeBean);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                bleManager.sendDataToBle(new byte[]{});
                if (modeBeans.size() == 5) {
                    showSaveDialog();
                }
                break;
            case Refresh_Vibrate_Cancel:
                // Undo ignores an empty list. Otherwise it drops the last step of either kind; the
                // event's tab, not the removed step, decides which stop is sent.
                if (modeBeans.size() == 0) {
                    return;
                }
                modeBeans.remove(modeBeans.size() - 1);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                bleManager.sendStopModeData();
                break;
            case Refresh_Stretch_Cancel:
                if (modeBeans.size() == 0) {
                    return;
                }
                modeBeans.remove(modeBeans.size() - 1);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                bleManager.sendDataToBle(new byte[]{});
                break;
        }
    }

    private void showSaveDialog() {
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new CusXPopupCallback()).asInputConfirm(getString(R.string.save), getString(R.string.sfbcbc), "", getString(R.string.msmc), text -> {
            if (TextUtils.isEmpty(text)) {
                text = getString(R.string.wmm);
            }
            CustomBean customBean = new CustomBean();
            customBean.setName(text);
            customBean.setCusListStr(JsonUtil.toJson(modeBeans));
            customBeans.add(customBean);
            customBeanDao.insert(customBean);
            adapter.notifyDataSetChanged();
            bleManager.sendStopModeData();
            // The confirm callback runs on the UI thread, so this Handler posts the delayed empty
            // payload to the main looper, matching onDestroy's order.
            new Handler().postDelayed(() -> bleManager.sendDataToBle(new byte[]{}), 120);
            modeBeans.clear();
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
            // Both fragments reset their selection after save or cancel, since steps may have come
            // from either tab.
            trystaFragment.refreshSelMode();
            vibrateFragment.refreshSelMode();
        }, () -> {
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
            bleManager.sendStopModeData();
            new Handler().postDelayed(() -> bleManager.sendDataToBle(new byte[]{}), 120);
            modeBeans.clear();
            trystaFragment.refreshSelMode();
            vibrateFragment.refreshSelMode();
        }, 0).show();
    }
}
