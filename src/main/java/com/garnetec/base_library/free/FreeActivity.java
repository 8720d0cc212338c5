/*
 * Lets the user draw a touch curve, sends scale data over BLE while recording, and saves finished
 * curves to a local database. The max button starts a self-reposting runnable that sends full
 * scale every 120 ms. Touching the play view, toggling recording, opening the list, pressing back
 * and a BLE disconnect all end max mode. Each of these removes the pending runnable and clears the
 * button's selected state. Stopping a recording opens a name dialog that stores the name, the
 * points as JSON, a time string and a Base64 snapshot as a row through the DAO. The database is
 * opened in onCreateView and closed in onDestroy.
 */
package com.garnetec.base_library.free;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.FreeListBeanDao;
import com.garnetec.base_library.databinding.TouchActivityBinding;
import com.garnetec.base_library.free.dialog.TouchGuideDialog;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.free.views.PlayView;
import com.garnetec.base_library.kegel.tools.TimeTools;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeActivity extends BaseBackActivity {

    public TouchActivityBinding binding;
    public FreeListBeanDao freeBeanDao;
    /**
     * Opened together with mHelper in onCreateView and closed in onDestroy. freeBeanDao depends on
     * it staying open.
     */
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private final Handler sendHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when the line view reports that playing has started. The save dialog reads it in one
     * mode to store the elapsed duration.
     */
    private long starTouchTime;

    /**
     * Sends scale 1 and re-posts itself 120 ms later. Because of this loop, only removeCallbacks
     * on sendHandler stops it.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            bleManager.sendScaleData(1);
            sendHandler.postDelayed(sendRunnable, 120);
        }
    };

    @Override
    protected void onDestroy() {
        // The callback is removed first so that no further scale send is queued after the stop
        // command below.
        sendHandler.removeCallbacks(sendRunnable);
        // The stop command is sent only if max mode was still on, matching what the max button
        // does when toggled off.
        if (binding.freeMax.isSelected()) {
            binding.freeMax.setSelected(false);
            bleManager.sendStopScaleData();
        }
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        // Resets the BLE manager's touch-point index and travel to 0 when this screen closes.
        bleManager.setTouchPointIndex(0);
        bleManager.setTouchPointTravel(0);
        super.onDestroy();
    }

    @Override
    public String getViewTitleStr() {
        return getString(com.garnetec.base_app_library.R.string.ckms);
    }

    @Override
    public View getBindRootView() {
        binding = TouchActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The guide appears only in this mode and only while "touchIsFirst" is unset or true. The
        // default of true makes a fresh install count as the first run.
        if (SystemStaticValue.isSvakomMode) {
            SharedPreferences preferences = getSharedPreferences("play_setting", MODE_PRIVATE);
            if (preferences.getBoolean("touchIsFirst", true)) {
                TouchGuideDialog guideDialog = new TouchGuideDialog(this);
                new XPopup.Builder(this)
                        .hasNavigationBar(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(guideDialog)
                        .show();
            }
        }
        binding.playView.setLineView(binding.playLineView);
        binding.playView.setTouchChangeListener(new PlayView.OnTouchChangeListener() {
            @Override
            public void onProgressChange(int progress) {
            }

            // Any touch on the play view ends max mode. Unlike the max button's off path, this
            // sends no stop command.
            @Override
            public void starTouchChange() {
                if (binding.freeMax.isSelected()) {
                    sendHandler.removeCallbacks(sendRunnable);
                    binding.freeMax.setSelected(false);
                }
            }
        });
        // Keeps the play button's selected state in step with the line view's playing state. It
        // also stamps the start time used for the saved duration.
        binding.playLineView.setStateChangeListener(isPlaying -> {
            binding.freePlay.setSelected(isPlaying);
            if (isPlaying) {
                starTouchTime = System.currentTimeMillis();
            }
        });
        // The helper opens the "free-db" database, and the DAO session is built on that writable
        // handle.
        mHelper = new DaoMaster.DevOpenHelper(this, "free-db", null);
        db = mHelper.getWritableDatabase();
        freeBeanDao = new DaoMaster(db).newSession().getFreeListBeanDao();
        binding.freeMax.setOnClickListener(v -> {
            // The selected state is flipped first, and the branch below acts on the new state.
            binding.freeMax.setSelected(!binding.freeMax.isSelected());
            if (binding.freeMax.isSelected()) {
                // The line view shows full scale (1f) to match the value the runnable keeps
                // sending.
                binding.playLineView.setTouchPoint(1f);
                sendHandler.post(sendRunnable);
            } else {
                binding.playLineView.setTouchPoint(0f);
                sendHandler.removeCallbacks(sendRunnable);
                bleManager.sendStopScaleData();
            }
        });
        // Ends max mode before toggling recording. Turning recording off goes straight to the save
        // dialog, while turning it on only sets the flag.
        binding.freePlay.setOnClickListener(v -> {
            if (binding.freeMax.isSelected()) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.freeMax.setSelected(false);
                bleManager.sendStopScaleData();
            }
            if (binding.playLineView.isPlayLineView()) {
                binding.playLineView.setPlayLineView(false);
                showSaveDataDialog();
            } else {
                binding.playLineView.setPlayLineView(true);
            }
        });
        binding.freeList.setOnClickListener(v -> gotoSaveListActivity());
        NavigationToolBar toolbar = findViewById(R.id.toolbar);
        // Ends max mode and recording without the save dialog. It then sends stopAllBytes instead
        // of stopScaleData before finishing.
        toolbar.setOnBackBtnClickListener(() -> {
            if (binding.freeMax.isSelected()) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.freeMax.setSelected(false);
            }
            if (binding.playLineView.isPlayLineView()) {
                binding.playLineView.setPlayLineView(false);
            }
            bleManager.sendStopAllBytes();
            finish();
        });
    }

    /**
     * If a recording is in progress, the list button only ends it and discards its points with
     * resetData. The list screen opens only when nothing is being recorded. In one mode the target
     * activity is named by class-name string, otherwise FreeListActivity is used.
     */
    public void gotoSaveListActivity() {
        if (binding.freeMax.isSelected()) {
            sendHandler.removeCallbacks(sendRunnable);
            binding.freeMax.setSelected(false);
            bleManager.sendStopScaleData();
        }
        if (binding.playLineView.isPlayLineView()) {
            binding.playLineView.setPlayLineView(false);
            binding.playLineView.resetData();
        } else {
            Intent intent;
            if (SystemStaticValue.isB2BSVAKOMMode) {
                intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(),
                        "com.garnetec.b2b_svakom.touch.B2BFreeListActivity"));
            } else {
                intent = new Intent(this, FreeListActivity.class);
            }
            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. On a sub-connect change,
     * the touch-point values are reset only if the device is connected and its product code maps
     * to info that supports touch-point control. A null mapping is skipped. On disconnect, max
     * mode is cleared without sending a stop command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        switch (bleStateEventBean.getMsgBus()) {
            case BleEvent_SubConnectChange:
                if (bleManager.isBleConnected()) {
                    ProductInfo info = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
                    if (info != null) {
                        if (info.isSupportTouchPointControl()) {
                            bleManager.setTouchPointIndex(0);
                            bleManager.setTouchPointTravel(0);
                        }
                    }
                }
                break;
            case BleEvent_DisConnect:
                if (binding.freeMax.isSelected()) {
                    binding.freeMax.setSelected(false);
                    sendHandler.removeCallbacks(sendRunnable);
                }
                break;
        }
    }

    /**
     * On confirm, saves the recorded curve as a new row and then clears the line view. On cancel,
     * the curve is only cleared.
     */
    public void showSaveDataDialog() {
        new XPopup.Builder(this).isDestroyOnDismiss(true).
                dismissOnTouchOutside(true)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm("", getString(com.garnetec.base_app_library.R.string.sfbcbc),
                        "", getString(com.garnetec.base_app_library.R.string.msmc),
                        content -> {
                            // An empty name is replaced with a default string, so every saved row
                            // has a non-empty name.
                            if (TextUtils.isEmpty(content)) {
                                content = getString(com.garnetec.base_app_library.R.string.wmm);
                            }
                            FreeListBean freeListBean = new FreeListBean();
                            freeListBean.setName(content);
                            // The recorded points are stored as a JSON string from GsonUtils.
                            freeListBean.setScaleStr(GsonUtils.toJson(binding.playLineView.getPointFS()));
                            if (SystemStaticValue.isB2BSVAKOMMode) {
                                // In this mode the date field holds the elapsed time since playing
                                // started. Otherwise it holds the current date-time string.
                                freeListBean.setDateStr(TimeTools.getCountTimeByLong(System.currentTimeMillis() - starTouchTime));
                            } else {
                                freeListBean.setDateStr(TimeTools.getDataTimeStr());
                            }
                            Bitmap bitmap = binding.playLineView.getViewBitmap();
                            // Stays empty when there is no bitmap or it cannot be turned into
                            // bytes. In that case the row is saved with an empty image string.
                            String baseImageStr = "";
                            if (bitmap != null) {
                                byte[] imageBytes = ImageUtils.bitmap2Bytes(bitmap);
                                if (imageBytes != null) {
                                    baseImageStr = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                }
                            }
                            freeListBean.setBaseImgStr(baseImageStr);
                            // The insert must come before resetData, because the points and the
                            // bitmap are read from the line view before it is cleared.
                            freeBeanDao.insert(freeListBean);
                            binding.playLineView.resetData();
                        }, () -> binding.playLineView.resetData(), 0).show();
    }

}
