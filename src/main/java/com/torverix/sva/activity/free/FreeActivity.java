/*
 * Drives a free-play screen: the user shapes a curve on a play view, records it with the play line
 * view, and saves recordings as FreeListBean rows in the greenDAO "free-db" database. A max toggle
 * sends full scale 1f through bleManager every 120 ms from a main-thread Handler; the play and
 * list buttons, back and onDestroy each cancel that loop before doing anything else. Stopping a
 * recording with the play button opens a naming dialog, while the list button either discards an
 * active recording or opens FreeListActivity.
 */
package com.torverix.sva.activity.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.custom.bean.DaoSession;
import com.torverix.sva.activity.free.fragment.bean.FreeListBean;
import com.torverix.sva.activity.free.fragment.bean.FreeListBeanDao;
import com.torverix.sva.activity.kegel.tools.TimeTools;
import com.torverix.sva.databinding.ActivityFreeBinding;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

public class FreeActivity extends BaseBackActivity {

    private ActivityFreeBinding binding;
    private FreeListBeanDao freeBeanDao;
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so once posted it keeps sending every 120 ms until removeCallbacks is
     * called.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            bleManager.sendScaleData(1f);
            sendHandler.postDelayed(sendRunnable, 120L);//发数据
        }
    };

    @Override
    public View getBindRootView() {
        binding = ActivityFreeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("play_setting", Context.MODE_PRIVATE);//获取SharedPreferences对象
        // The flag is written false only in the cancel listener, so the guide reappears on later
        // launches until the user cancels it by touching outside or pressing back.
        boolean isFirst = sharedPreferences.getBoolean("touchIsFirst", true);
        if (isFirst) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_touch_guide, null);
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .customView(dialogView, false)
                    .canceledOnTouchOutside(true)
                    .backgroundColor(Color.TRANSPARENT)
                    .build();
            Window window = materialDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.transparent_dialog_bg);
            materialDialog.setOnCancelListener(dialog -> getSharedPreferences("play_setting", Context.MODE_PRIVATE).edit().putBoolean("touchIsFirst", false).apply());//获取编辑器
            materialDialog.show();
        }
        binding.playView.setLineView(binding.playLineView);
        // Touching the play view ends max mode by cancelling the loop and clearing the toggle.
        binding.playView.setTouchChangeListener(() -> {
            if (binding.freeMax.isSelected()) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.freeMax.setSelected(false);
            }
        });
        binding.playLineView.setStateChangeListener(isStart -> binding.freePlay.setSelected(isStart));

        // DevOpenHelper opens or creates the "free-db" database; the DAO taken from it is used
        // later by the save dialog.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "free-db", null).getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        freeBeanDao = daoSession.getFreeListBeanDao();

        binding.freeMax.setOnClickListener(v -> {
            // The selected state is the toggle: on, the line is pinned to 1f and the loop starts
            // at once; off, the line drops to 0f, the loop is cancelled and a stop command is
            // sent.
            binding.freeMax.setSelected(!binding.freeMax.isSelected());
            if (binding.freeMax.isSelected()) {
                binding.playLineView.setTouchPoint(1f);
                sendHandler.post(sendRunnable);
            } else {
                binding.playLineView.setTouchPoint(0f);
                sendHandler.removeCallbacks(sendRunnable);
                bleManager.sendStopScaleData();
            }
        });
        binding.freePlay.setOnClickListener(v -> {
            // Any max loop is ended first, before the recording is started or stopped.
            if (binding.freeMax.isSelected()) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.freeMax.setSelected(false);
                bleManager.sendStopScaleData();
            }
            // isPlayLineView reports an active recording: stopping one leads to the save dialog,
            // otherwise a new recording begins.
            if (binding.playLineView.isPlayLineView()) {
                binding.playLineView.setPlayLineView(false);
                showSaveDataDialog(false);
            } else {
                binding.playLineView.setPlayLineView(true);
            }
        });
        binding.freeList.setOnClickListener(v -> {
            if (binding.freeMax.isSelected()) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.freeMax.setSelected(false);
                bleManager.sendStopScaleData();
            }
            // During a recording this button discards it, stopping and clearing the data without
            // the save dialog; only when idle does it open the saved list.
            if (binding.playLineView.isPlayLineView()) {
                binding.playLineView.setPlayLineView(false);
                binding.playLineView.resetData();
            } else {
                startActivity(new Intent(this, FreeListActivity.class));
            }
        });
    }

    @Override
    public boolean customBackClick() {
        // Back stops max mode and any recording but shows no save dialog, so an unfinished
        // recording is not stored; it returns true in every case.
        if (binding.freeMax.isSelected()) {
            sendHandler.removeCallbacks(sendRunnable);
            binding.freeMax.setSelected(false);
            bleManager.sendStopScaleData();
        }
        if (binding.playLineView.isPlayLineView()) {
            binding.playLineView.setPlayLineView(false);
        }
        return true;
    }

    /**
     * With isFinish false, the only value passed here, both confirm and cancel clear the line view
     * so a new recording can start; true would finish the activity instead.
     */
    private void showSaveDataDialog(boolean isFinish) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm(getString(R.string.save), getString(R.string.sfbcbc), "", getString(R.string.msmc), text -> {
                    // A blank name is replaced by the R.string.wmm text, so every saved row has a
                    // name.
                    if (TextUtils.isEmpty(text)) {
                        text = getString(R.string.wmm);
                    }
                    FreeListBean freeListBean = new FreeListBean();
                    freeListBean.setName(text);
                    // Points are stored as JSON and the line view snapshot as Base64 text; when
                    // there is no bitmap or no bytes, the image string stays empty.
                    freeListBean.setScaleStr(JsonUtil.toJson(binding.playLineView.getPointFS()));
                    freeListBean.setDateStr(TimeTools.getDataTimeStr());
                    String baseImg = "";
                    Bitmap bitmap = binding.playLineView.getViewBitmap();
                    if (bitmap != null) {
                        byte[] imgByte = ImageUtils.bitmap2Bytes(bitmap);
                        if (imgByte != null) {
                            baseImg = Base64.encodeToString(imgByte, Base64.DEFAULT);
                        }
                    }
                    freeListBean.setBaseImgStr(baseImg);
                    freeBeanDao.insert(freeListBean);
                    if (isFinish) {
                        finish();
                    } else {
                        binding.playLineView.resetData();
                    }
                }, () -> {
                    if (isFinish) {
                        finish();
                    } else {
                        binding.playLineView.resetData();
                    }
                }, 0).show();
    }

    @Override
    protected void onDestroy() {
        // Without this the self-reposting runnable would keep sending through bleManager after the
        // activity is gone.
        sendHandler.removeCallbacks(sendRunnable);
        super.onDestroy();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.ckms);
    }

}
