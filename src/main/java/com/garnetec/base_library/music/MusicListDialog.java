/*
 * Shows the manager's play list in a centered popup, 90% of the screen wide, where tapping a row
 * asks MusicManager to play that index. While it is open the dialog is registered on the EventBus,
 * and it refreshes its rows whenever the playing track changes. Opening and closing it both send
 * the stop data from BleManager, and in remote mode the same bytes also go to the remote room as a
 * string.
 */
package com.garnetec.base_library.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.MusicDialogListBinding;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ViewConstructor")
public class MusicListDialog extends CenterPopupView {
    private MusicListAdapter adapter;
    private MusicDialogListBinding binding;
    /**
     * The same singleton used by the activity and the adapter, so index and playing state agree
     * across them.
     */
    private final MusicManager musicManager = MusicManager.getInstance();

    public MusicListDialog(Context context) {
        super(context);
    }

    /**
     * Takes the stop bytes returned by BleManager and, in remote mode only, forwards them as a
     * string to the remote room as well.
     */
    private void sendStopData(){
        byte[] stopBytes = BleManager.getInstance().sendStopScaleData();
        if (SystemStaticValue.isRemoteMode) {
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(stopBytes), true);
        }
    }

    @Override
    protected void onShow() {
        sendStopData();
        // EventBus throws when an object is registered twice, so the check keeps repeated shows
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        sendStopData();
        // Unregistering here keeps a closed dialog from receiving events and from being held by
        // the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Limits the popup width to 90% of the screen, so a 1080-pixel-wide screen gives 972.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        binding = MusicDialogListBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        // Centers the inflated content inside the popup container.
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus) {
        // Only a track change needs a redraw, because that is what moves the highlight in the
        // adapter.
        if (musicEventBus.getMusicEvent() == MusicEventBus.MusicEvent.MusicPlayChange) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Uses the binding, so addInnerContent must already have inflated it by the time this
        // runs.
        adapter = new MusicListAdapter(musicManager.getPlayMusicList());
        binding.musicList.setAdapter(adapter);
        // The row position is passed straight on as the play index, matching the position-based
        // highlight in the adapter.
        binding.musicList.setOnItemClickListener((parent, view, position, id) -> musicManager.setPlayIndex(position));
        binding.musicListClose.setOnClickListener(v -> dismiss());
    }
}
