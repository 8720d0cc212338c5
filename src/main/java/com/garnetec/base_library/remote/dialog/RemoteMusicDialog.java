/*
 * Shows the music list as a centered popup during a remote session and keeps the remote side
 * informed while it is open. onCreate fetches the music manager, the BLE manager and whichever
 * remote manager matches the current mode. onShow and onDismiss each send the stop data through
 * sendStopData, and in long-distance mode with a room type of 1 they broadcast MUSIC_OPEN or
 * MUSIC_CLOSE. While shown, it listens on EventBus for room-control and music-state events. It
 * shares two static flags with other code: isShowMusicDialog and
 * SystemStaticValue.isIgnoreRemoteData.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.RemoteDialogMusicBinding;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.music.MusicListAdapter;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteMusicDialog extends CenterPopupView {

    //音乐列表是否弹框显示中
    public static boolean isShowMusicDialog=false;

    /**
     * onCreate assigns at most one of remoteManager and socketManager, chosen by the mode flags;
     * the other stays null, so every later use checks for null.
     */
    private RemoteManager remoteManager;
    private LongDistanceSocketManager socketManager;
    private BleManager bleManager;
    private MusicManager musicManager;
    private MusicListAdapter adapter;

    private RemoteDialogMusicBinding binding;
    /**
     * True only when built with the two-argument constructor and true. It suppresses the
     * MUSIC_OPEN broadcast in onShow, but onDismiss still sends MUSIC_CLOSE.
     */
    private boolean isRemoteOpenView=false;

    public RemoteMusicDialog(@NonNull Context context) {
        super(context);
    }
    public RemoteMusicDialog(@NonNull Context context, boolean isRemoteOpenView) {
        super(context);
        this.isRemoteOpenView=isRemoteOpenView;
    }

    @Override
    protected void onShow() {
        isShowMusicDialog=true;
        // Stop data goes out on every show, before the open broadcast, through whichever manager
        // onCreate set up.
        sendStopData();
        if (SystemStaticValue.isLoginRemoteMode && !isRemoteOpenView &&
                socketManager!=null && socketManager.getLongDistanceBean().getType()== 1){
            //音乐播放界面打开，长距离通讯，广播通知
            LongDistanceSendBean sendBean=LongDistanceSendBean.getInstance("CONTROL_DATA","MUSIC_OPEN");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
        }
        // The check keeps a second show from registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onShow();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean longDistanceEventBean){
        // A room-control message closes the dialog only when its content is exactly MUSIC_CLOSE; a
        // close-permission event closes it whatever its content.
        if (longDistanceEventBean.getEvent()== LongDistanceEvent.LongDistance_Room_Control) {
            if (longDistanceEventBean.getContent().contentEquals("MUSIC_CLOSE")) {
                dismiss();
            }
        }else if (longDistanceEventBean.getEvent()== LongDistanceEvent.LongDistance_Room_ClosePermission){
            dismiss();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus musicEventBus){
        if (musicEventBus.getMusicEvent()== MusicEventBus.MusicEvent.MusicStateChange) {
            // isIgnoreRemoteData follows the play state, so it is true while music plays, and
            // onDismiss resets it to false. The list is redrawn after every state change.
            SystemStaticValue.isIgnoreRemoteData=musicEventBus.isPlay();
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        musicManager= MusicManager.getInstance();
        musicManager.initMusicList(getContext());
        bleManager=BleManager.getInstance();
        if (SystemStaticValue.isRemoteMode){
            remoteManager= RemoteManager.getInstance();
        }else if (SystemStaticValue.isLoginRemoteMode){
            socketManager=LongDistanceSocketManager.getInstance();
        }
        adapter=new MusicListAdapter(musicManager.getPlayMusicList());
        binding.remoteMusicList.setAdapter(adapter);
        binding.remoteMusicList.setOnItemClickListener((parent, view, position, id) ->
        {
            // Tapping the row at the current play index toggles playback; any other row switches
            // to that index. Example: with play_id 2, tapping row 2 toggles and tapping row 0
            // selects track 0.
            if (position == musicManager.getPlay_id()){
                musicManager.setPlayToggle();
            }else {
                musicManager.setPlayIndex(position);
            }
        });
        binding.remoteMusicClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        isShowMusicDialog=false;
        // Teardown runs in this order: release the music manager, send stop data, clear the ignore
        // flag, broadcast MUSIC_CLOSE in long-distance mode with room type 1, then unregister
        // before the popup's own dismissal.
        musicManager.release();
        sendStopData();
        SystemStaticValue.isIgnoreRemoteData=false;
        if (SystemStaticValue.isLoginRemoteMode &&
                socketManager!=null && socketManager.getLongDistanceBean().getType()== 1){
            //音乐播放界面关闭，长距离通讯，广播通知
            LongDistanceSendBean sendBean=LongDistanceSendBean.getInstance("CONTROL_DATA","MUSIC_CLOSE");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    @Override
    protected void addInnerContent() {
        binding=RemoteDialogMusicBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        LayoutParams layoutParams= (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity= Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(),layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90 percent of screen width, e.g. a 1080 px screen gives 972.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    private void sendStopData(){
        // The bytes from sendStopScaleData go through RemoteManager as a string built by
        // ByteToString.getRemoteStr, or through the long-distance socket as raw bytes. If neither
        // mode has its manager set, the bytes are fetched but not sent.
        byte[] bytes= bleManager.sendStopScaleData();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes),true);
        }else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
            socketManager.sendDataToRoom(bytes);
        }
    }
}
