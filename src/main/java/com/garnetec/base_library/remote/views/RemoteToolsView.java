/*
 * Provides the remote-mode control bar, whose four buttons stop the toy and open touch, music or
 * custom popups, or start a video call. Each constructor takes the BleManager singleton, and the
 * RemoteManager is fetched when remote mode is on. The child buttons are looked up and wired in
 * onAttachedToWindow, so the stored visibility flags take effect there even when the setters ran
 * earlier. The touch, music and custom clicks first send a stop-all over BLE, the socket event bus
 * and the remote room, and then open their popup. The video click checks the room size and the
 * camera and microphone permissions, then starts WebRTC and VideoActivity.
 */
package com.garnetec.base_library.remote.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.remote.RemoteActivity;
import com.garnetec.base_library.remote.dialog.RemoteCustomDialog;
import com.garnetec.base_library.remote.dialog.RemoteMusicDialog;
import com.garnetec.base_library.remote.dialog.RemoteTouchDialog;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.remote.video.VideoActivity;
import com.garnetec.base_library.remote.video.WebRTCManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//远程体感
public class RemoteToolsView extends LinearLayout {

    /**
     * These stay null until onAttachedToWindow finds them, which is why the visibility setters
     * check each one for null.
     */
    public TextView touchImg;
    public TextView videoImg;
    public TextView musicImg;
    public TextView listImg;

    public final BleManager bleManager;

    /**
     * Request codes passed to requestPermissions, so a permission result can be matched to the
     * music or the video button.
     */
    public static final int Music_Permission_Code = 103;
    public static final int Video_Permission_Code = 104;

    /**
     * These remember the requested visibility so that setter calls made before attach are applied
     * once the buttons are looked up.
     */
    private boolean isShowVibrate = true;
    private boolean isShowVideo = true;
    /**
     * Cached manager; it stays null when remote mode was off at construction, until
     * obtainRemoteManager fetches it.
     */
    private RemoteManager remoteManager;

    public RemoteToolsView(Context context) {
        super(context);
        bleManager = BleManager.getInstance();
        initView();
    }

    public RemoteToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bleManager = BleManager.getInstance();
        initView();
    }

    public RemoteToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bleManager = BleManager.getInstance();
        initView();
    }

    public void initView() {
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        }
    }

    /**
     * Lazily fetches the manager for the case where remote mode was switched on after
     * construction; it returns null while SystemStaticValue.isRemoteMode is false.
     */
    private RemoteManager obtainRemoteManager() {
        if (remoteManager == null && SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        }
        return remoteManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ids must resolve among this view's children by attach time; a missing one gives
        // null, and the setVisibility or listener call on it then throws.
        touchImg = findViewById(R.id.touch_img);
        videoImg = findViewById(R.id.video_img);
        musicImg = findViewById(R.id.music_img);
        listImg = findViewById(R.id.list_img);

        if (!isShowVideo) {
            videoImg.setVisibility(GONE);
        }
        if (!isShowVibrate) {
            // Hidden vibrate buttons are made INVISIBLE here, so they keep their space in the
            // layout, while setShowVibrate uses GONE.
            touchImg.setVisibility(INVISIBLE);
            musicImg.setVisibility(INVISIBLE);
            listImg.setVisibility(INVISIBLE);
        }

        touchImg.setOnClickListener(view -> onTouchViewClick());
        musicImg.setOnClickListener(view -> onMusicViewClick());
        listImg.setOnClickListener(view -> onCustomViewClick());
        videoImg.setOnClickListener(view -> onVideoViewClick());
    }


    /**
     * Stop sequence shared by the touch, music and custom buttons: BLE stop bytes only when
     * connected, then a stop event on the socket bus, then in remote mode the JSON
     * {"eventName":"EVENT_REMOTE_STOP_ALL"} sent to the room. The popup opens only after all
     * three.
     */
    public void onCustomViewClick() {
        if (bleManager.isBleConnected()) {
            bleManager.sendStopAllBytes();
        }
        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
        RemoteManager remoteManager = obtainRemoteManager();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            Map eventData = new HashMap();
            eventData.put("eventName", "EVENT_REMOTE_STOP_ALL");
            String eventDataStr = new JSONObject(eventData).toString();
            remoteManager.sendJsonDataToRoom(eventDataStr);
        }
        showCustomDialog();
    }

    public void showCustomDialog() {
        // The popup is destroyed on dismiss, so each click builds a new RemoteCustomDialog.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteCustomDialog(getContext()))
                .show();
    }

    /**
     * Same stop sequence as onCustomViewClick, followed by the touch popup.
     */
    public void onTouchViewClick() {
        if (bleManager.isBleConnected()) {
            bleManager.sendStopAllBytes();
        }
        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
        RemoteManager remoteManager = obtainRemoteManager();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            Map eventData = new HashMap();
            eventData.put("eventName", "EVENT_REMOTE_STOP_ALL");
            String eventDataStr = new JSONObject(eventData).toString();
            remoteManager.sendJsonDataToRoom(eventDataStr);
        }
        showTouchDialog();
    }

    public void showTouchDialog() {
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteTouchDialog(getContext()))
                .show();
    }

    public void showMusicDialog() {
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new RemoteMusicDialog(getContext()))
                .show();
    }

    /**
     * Same stop sequence as onCustomViewClick, but the music popup opens only if the audio read
     * permission is already granted.
     */
    public void onMusicViewClick() {
        if (bleManager.isBleConnected()) {
            bleManager.sendStopAllBytes();
        }
        SocketEventBus.sendSocketEvent(SocketEvent.SocketEvent_SendStopAll);
        RemoteManager remoteManager = obtainRemoteManager();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            Map eventData = new HashMap();
            eventData.put("eventName", "EVENT_REMOTE_STOP_ALL");
            String eventDataStr = new JSONObject(eventData).toString();
            remoteManager.sendJsonDataToRoom(eventDataStr);
        }
        // On API 33 and above the check is READ_MEDIA_AUDIO; below it, READ_EXTERNAL_STORAGE. In
        // both cases a missing grant means this click only requests the permission and does not
        // open the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                showMusicDialog();
            } else {
                // The cast requires the hosting context to be an Activity, and the hint popup
                // below further requires an AppCompatActivity.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_MEDIA_AUDIO}, Music_Permission_Code);
                // The media-permission explanation popup is shown alongside the system request
                // only when SystemTools.isZh() returns true.
                if (SystemTools.isZh()) {
                    PermissionHintPopup.ShowPermissionHintPopup((AppCompatActivity) getContext(), "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表.");
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showMusicDialog();
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Music_Permission_Code);
                if (SystemTools.isZh()) {
                    PermissionHintPopup.ShowPermissionHintPopup((AppCompatActivity) getContext(), "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表.");
                }
            }
        }
    }

    /**
     * Unlike the other buttons, this one sends no stop-all before acting.
     */
    public void onVideoViewClick() {
        if (!isCanShowVideo()) {
            return;
        }
        // Both camera and microphone must be granted; if either is missing, both are requested
        // together under Video_Permission_Code.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            // When no call is active, WebRTC is initialised, the invite is sent and VideoActivity
            // opens. When a call is already active, VideoActivity is reopened only if the host is
            // RemoteActivity, after clearing and hiding its remoteLayout; any other host does
            // nothing.
            if (!webRTCManager.isCurrVideoing()) {
                webRTCManager.init(SystemStaticValue.baseApplication);
                sendVideoInvite();
                Intent intent = new Intent(getContext(), VideoActivity.class);
                getContext().startActivity(intent);
            } else {
                Context context = getContext();
                if (context instanceof RemoteActivity) {
                    RemoteActivity remoteActivity = (RemoteActivity) context;
                    remoteActivity.getBinding().remoteLayout.removeAllViews();
                    remoteActivity.getBinding().remoteLayout.setVisibility(GONE);
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    getContext().startActivity(intent);
                }
            }
        } else {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, Video_Permission_Code);
            if (SystemTools.isZh()) {
                PermissionHintPopup.ShowPermissionHintPopup((AppCompatActivity) getContext(), "摄像头、麦克风权限说明", "视频通话需要使用摄像头和麦克风功能以显示视频和通话，需要获取摄像头、麦克风权限使功能正常运行");
            }

        }
    }

    /**
     * Sends {"eventName":"__invite"} to the room, serialised with Gson. Nothing is sent outside
     * remote mode or when no manager is available.
     */
    public void sendVideoInvite() {
        RemoteManager remoteManager = obtainRemoteManager();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            Map eventData = new HashMap();
            eventData.put("eventName","__invite");
            if (SystemStaticValue.isRemoteMode) {
                remoteManager.sendJsonDataToRoom(GsonUtils.toJson(eventData));
            }
        }
    }

    /**
     * Before attach this only stores the flag, which onAttachedToWindow applies later.
     */
    public void setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
        if (videoImg != null) {
            videoImg.setVisibility(showVideo? VISIBLE:GONE);
        }
    }

    public void setShowVibrate(boolean showVibrate) {
        isShowVibrate = showVibrate;
        if (touchImg != null) {
            touchImg.setVisibility(showVibrate? VISIBLE:GONE);
        }
        if (musicImg != null) {
            musicImg.setVisibility(showVibrate? VISIBLE:GONE);
        }
        if (listImg != null) {
            listImg.setVisibility(showVibrate? VISIBLE:GONE);
        }
    }

    /**
     * Room-size gate, applied only in remote mode with a cached manager. For example, getRoomNum()
     * of 3 shows the spfjym toast and returns false, 1 shows the dfhwjr toast and returns false,
     * while 2 or 0 returns true. It reads the field directly, so a manager not yet fetched skips
     * the check.
     */
    public boolean isCanShowVideo(){
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            if (remoteManager.getRoomNum() > 2) {
                Toast.makeText(getContext(),getContext().getText(com.garnetec.base_app_library.R.string.spfjym),Toast.LENGTH_SHORT).show();
                return false;
            }else if (remoteManager.getRoomNum() == 1) {
                Toast.makeText(getContext(),getContext().getText(com.garnetec.base_app_library.R.string.dfhwjr),Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
