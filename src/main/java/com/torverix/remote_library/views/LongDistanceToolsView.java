/*
 * Provides the toolbar for the remote socket session. It adds permission and accept-control
 * buttons, and it blocks the music, list, custom and video actions according to the room state
 * held by the LongDistanceSocketManager singleton. Callers may set the two show flags before the
 * view is attached; onAttachedToWindow then looks up the buttons and overlays, applies the stored
 * flags and wires the click handlers. Afterwards, refreshPermissionState and
 * refreshAcceptControlState bring the buttons back in line with the manager's room-control and
 * accept-control state. The permission button can send a release message to the room and post a
 * close-permission event for other UI.
 */
package com.torverix.remote_library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.longdistance.bean.LongDistancePermissionBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.views.RemoteToolsView;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.torverix.remote_library.popup.PopupViewLongDistancePermissionsView;
import com.torverix.remote_library.touchview.PopupLongDistanceMultipleTouchView;
import com.torverix.remote_library.touchview.PopupLongDistanceSimpleTouchView;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程socket模式控制界面工具条
 */
public class LongDistanceToolsView extends RemoteToolsView {

    /**是否显示权限按钮*/
    private boolean isShowPermissions = false;
    /**是否显示接受控制按钮*/
    private boolean isShowAcceptControl = false;
    /**
     * Holds the singleton instance, so the type, permission and own-state values read here are the
     * same ones other users of the manager change.
     */
    public LongDistanceSocketManager socketManager = LongDistanceSocketManager.getInstance();

    public LongDistanceToolsView(@NonNull Context context) {
        super(context);
    }

    public LongDistanceToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongDistanceToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned only in onAttachedToWindow and null until then, which is why the setters check it
     * before touching the view.
     */
    private TextView acceptControlImg;
    /**
     * Stores the flag so onAttachedToWindow can apply it if the view is not attached yet. Once
     * attached, it shows or hides the button at once, and when showing it sets the selected look
     * from the manager's own accept-control flag.
     */
    public void setShowAcceptControl(boolean showAcceptControl) {
        isShowAcceptControl = showAcceptControl;
        if (acceptControlImg != null){
            acceptControlImg.setVisibility(showAcceptControl ? VISIBLE : GONE);
            if (isShowAcceptControl){
                acceptControlImg.setSelected(socketManager.getMyselfStateBean().isAcceptControl());
            }
        }
    }

    /**
     * Updates the selected look only while the button is visible, so a hidden or not-yet-attached
     * button is left as it is.
     */
    public void refreshAcceptControlState(){
        if (acceptControlImg != null && acceptControlImg.getVisibility() == VISIBLE){
            acceptControlImg.setSelected(socketManager.getMyselfStateBean().isAcceptControl());
        }
    }

    private TextView permissionImg;
    /**
     * 设置是否显示权限按钮
     */
    public void setShowPermissions(boolean isShow) {
        // Kept so that onAttachedToWindow shows the button when this is called before attach.
        isShowPermissions = isShow;
        if (permissionImg != null) {
            permissionImg.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void onTouchViewClick() {
        // Sends the stop-all command before opening a touch popup. Type 1 gets the simple touch
        // popup; any other type gets the multiple-touch popup.
        bleManager.sendStopAllBytes();
        if (socketManager.getLongDistanceBean().getType() == 1) {
            new XPopup.Builder(getContext()).hasShadowBg(true).isDestroyOnDismiss(false)
                    .asCustom(new PopupLongDistanceSimpleTouchView(getContext())).show();
        } else {
            new XPopup.Builder(getContext()).hasShadowBg(true).isDestroyOnDismiss(false)
                    .asCustom(new PopupLongDistanceMultipleTouchView(getContext())).show();
        }
    }

    @Override
    public void sendVideoInvite() {
        //视频、语音先发送一个socket的邀请事件给房间内其他用户
        Map mapParams = new HashMap();
        // Gson serializes this to {"eventName":"__invite"}. It is sent only while in remote login
        // mode; otherwise the call does nothing.
        mapParams.put("eventName", "__invite");
        if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
            socketManager.sendJsonDataToRoom(GsonUtils.toJson(mapParams));
        }
    }

    @Override
    public boolean isCanShowVideo() {
        // Outside remote login mode, video is always allowed. In that mode, having no room entry
        // returns false. A room with exactly one user shows the dfhwjr toast and returns false,
        // while two or more users return true.
        if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
            if (socketManager.getEnterBean() == null) {
                return false;
            }
            if (socketManager.getEnterBean().getRoomUsers().size() == 1){
                Toast.makeText(getContext(), getContext().getText(R.string.dfhwjr), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private View musicOverlay;
    private View listOverlay;

    @Override
    public void onMusicViewClick() {
        //类型2时，没有房间控制权限不能进入音乐界面
        if (socketManager.getLongDistanceBean().getType() == 2
                && !socketManager.isRoomController()) {
            return;
        }
        super.onMusicViewClick();
    }

    @Override
    public void onCustomViewClick() {
        //类型2时，没有房间控制权限不能进入自定义界面
        if (socketManager.getLongDistanceBean().getType() == 2
                && !socketManager.isRoomController()) {
            return;
        }
        super.onCustomViewClick();
    }

    @Override
    protected void onAttachedToWindow() {
        // The extra buttons and overlays are looked up here rather than in the constructors, and
        // then any show flags stored earlier are applied.
        super.onAttachedToWindow();
        permissionImg = findViewById(com.torverix.remote_library.R.id.permission_img);
        acceptControlImg = findViewById(com.torverix.remote_library.R.id.accept_img);
        musicOverlay = findViewById(com.torverix.remote_library.R.id.music_overlay_view);
        listOverlay = findViewById(com.torverix.remote_library.R.id.list_overlay_view);
        // These checks only switch the buttons on; when a flag is false, the visibility from the
        // layout stays unchanged.
        if (isShowPermissions) {
            permissionImg.setVisibility(VISIBLE);
        }
        if (isShowAcceptControl){
            acceptControlImg.setVisibility(VISIBLE);
            acceptControlImg.setSelected(socketManager.getMyselfStateBean().isAcceptControl());
        }
        acceptControlImg.setOnClickListener(v -> {
            // Toggles the accept-control flag in the manager's own state and mirrors it in the
            // selected look. When the new value is false, the stop-all command is also sent.
            socketManager.getMyselfStateBean().setAcceptControl(!socketManager.getMyselfStateBean().isAcceptControl());
            acceptControlImg.setSelected(socketManager.getMyselfStateBean().isAcceptControl());
            if (!acceptControlImg.isSelected()){
                bleManager.sendStopAllBytes();
            }
        });
        permissionImg.setOnClickListener(view -> {
            //权限按钮
            if (socketManager.getPermissionBean() == null) {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .isDestroyOnDismiss(false)
                        .autoFocusEditText(false)
                        .asCustom(new PopupViewLongDistancePermissionsView(getContext())).show();
            } else {
                //已有权限，确认后放弃控制
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm("",
                                StringUtils.getString(com.torverix.remote_library.R.string.nqdyljtz),
                                null, StringUtils.getString(com.garnetec.base_app_library.R.string.qr), () -> {
                                    // Checked again because the confirm action runs later than the
                                    // click, and the permission bean is read from the manager at
                                    // that time.
                                    if (socketManager.getPermissionBean() != null) {
                                        // Builds the release message from the held bean's target
                                        // user and name with time 0. It is wrapped as
                                        // PERMISSIONS_DATA and sent to the room before the local
                                        // state changes.
                                        LongDistancePermissionBean bean = new LongDistancePermissionBean();
                                        bean.setToUser(socketManager.getPermissionBean().getToUser());
                                        bean.setUserName(socketManager.getPermissionBean().getUserName());
                                        bean.setTime(0);
                                        LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("PERMISSIONS_DATA", GsonUtils.toJson(bean));
                                        socketManager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));

                                        //本地关闭自身获取的权限
                                        socketManager.setRoomController(true);
                                        // Runs after the release message is built, because that
                                        // message reads toUser and userName from the current
                                        // permission bean.
                                        socketManager.closeHousePermission();
                                        //发送事件给ui
                                        LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ClosePermission);
                                    }
                                }, null, false)
                        .show();
            }
        });

        //类型2且不是房主时，禁用掉部分按钮
        if (socketManager.getLongDistanceBean() != null && socketManager.getLongDistanceBean().getType() == 2
                && !socketManager.isHomeowner()) {
            // Applies only for type 2 when this user is not the homeowner. Music, list and video
            // are disabled and both overlays are shown; refreshPermissionState reverses this once
            // room control is held.
            musicImg.setEnabled(false);
            musicOverlay.setVisibility(VISIBLE);
            listImg.setEnabled(false);
            listOverlay.setVisibility(VISIBLE);
            videoImg.setEnabled(false);
        }
    }

    /**
     * Acts only for type 2; for other types, or when there is no long-distance bean, the buttons
     * are left untouched.
     */
    public void refreshPermissionState() {
        if (socketManager.getLongDistanceBean() != null && socketManager.getLongDistanceBean().getType() == 2){
            // With room control, music, list and video are enabled, both overlays are hidden, and
            // the accept-control button is hidden.
            if (socketManager.isRoomController()) {
                musicImg.setEnabled(true);
                musicOverlay.setVisibility(GONE);
                listImg.setEnabled(true);
                listOverlay.setVisibility(GONE);
                videoImg.setEnabled(true);
                setShowAcceptControl(false);
            }else {
                // Without control, the same buttons are disabled. The accept-control button is
                // shown only for a non-homeowner, so a homeowner's button keeps its current
                // visibility.
                musicImg.setEnabled(false);
                musicOverlay.setVisibility(VISIBLE);
                listImg.setEnabled(false);
                listOverlay.setVisibility(VISIBLE);
                videoImg.setEnabled(false);
                if (!socketManager.isHomeowner()) {
                    setShowAcceptControl(true);
                }
            }
        }
    }
}
