/*
 * Lists local music and plays the chosen track during the remote session. On show and on dismiss
 * it builds the stop bytes from BleManager.sendStopScaleData and, in remote mode, forwards them to
 * the room as a string. While music plays, the shared BaseApplication.isIgnoreRemoteData flag
 * follows the play state, and dismissing the dialog clears it.
 */
package com.torverix.sva.activity.remote.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.music.MusicListAdapter;
import com.torverix.sva.activity.music.manager.MusicEventBus;
import com.torverix.sva.activity.music.manager.MusicManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogRemoteMusicBinding;
import com.torverix.sva.tools.ByteToString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteMusicDialog extends BaseDialog {
    private DialogRemoteMusicBinding binding;
    private MusicManager musicManager;
    private MusicListAdapter adapter;
    private BleManager bleManager;
    private RemoteManager remoteManager;
    public RemoteMusicDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDialogShow() {
        // Uses bleManager and remoteManager, which are assigned in onCreateView, so onCreateView
        // must have run first.
        sendStopData();
    }

    @Override
    public void onDialogDismiss() {
        // Playback is released before the stop data is sent. The ignore flag is cleared last, so
        // it cannot stay set after the dialog is gone.
        musicManager.release();
        sendStopData();
        BaseApplication.isIgnoreRemoteData = false;
    }

    @Override
    public View getBindRootView() {
        binding = DialogRemoteMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus busMessage) {
        if(busMessage.getMusicEvent()==MusicEventBus.MusicEvent.MusicPlayChange){
            adapter.notifyDataSetChanged();
        }else if (busMessage.getMusicEvent() == MusicEventBus.MusicEvent.MusicStateChange){
            // The flag tracks play state: true while playing, false otherwise.
            BaseApplication.isIgnoreRemoteData = busMessage.isPlay();
        }
    }

    @Override
    public void onCreateView() {
        musicManager = MusicManager.getInstance();
        musicManager.initMusicList(context);
        bleManager = BleManager.getInstance();
        remoteManager = RemoteManager.getInstance();
        adapter = new MusicListAdapter();
        binding.remoteMusicList.setAdapter(adapter);
        binding.remoteMusicList.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the track that is already current toggles playback; any other row starts
            // that track.
            if (musicManager.getPlay_id() == position)
                musicManager.setPlayToggle();
            else
                musicManager.setPlayIndex(position);
        });
        binding.remoteMusicClose.setOnClickListener(view -> dismiss());
    }
    private void sendStopData(){
        byte[] bleData = bleManager.sendStopScaleData();
        // The stop bytes are always built, but they are sent to the room only in remote mode and
        // only once remoteManager has been set.
        if (BaseApplication.isRemoteMode&&remoteManager!=null){
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bleData), true);
        }
    }
}
