/*
 * Records a custom vibration pattern. Each tap on a grid mode sends that mode to the device
 * through bleManager and appends the returned bytes, with a timestamp, to modeBeans, while the
 * cancel tile removes the last step. When the fifth step is added, a dialog asks for a name and
 * stores the steps as JSON in a CustomBean through the DAO. The saved list is then shown by
 * CustomListAdapter. The field selectMode is shared by the grid, the seekbar and the play
 * listener, and starting list playback discards any recording in progress. Connect and disconnect
 * events show or hide the device name.
 */
package com.garnetec.base_library.custom;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.base.BaseApplication;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.connect.bean.ProductVerEnum;
import com.garnetec.base_library.connect.bean.SVAKOMProductType;
import com.garnetec.base_library.connect.busmsg.BleStateEventBean;
import com.garnetec.base_library.custom.adapter.CustomListAdapter;
import com.garnetec.base_library.custom.adapter.CustomListPlayChangeListener;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomBean;
import com.garnetec.base_library.custom.fragment.adapter.CustomGridAdapter;
import com.garnetec.base_library.dao.CustomBeanDao;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.databinding.CustomActivityBinding;
import com.garnetec.base_library.views.CusXPopupCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomActivity extends BaseBackActivity {
    private CustomActivityBinding binding;
    private CustomListAdapter listAdapter;
    private CustomGridAdapter gridAdapter;
    private CustomBeanDao customBeanDao;
    /**
     * Holds the saved rows shown by listAdapter; a new save is added both here and to the DAO.
     */
    private final ArrayList<CustomBean> customBeans = new ArrayList<>();
    /**
     * Holds the mode tiles with the cancel tile always last; a tile at position p sends mode p+1.
     */
    private ArrayList<ModeBean> autoBeans;
    /**
     * Holds the steps of the recording in progress; it reaches at most five before the save dialog
     * resets it.
     */
    private final ArrayList<CusModeBean> modeBeans = new ArrayList<>();
    /**
     * Stores 0 when no mode is active, otherwise the 1-based mode number sent last.
     */
    private int selectMode;
    /**
     * Passed to the list adapter; when it fires, the unsaved recording, the grid highlight and the
     * progress display are all cleared.
     */
    private final CustomListPlayChangeListener playChangeListener = new CustomListPlayChangeListener() {
        @Override
        public void onPlayClick() {
            selectMode = 0;
            gridAdapter.notifyDataSetChanged(selectMode);
            modeBeans.clear();
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
        }
    };

    @Override
    protected void onDestroy() {
        // The guard is needed because the adapter is created only at the end of onCreateView.
        if (listAdapter != null) {
            listAdapter.removeHandler();
        }
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcms);
    }

    @Override
    public View getBindRootView() {
        // The binding must be set here before onCreateView uses its views.
        binding = CustomActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The current mode is resent with the new level only on release, and only when a
                // mode is active. This resend does not add a step to modeBeans.
                if (selectMode > 0) {
                    bleManager.sendModeData(selectMode, binding.seekbar.getProgress());
                }
            }
        });

        // Example choices: BeYourLover mode with a connected PRODUCT_VER_2_0 device passes 11, and
        // other BeYourLover cases pass 10. Svakom mode with a connected TL278B passes 10, and
        // everything else passes 11.
        if (BaseApplication.isBeYourLoverMode) {
            // isBleConnected is checked first, so currConnectBean is read only while connected.
            if (bleManager.isBleConnected() && bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                autoBeans = ModeBean.getVibrationModeBeans(this, 11);
            } else {
                autoBeans = ModeBean.getVibrationModeBeans(this, 10);
            }
        } else if (BaseApplication.isSvakomMode && bleManager.isBleConnected() && bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.TL278B) {
            autoBeans = ModeBean.getVibrationModeBeans(this, 10);
        } else {
            autoBeans = ModeBean.getVibrationModeBeans(this, 11);
        }

        if (BaseApplication.isSvakomMode || BaseApplication.isBeYourLoverMode) {
            if (bleManager.isBleConnected()) {
                binding.deviceName.setVisibility(View.VISIBLE);
                binding.deviceName.setText(bleManager.currConnectBean.getDeviceName());
            }
        }

        // The cancel tile is appended after the mode tiles, so mode tiles keep positions 0 to n-1.
        ModeBean cancel = new ModeBean(getString(R.string.cx), R.drawable.reset_img);
        cancel.setCancelMode(true);
        autoBeans.add(cancel);

        gridAdapter = new CustomGridAdapter(autoBeans);
        binding.gridView.setAdapter(gridAdapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // While a saved pattern plays, it is stopped first, and the tap is handled 360 ms
            // later.
            if (listAdapter.isPlaying()) {
                listAdapter.stopPlaying();
                new Handler().postDelayed(() -> {
                    selectPositionMode(position);
                }, 360L);
            } else {
                selectPositionMode(position);
            }
        });

        // Opens the "custom-db" database and loads every saved custom pattern into the list before
        // the adapter is built.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "custom-db", null);
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession session = daoMaster.newSession();
        customBeanDao = session.getCustomBeanDao();

        customBeans.addAll(customBeanDao.loadAll());
        listAdapter = new CustomListAdapter(customBeanDao, customBeans, playChangeListener);
        binding.listView.setAdapter(listAdapter);
    }

    private void selectPositionMode(int position) {
        // Example of the cancel tile: three recorded steps become two, the image level becomes 2
        // and the text shows "40%". With no steps recorded, the tap does nothing.
        if (autoBeans.get(position).isCancelMode()) {
            if (modeBeans.isEmpty()) {
                return;
            }
            selectMode = 0;
            modeBeans.remove(modeBeans.size() - 1);

            binding.progressImg.setImageLevel(modeBeans.size());
            binding.valueTxt.setText(modeBeans.size() * 20 + "%");

            gridAdapter.notifyDataSetChanged(0);
            bleManager.sendStopModeData();
        } else {
            // Example: the tile at position 2 sends mode 3 at the current seekbar progress. The
            // bytes returned are what gets saved for this step.
            selectMode = position + 1;
            byte[] bytes = bleManager.sendModeData(selectMode, binding.seekbar.getProgress());
            CusModeBean modeBean = new CusModeBean();
            modeBean.setBytes(bytes);
            modeBean.setTime(System.currentTimeMillis());
            modeBeans.add(modeBean);

            // The image level equals the step count and the text shows 20% per step, so five steps
            // read "100%".
            binding.progressImg.setImageLevel(modeBeans.size());
            binding.valueTxt.setText(modeBeans.size() * 20 + "%");

            gridAdapter.notifyDataSetChanged(selectMode);

            // The fifth step triggers the save dialog, which cannot be closed by the back key or
            // an outside tap.
            if (modeBeans.size() == 5) {
                showSaveDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bean) {
        // Only connect and disconnect are handled; every other state event is ignored.
        switch (bean.getMsgBus()) {
            case BleEvent_Connected:
                if (BaseApplication.isBeYourLoverMode || BaseApplication.isSvakomMode) {
                    binding.deviceName.setVisibility(View.VISIBLE);
                    binding.deviceName.setText(bleManager.currConnectBean.getDeviceName());
                }
                break;
            case BleEvent_DisConnect:
                if (BaseApplication.isBeYourLoverMode || BaseApplication.isSvakomMode) {
                    // INVISIBLE keeps the label's layout space, so the views around it don't
                    // shift.
                    binding.deviceName.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void showSaveDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm("", getString(R.string.sfbcbc), "", getString(R.string.msmc), inputTxt -> {
                            // An empty name falls back to a default string resource.
                            if (TextUtils.isEmpty(inputTxt)) {
                                inputTxt = getString(R.string.wmm);
                            }
                            CustomBean customBean = new CustomBean();
                            customBean.setName(inputTxt);
                            // The steps are serialised here before modeBeans is cleared below;
                            // clearing first would save an empty list.
                            customBean.setCusListStr(GsonUtils.toJson(modeBeans));

                            // The in-memory list and the database are kept in step, then the list
                            // is redrawn.
                            customBeans.add(customBean);
                            customBeanDao.insert(customBean);
                            listAdapter.notifyDataSetChanged();

                            selectMode = 0;
                            gridAdapter.notifyDataSetChanged(selectMode);
                            bleManager.sendStopModeData();

                            modeBeans.clear();
                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");
                        },
                        () -> {
                            // On cancel the recording is discarded unsaved, the display is reset
                            // and device output is stopped.
                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");

                            selectMode = 0;
                            gridAdapter.notifyDataSetChanged(selectMode);
                            bleManager.sendStopModeData();

                            modeBeans.clear();
                        },
                        0).show();
    }
}
