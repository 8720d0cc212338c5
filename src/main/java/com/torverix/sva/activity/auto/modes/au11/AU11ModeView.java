/*
 * Shows one product-specific control pair, a seek bar and a play toggle, and turns user input into
 * BLE writes that are mirrored to the remote room. Each touch handler sends a command through the
 * shared bleManager. It forwards the same bytes through remoteManager only when remote mode is on
 * and the manager was obtained at attach, then calls ShowGifBean.sendOnlyDataGif. Incoming remote
 * frames update the widgets without sending anything back, and detaching sends one last command.
 */
package com.torverix.sva.activity.auto.modes.au11;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.torverix.sva.activity.auto.modes.base.BaseModeView;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.databinding.ViewModeAu11Binding;
import com.torverix.sva.tools.ByteToString;

public class AU11ModeView extends BaseModeView{
    private final ViewModeAu11Binding binding;
    public AU11ModeView(Context context) {
        super(context);
        binding= ViewModeAu11Binding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.paiSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the slider always marks play as on, so a drag also starts playback.
                binding.paiPlay.setSelected(true);
                byte[] bytes=new byte[]{};
                bleManager.sendDataToBle(bytes);
                if (BaseApplication.isRemoteMode&&remoteManager!=null){
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
                }
                ShowGifBean.sendOnlyDataGif();
            }
        });
        binding.paiPlay.setOnClickListener(v -> {
            // The toggle happens first so the branch below sees the new state.
            binding.paiPlay.setSelected(!binding.paiPlay.isSelected());
            byte[] bytes;
            if (binding.paiPlay.isSelected()){
                bytes =  new byte[]{};
            }else{
                bytes = new byte[]{};
            }
            bleManager.sendDataToBle(bytes);
            if (BaseApplication.isRemoteMode&&remoteManager!=null){
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
            }
            ShowGifBean.sendOnlyDataGif();
        });

    }


    @Override
    public void setRemoteData(byte[] bytes) {
        // Only six-byte frames starting with 0x55 then 0x7 are applied, and byte 4 holds the
        // level. For example, 0 shows paused, while 5 shows playing with progress 5.
        if (bytes.length==6&&(bytes[0]&0xFF)==0x55&&bytes[1]==0x7){
            if (bytes[4]==0){
                binding.paiPlay.setSelected(false);
            }else{
                binding.paiPlay.setSelected(true);
                binding.paiSeek.setProgress(bytes[4]);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        byte[] bytes=new byte[]{};
        bleManager.sendDataToBle(bytes);
    }
}
