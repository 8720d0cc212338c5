/*
 * Shows the shared track list in a dialog built on MusicListAdapter. Tapping a row starts that
 * track by its index. When the dialog is shown and again when it is dismissed, it sends
 * BleManager's stop scale data and, in remote mode, forwards the same bytes as a string to the
 * room through RemoteManager. The list is redrawn whenever a MusicPlayChange event arrives on the
 * main thread.
 */
package com.torverix.sva.activity.music;

import android.content.Context;
import android.view.View;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.music.manager.MusicEventBus;
import com.torverix.sva.activity.music.manager.MusicManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogMusicListBinding;
import com.torverix.sva.tools.ByteToString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListDialog extends BaseDialog {

    private DialogMusicListBinding binding;

    private MusicListAdapter adapter;

    private final MusicManager musicManager;

    public MusicListDialog(Context context) {
        super(context);
        musicManager = MusicManager.getInstance();
    }

    /**
     * Takes the bytes returned by sendStopScaleData. Only in remote mode are they turned into a
     * string and passed to sendDataToRoom with true.
     */
    private void sendStopData() {
        byte[] stopScaleData = BleManager.getInstance().sendStopScaleData();
        if (BaseApplication.isRemoteMode) {
            String str = ByteToString.getRemoteStr(stopScaleData);
            RemoteManager.getInstance().sendDataToRoom(str, true);
        }
    }

    @Override
    public void onDialogShow() {
        sendStopData();
    }

    @Override
    public void onDialogDismiss() {
        sendStopData();
    }

    @Override
    public View getBindRootView() {
        binding = DialogMusicListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus) {
        // Only play changes cause a redraw, so the highlighted row moves to the new track.
        if (musicEventBus.getMusicEvent() == MusicEventBus.MusicEvent.MusicPlayChange) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateView() {

        adapter = new MusicListAdapter();
        binding.musicList.setAdapter(adapter);
        // The clicked position is the list index, the same number the adapter compares with
        // play_id for highlighting.
        binding.musicList.setOnItemClickListener((parent, view, position, id) -> musicManager.setPlayIndex(position));
        binding.musicListClose.setOnClickListener(view -> dismiss());
    }
}
