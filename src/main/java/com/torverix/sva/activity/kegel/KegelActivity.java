/*
 * Runs a kegel training screen around a KegelView, which reports time, status and completion
 * through a listener that this activity copies into labels and turns into bleManager commands. The
 * star button cycles the difficulty One, Two, Three and back to One, each with a preset total time
 * and count shown while idle: 165 s and 15, 315 s and 25, 425 s and 30. Holding the max button
 * sends full-strength data every 120 ms until it is released. Stopping a run, or leaving while one
 * runs, needs confirmation in a dialog.
 */
package com.torverix.sva.activity.kegel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.kegel.dialog.KegelFinishDialog;
import com.torverix.sva.activity.kegel.dialog.KegelHelpDialog;
import com.torverix.sva.activity.kegel.tools.TimeTools;
import com.torverix.sva.activity.kegel.view.Difficulty;
import com.torverix.sva.activity.kegel.view.KegelView;
import com.torverix.sva.databinding.ActivityKegelBinding;
import com.torverix.sva.views.CusXPopupCallback;

public class KegelActivity extends BaseBackActivity {
    private ActivityKegelBinding binding;
    /**
     * Starts at OneDiff; only the star button changes it, and only while no run is active.
     */
    private Difficulty difficulty=Difficulty.OneDiff;
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends 1.0f and reposts itself 120 ms later, so it loops until removeCallbacks in the touch
     * listener takes it out of the queue.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            bleManager.sendScaleData(1.0f);
            sendHandler.postDelayed(this,120);
        }
    };
    @Override
    public View getBindRootView() {
        // onCreateView reads binding, so this inflation must run before it.
        binding= ActivityKegelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returning false holds back the default back action while a run is active and shows a confirm
     * dialog that stops the run and closes the screen. Returning true lets back proceed.
     */
    @Override
    public boolean customBackClick() {
        if(binding.kegelView.isRunningKegel()){
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new CusXPopupCallback())
                    .asConfirm(getString(R.string.ts), "是否停止凯格尔运动?", getString(R.string.qx), "停止", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            binding.kegelView.stopKegel();
                            finish();
                        }
                    },null,false)
                    .show();
            return  false;
        }
        return true;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.kegelView.setKegelChangeListener(new KegelView.OnKegelChangeListener() {
            @Override
            public void onTimeChange(long time) {
                binding.kegelTime.setText(TimeTools.getCountTimeByLong(time));
            }

            @Override
            public void onStatusChange(KegelView.StatusBean status) {
                binding.statusTextView.setText(status.getStatusStr());
                binding.kegelNum.setText(String.valueOf(status.getNum()));
                // Each TAUT status sends half strength, then stops it 300 ms later on the main
                // looper.
                if(status.getStatus()== KegelView.Status.TAUT){
                    //振动300毫秒
                    bleManager.sendScaleData(0.5f);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        //停止振动
                        bleManager.sendStopScaleData();
                    },300);
                }
            }

            @Override
            public void onFinish(boolean isManual) {
                // The finish dialog shows only for runs that did not end manually. The labels
                // below are reset in both cases.
                if(!isManual)
                    showFinishDialog();
                binding.statusTextView.setText("准备");
                binding.kegelPlayBtn.setSelected(false);

                // Puts back the preset labels for the current level, for example TwoDiff: 315000
                // ms shows "05:15" and the count 25.
                if(difficulty==Difficulty.TwoDiff){
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(315000L));
                    binding.kegelNum.setText("25");
                }else if(difficulty==Difficulty.ThreeDiff){
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(425000L));
                    binding.kegelNum.setText("30");
                }else if(difficulty==Difficulty.OneDiff){
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(165000L));
                    binding.kegelNum.setText("15");
                }
            }
        });
        // Returning true consumes every event, so UP and CANCEL reach this listener. The pressed
        // state must be set by hand because the view's own touch handling no longer runs.
        binding.kegelMaxBtn.setOnTouchListener((v, event) -> {
            if(event.getAction()==MotionEvent.ACTION_UP
                    || event.getAction()==MotionEvent.ACTION_CANCEL){
                // Callbacks are removed before the stop is sent, so no queued full-strength send
                // can follow the stop.
                sendHandler.removeCallbacks(sendRunnable);
                binding.kegelMaxBtn.setPressed(false);
                bleManager.sendStopScaleData();
            }else if(event.getAction()==MotionEvent.ACTION_DOWN){
                binding.kegelMaxBtn.setPressed(true);
                sendHandler.post(sendRunnable);
            }
            return true;
        });
        binding.kegelStar.setOnClickListener(clickListener);
        binding.kegelPlayBtn.setOnClickListener(clickListener);
        binding.kegelStopBtn.setOnClickListener(clickListener);
        binding.kegelHelpBtn.setOnClickListener(clickListener);
    }

    /**
     * One listener for four buttons, told apart by view id.
     */
    private final View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id=view.getId();
            if(id==R.id.kegel_star){
                //切换难度
                if(binding.kegelView.isRunningKegel()){
                    Toast.makeText(KegelActivity.this,"请先停止当前凯格尔运动",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The levels change in a fixed cycle. Each step sets the star image level and the
                // preset time and count, for example ThreeDiff back to OneDiff shows 165000 ms as
                // "02:45" and 15.
                if(difficulty==Difficulty.OneDiff){
                    difficulty=Difficulty.TwoDiff;
                    binding.kegelStar.setImageLevel(2);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(315000L));
                    binding.kegelNum.setText("25");
                }else if(difficulty==Difficulty.TwoDiff){
                    difficulty=Difficulty.ThreeDiff;
                    binding.kegelStar.setImageLevel(3);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(425000L));
                    binding.kegelNum.setText("30");
                }else if(difficulty==Difficulty.ThreeDiff){
                    difficulty=Difficulty.OneDiff;
                    binding.kegelStar.setImageLevel(1);
                    binding.kegelTime.setText(TimeTools.getCountTimeByLong(165000L));
                    binding.kegelNum.setText("15");
                }
            }else if(id==R.id.kegel_play_btn){
                //运动控制
                binding.kegelPlayBtn.setSelected(!binding.kegelPlayBtn.isSelected());
                // The selected state after the toggle decides the action: selected starts the run
                // at the current difficulty, unselected pauses it.
                if(binding.kegelPlayBtn.isSelected()){
                    binding.kegelView.startKegel(difficulty);
                }else {
                    binding.kegelView.pauseKegel();
                }
            }else if(id==R.id.kegel_stop_btn){
                // With no active run there is nothing to stop, so no dialog is shown.
                if(!binding.kegelView.isRunningKegel())
                    return;
                new XPopup.Builder(KegelActivity.this)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm(getString(R.string.ts), "是否停止凯格尔运动?", getString(R.string.qx), "停止", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //停止运动
                                binding.kegelView.stopKegel();
                            }
                        },null,false)
                        .show();
            }else if(id==R.id.kegel_help_btn){
                //说明
                new KegelHelpDialog(KegelActivity.this).show();
            }
        }
    };

    private void showFinishDialog(){
        // Called from onFinish only when the run did not end manually.
        new KegelFinishDialog(this).show();
    }

    @Override
    public String getViewTitleStr() {
        return "凯格尔训练";
    }
}
