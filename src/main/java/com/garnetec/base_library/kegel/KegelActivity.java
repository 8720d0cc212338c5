/*
 * Runs a Kegel training session shown by a KegelView. It copies the view's time, count and status
 * into text views and sends scale commands to a Bluetooth device through the inherited bleManager.
 * The star button cycles the difficulty field while no session runs, and play passes that
 * difficulty to the view. Each difficulty's preset time and count are written both when cycling
 * and when a session finishes. While the max button is held, a main-looper Handler repeats a
 * full-scale command. Stopping a running session goes through a confirm popup.
 */
package com.garnetec.base_library.kegel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.KegelActivityBinding;
import com.garnetec.base_library.kegel.dialog.KegelFinishDialog;
import com.garnetec.base_library.kegel.dialog.KegelHelpDialog;
import com.garnetec.base_library.kegel.tools.TimeTools;
import com.garnetec.base_library.kegel.view.Difficulty;
import com.garnetec.base_library.kegel.view.KegelView;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;

//凯格尔
public class KegelActivity extends BaseBackActivity {

    /**
     * This is assigned in getBindRootView, and onCreateView and every listener read it.
     */
    private KegelActivityBinding binding;
    //当前凯格尔难度
    private Difficulty difficulty = Difficulty.OneDiff;
    //发送蓝牙指令的Handler
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    //按住最大按钮时循环发送指令
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends full scale and then reposts itself, so it repeats every 120 ms until
            // removeCallbacks runs on release.
            bleManager.sendScaleData(1f);
            //保持120毫秒发送一次数据
            sendHandler.postDelayed(sendRunnable, 120);
        }
    };

    @Override
    public View getBindRootView() {
        binding = KegelActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.kegelView.setKegelChangeListener(new KegelView.OnKegelChangeListener() {
            @Override
            public void onTimeChange(long curTime) {
                binding.kegelTime.setText(TimeTools.getCountTimeByLong(curTime));
            }

            @Override
            public void onStatusChange(KegelView.StatusBean statusBean) {
                binding.statusTextView.setText(statusBean.getStatusStr());
                binding.kegelNum.setText(String.valueOf(statusBean.getNum()));
                // Each time the view enters TAUT, the code sends a half-scale command and sends a
                // stop 300 ms later, which gives a short pulse per contraction.
                if (statusBean.getStatus() == KegelView.Status.TAUT) {
                    //拉紧模式下，发送蓝牙指令
                    bleManager.sendScaleData(0.5f);
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> bleManager.sendStopScaleData(), 300);
                }
            }

            @Override
            public void onFinish(boolean isStopped) {
                // A true isStopped means the session was ended early, so the completion dialog
                // appears only when a session runs to its end. In both cases the display is reset.
                if (!isStopped) {
                    showFinishDialog();
                }
                binding.statusTextView.setText("准备");
                binding.kegelPlayBtn.setSelected(false);
                // Restores the preset for the current difficulty: one is 165000/15, two is
                // 315000/25 and three is 435000/30. These values must match the ones written by
                // the star handler.
                if (difficulty == Difficulty.TwoDiff) {
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(315000));
                    binding.kegelNum.setText("25");
                } else if (difficulty == Difficulty.ThreeDiff) {
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(435000));
                    binding.kegelNum.setText("30");
                } else if (difficulty == Difficulty.OneDiff) {
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(165000));
                    binding.kegelNum.setText("15");
                }
            }
        });
        // A touch listener is used instead of a click listener so that press and release can be
        // handled separately. DOWN starts the repeating send, and UP or CANCEL removes it and
        // sends a stop.
        binding.kegelMaxBtn.setOnTouchListener((v, event) -> {
            // CANCEL is treated like UP so the send loop also ends when the gesture is taken away
            // from the button.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                sendHandler.removeCallbacks(sendRunnable);
                binding.kegelMaxBtn.setPressed(false);
                //停止发送指令
                bleManager.sendStopScaleData();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.kegelMaxBtn.setPressed(true);
                sendHandler.post(sendRunnable);
            }
            // Returning true consumes the whole gesture, so the later UP or CANCEL reaches this
            // listener. Because the default touch handling is skipped, the pressed state has to be
            // set by hand.
            return true;
        });
        binding.kegelStar.setOnClickListener(clickListener);
        binding.kegelPlayBtn.setOnClickListener(clickListener);
        binding.kegelStopBtn.setOnClickListener(clickListener);
        binding.kegelHelpBtn.setOnClickListener(clickListener);
        NavigationToolBar navigationToolBar = findViewById(R.id.toolbar);
        // The back button asks for confirmation only while a session is running; confirming stops
        // the view and then finishes the activity.
        navigationToolBar.setOnBackBtnClickListener(() -> {
            if (binding.kegelView.isRunningKegel()) {
                new XPopup.Builder(KegelActivity.this)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm("", "是否停止凯格尔运动?", getString(com.garnetec.base_app_library.R.string.qx), "停止", () -> {
                            binding.kegelView.stopKegel();
                            finish();
                        }, null, false)
                        .show();
            } else {
                finish();
            }
        });
    }

    /**
     * 点击事件响应
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Changes to difficulty are refused while a session runs, so a session keeps the level
            // it started with.
            if (id == R.id.kegel_star) {
                if (binding.kegelView.isRunningKegel()) {
                    Toast.makeText(KegelActivity.this, "请先停止当前凯格尔运动", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cycles one to two to three and back to one, setting the star drawable level to
                // match and showing that level's preset time and count.
                if (difficulty == Difficulty.OneDiff) {
                    difficulty = Difficulty.TwoDiff;
                    binding.kegelStar.setImageLevel(2);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(315000));
                    binding.kegelNum.setText("25");
                } else if (difficulty == Difficulty.TwoDiff) {
                    difficulty = Difficulty.ThreeDiff;
                    binding.kegelStar.setImageLevel(3);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(435000));
                    binding.kegelNum.setText("30");
                } else if (difficulty == Difficulty.ThreeDiff) {
                    difficulty = Difficulty.OneDiff;
                    binding.kegelStar.setImageLevel(1);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(165000));
                    binding.kegelNum.setText("15");
                }
            } else if (id == R.id.kegel_play_btn) {
                // The button's selected state is the play/pause toggle. When selected it calls
                // startKegel with the current difficulty, when unselected it calls pauseKegel, and
                // onFinish clears it.
                binding.kegelPlayBtn.setSelected(!binding.kegelPlayBtn.isSelected());
                if (binding.kegelPlayBtn.isSelected()) {
                    binding.kegelView.startKegel(difficulty);
                } else {
                    binding.kegelView.pauseKegel();
                }
            } else if (id == R.id.kegel_stop_btn) {
                // Stop does nothing while no session is running; otherwise it asks before calling
                // stopKegel.
                if (binding.kegelView.isRunningKegel()) {
                    new XPopup.Builder(KegelActivity.this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", "是否停止凯格尔运动?", getString(com.garnetec.base_app_library.R.string.qx), "停止", () -> binding.kegelView.stopKegel(), null, false)
                            .show();
                }
            } else if (id == R.id.kegel_help_btn) {
                // The popup is destroyed on dismiss, so each tap builds a new help dialog.
                new XPopup.Builder(KegelActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new KegelHelpDialog(KegelActivity.this))
                        .show();
            }
        }
    };


    /**
     * Called from onFinish only when a session runs to its end; a new dialog is built each time.
     */
    private void showFinishDialog() {
        new XPopup.Builder(KegelActivity.this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new KegelFinishDialog(KegelActivity.this))
                .show();
    }

    @Override
    public String getViewTitleStr() {
        return "凯格尔训练";
    }

    @Override
    protected void onDestroy() {
        //关闭蓝牙指令
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }
}
