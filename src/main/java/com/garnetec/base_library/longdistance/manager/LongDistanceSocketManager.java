/*
 * Keeps one WebSocket session to a remote room and links that room, the local Bluetooth device and
 * the UI. openConnectSocket builds the connection URL and opens the socket. The listener then
 * starts a periodic ping, parses every binary frame as JSON and dispatches it by key. Each handler
 * updates shared room state (members' device data, chat list, control grant, follow settings) and
 * announces the change through LongDistanceEventBean or EventBus. The outgoing helpers wrap
 * payloads in the same keyed JSON and send them as binary frames, and do nothing until a socket
 * exists. A guest can be given control for a counted-down number of seconds, after which control
 * falls back to the homeowner.
 */
package com.garnetec.base_library.longdistance.manager;

import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceChatBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceDeviceInfoBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceEnterBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceFollowStateBean;
import com.garnetec.base_library.longdistance.bean.LongDistancePermissionBean;
import com.garnetec.base_library.longdistance.bean.LongDistancePingBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceReceiveBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceUserInfoBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.notifaction.NotificationHelper;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.bean.MsgBean;
import com.garnetec.network.bean.IUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton obtained through getInstance; all state lives in this one object and
 * persists across connections until resetLongDistanceData clears it when the socket closes.
 */
public class LongDistanceSocketManager {
    private static LongDistanceSocketManager instance;
    /**
     * 是否已经删除房间
     */
    private boolean isRoomHasDelete = false;
    /**
     * Device info of room members, keyed by the keys of the ROOM_DATAS payload; a LEAVE removes
     * the entry whose key equals the leaving user's id.
     */
    private final HashMap<String, LongDistanceDeviceInfoBean> roomDataMap = new HashMap<>();
    /**
     * Received chat messages in arrival order; cleared only when the socket closes.
     */
    private final ArrayList<MsgBean> msgBeans = new ArrayList<>();
    private WebSocket webSocket;
    private boolean isOpenConnect;
    private LongDistanceEnterBean enterBean;
    /**
     * Non-null only while the ping task is scheduled, which lets startPingTimer skip creating a
     * second timer.
     */
    private Timer pingTimer;
    private LongDistancePermissionBean permissionBean;
    private LongDistanceFollowStateBean followStateBean = new LongDistanceFollowStateBean();
    /**
     * Gates incoming SEND_DATA: bytes reach the Bluetooth queue only while its isAcceptControl()
     * is true.
     */
    private LongDistanceFollowStateBean myselfStateBean = new LongDistanceFollowStateBean();
    private LongDistanceBean longDistanceBean;
    private boolean isHomeowner;
    private final IUser iUser = IUser.getInstance();
    /**
     * Remaining milliseconds of the current control grant, counted down in 1000 ms steps by
     * permissionRunnable.
     */
    private long permissionTimer = 0;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that first builds
     * this singleton, and the countdown runs there.
     */
    private final Handler permissionHandler = new Handler();
    private final Runnable permissionRunnable = new Runnable() {
        @Override
        public void run() {
            // With a 3-second grant the timer starts at 3000. After 1 s it is 2000 and after 2 s
            // it is 1000, and each step fires TimeChange and reposts. After 3 s it is 0, so
            // control returns to the homeowner and ClosePermission is sent with true.
            permissionTimer -= 1000;
            if (permissionTimer >= 1000) {
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Permission_TimeChange);
                permissionHandler.postDelayed(permissionRunnable, 1000);
            } else {
                isRoomController = isHomeowner;
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ClosePermission, true);
            }
        }
    };
    private OnLongDistanceTouchValueChangeListener touchValueChangeListener;
    /**
     * OkHttp calls these callbacks on its own background thread.
     */
    private final WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            isOpenConnect = true;
            // isLoginRemoteMode mirrors the connection: it is set true on open and false on
            // closing, close and failure.
            SystemStaticValue.isLoginRemoteMode = true;
            LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Open_Success);
            startPingTimer();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            isOpenConnect = false;
            SystemStaticValue.isLoginRemoteMode = false;
            // Stops the app-level ping and any running control countdown as soon as the peer
            // starts closing, before onClosed clears the room data.
            stopPingTimer();
            permissionHandler.removeCallbacks(permissionRunnable);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            isOpenConnect = false;
            SystemStaticValue.isLoginRemoteMode = false;
            // Listeners get the close code and reason first; then the room map, grant, follow
            // states and chat list are dropped.
            LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Disconnect, code, reason);
            resetLongDistanceData();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            SystemStaticValue.isLoginRemoteMode = false;
            isOpenConnect = false;
            // Unlike onClosed, this path does not call resetLongDistanceData, so room state stays
            // until a later close.
            LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_State_Failure);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Text frames are not processed; the room protocol is handled only in binary frames.
            super.onMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Every binary frame is UTF-8 JSON with a key naming the message type and a payload
            // string, which is often itself JSON.
            LongDistanceReceiveBean receiveBean = GsonUtils.fromJson(bytes.utf8(), LongDistanceReceiveBean.class);
            if (receiveBean.getKey().contentEquals("PONG")) {
                // 心跳回应，无需处理
            } else if (receiveBean.getKey().contentEquals("SEND_DATA")) {
                // The payload is decimal byte values joined by dashes, so "1-4-0-0-0-200" becomes
                // six bytes; values over 127 wrap on the cast, so 200 is stored as -56.
                String[] split = receiveBean.getPayload().split("-");
                byte[] sendData = new byte[split.length];
                try {
                    for (int i = 0; i < split.length; i++) {
                        sendData[i] = (byte) Integer.valueOf(split[i]).intValue();
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric part drops the whole frame rather than queuing a partial
                    // command.
                    return;
                }
                // At least two bytes are needed because the second byte selects the branch below.
                if (sendData.length < 2) {
                    return;
                }
                // When the second byte is 4, the sixth byte, if present, is also reported to the
                // touch listener as an unsigned 0–255 value; in the example above -56 & 0xff gives
                // back 200.
                if (sendData[1] == 4) {
                    // In both branches the bytes reach the Bluetooth send queue only if this user
                    // has accepted control.
                    if (myselfStateBean.isAcceptControl()) {
                        bleManager.addSendDataArrayList(sendData);
                    }
                    if (touchValueChangeListener != null && sendData.length > 5) {
                        touchValueChangeListener.onValueChange(sendData[5] & 0xff);
                    }
                } else {
                    if (myselfStateBean.isAcceptControl()) {
                        bleManager.addSendDataArrayList(sendData);
                    }
                }
                // Only 6-byte frames, or 7-byte frames whose last byte is not 0xaa, are also
                // posted as RemoteData; a 7-byte frame ending in 0xaa, or a frame of any other
                // length, is not.
                if (sendData.length == 6 || (sendData.length == 7 && (sendData[6] & 0xff) != 0xaa)) {
                    EventBus.getDefault().post(new RemoteData(sendData));
                }
            } else if (receiveBean.getKey().contentEquals("ENTER")) {
                // enterBean is overwritten by each ENTER and LEAVE, so it always describes the
                // latest member change.
                enterBean = GsonUtils.fromJson(receiveBean.getPayload(), LongDistanceEnterBean.class);
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_Join);
                // A join by this user raises no notification. Other users' joins notify only when
                // message mode is on, naming the joiner if they appear in usersInfo and otherwise
                // using a generic text.
                if (!enterBean.getUser().contentEquals(myselfUserId)) {
                    if (enterBean.getUsersInfo() != null) {
                        if (SystemStaticValue.isOpen_Message_Mode) {
                            LongDistanceUserInfoBean userInfoBean = null;
                            for (LongDistanceUserInfoBean longDistanceUserInfoBean : enterBean.getUsersInfo()) {
                                if (longDistanceUserInfoBean.getUserId().contentEquals(enterBean.getUser())) {
                                    userInfoBean = longDistanceUserInfoBean;
                                    break;
                                }
                            }
                            if (userInfoBean != null) {
                                // The "xxx" placeholder in the string resource is replaced with
                                // the joiner's user name.
                                String text = StringUtils.getString(R.string.ndblyjjfj_2).replace("xxx", userInfoBean.getUserName());
                                NotificationHelper.showNotification(ActivityUtils.getTopActivity(),
                                        StringUtils.getString(R.string.app_name), text);
                            } else {
                                NotificationHelper.showNotification(ActivityUtils.getTopActivity(),
                                        StringUtils.getString(R.string.app_name), StringUtils.getString(R.string.ndbljjrfj));
                            }
                        }
                    } else {
                        if (SystemStaticValue.isOpen_Message_Mode) {
                            NotificationHelper.showNotification(ActivityUtils.getTopActivity(),
                                    StringUtils.getString(R.string.app_name), StringUtils.getString(R.string.ndbljjrfj));
                        }
                    }
                }
                // A homeowner with an active grant re-sends it to the newcomer with the seconds
                // still left, so the newcomer sees the same countdown; 7500 ms remaining is sent
                // as 7.
                if (permissionBean != null && isHomeowner) {
                    LongDistancePermissionBean newPermissionBean = new LongDistancePermissionBean();
                    newPermissionBean.setToUser(permissionBean.getToUser());
                    newPermissionBean.setTime((int) (permissionTimer / 1000));
                    newPermissionBean.setUserName(permissionBean.getUserName());
                    LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("PERMISSIONS_DATA",
                            GsonUtils.toJson(newPermissionBean), enterBean.getUser());
                    sendStringDataToRoom(GsonUtils.toJson(sendBean));
                }
            } else if (receiveBean.getKey().contentEquals("ROOM_DATAS")) {
                // The payload is a JSON object whose values are JSON strings, each parsed into
                // device info. Entries are merged into roomDataMap, so keys missing from this
                // message keep their old data.
                HashMap<String, String> hashMap = GsonUtils.fromJson(receiveBean.getPayload(), HashMap.class);
                Set<String> strings = hashMap.keySet();
                for (String string : strings) {
                    LongDistanceDeviceInfoBean infoBean = GsonUtils.fromJson(hashMap.get(string), LongDistanceDeviceInfoBean.class);
                    roomDataMap.put(string, infoBean);
                }
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_RoomData);
            }
            // This is a second chain that is checked after the first one, but each key matches at
            // most one branch across both chains.
            if (receiveBean.getKey().contentEquals("LEAVE")) {
                // Once REMOVE_ROOM has been seen, LEAVE messages no longer update enterBean or
                // roomDataMap.
                if (isRoomHasDelete) {
                    return;
                }
                enterBean = GsonUtils.fromJson(receiveBean.getPayload(), LongDistanceEnterBean.class);
                roomDataMap.remove(enterBean.getUser());
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_Level);
            } else if (receiveBean.getKey().contentEquals("FEEDBACK_DATA")) {
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_Feedback, receiveBean.getPayload());
            } else if (receiveBean.getKey().contentEquals("CHAT_DATA")) {
                LongDistanceChatBean chatBean = GsonUtils.fromJson(receiveBean.getPayload(), LongDistanceChatBean.class);
                MsgBean msgBean = new MsgBean(MsgBean.MsgType.CHAT_RECEIVE, chatBean.getContent());
                // The message is stored in msgBeans and also posted on EventBus.
                msgBeans.add(msgBean);
                EventBus.getDefault().post(msgBean);
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ChatData);
            } else if (receiveBean.getKey().contentEquals("JSON_DATA")) {
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_JsonData, receiveBean.getPayload());
            } else if (receiveBean.getKey().contentEquals("CONTROL_DATA")) {
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_Control, receiveBean.getPayload());
            } else if (receiveBean.getKey().contentEquals("PERMISSIONS_DATA")) {
                // A time of 0 ends the grant at once. Any other value starts a countdown of that
                // many seconds, and gives control to this user only if the grant names them as
                // toUser.
                permissionBean = GsonUtils.fromJson(receiveBean.getPayload(), LongDistancePermissionBean.class);
                if (permissionBean.getTime() == 0) {
                    closeHousePermission();
                    LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ClosePermission, false);
                } else {
                    startHousePermission(permissionBean.getToUser().contentEquals(myselfUserId), permissionBean.getTime());
                    LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_OpenPermission);
                }
            } else if (receiveBean.getKey().contentEquals("CONTROL_SETTING")) {
                followStateBean = GsonUtils.fromJson(receiveBean.getPayload(), LongDistanceFollowStateBean.class);
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_SettingChange);
            } else if (receiveBean.getKey().contentEquals("REMOVE_ROOM")) {
                // The flag stays set until the next openConnectSocket; a homeowner gets no
                // HasRemove event.
                isRoomHasDelete = true;
                if (!isHomeowner()) {
                    LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_HasRemove, longDistanceBean);
                }
            } else if (receiveBean.getKey().contentEquals("KICK")) {
                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_HasKick);
            }
        }
    };
    /**
     * Declared after the listener, but only read inside its callbacks, which run after
     * construction, so the field is already set by then.
     */
    private final BleManager bleManager = BleManager.getInstance();
    /**
     * True when this user may control the device; it equals isHomeowner except while a control
     * grant is running.
     */
    private boolean isRoomController;
    private String myselfUserId;

    private LongDistanceSocketManager() {}

    /**
     * 清除远程数据
     */
    private void resetLongDistanceData() {
        // Runs only from onClosed; isHomeowner, longDistanceBean and enterBean are kept.
        roomDataMap.clear();
        permissionBean = null;
        followStateBean = new LongDistanceFollowStateBean();
        myselfStateBean = new LongDistanceFollowStateBean();
        msgBeans.clear();
    }

    public void resetFollowState() {
        // Resets both follow states without touching room data, the grant or chat.
        followStateBean = new LongDistanceFollowStateBean();
        myselfStateBean = new LongDistanceFollowStateBean();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized LongDistanceSocketManager getInstance() {
        if (instance == null) {
            instance = new LongDistanceSocketManager();
        }
        return instance;
    }

    public boolean isRoomController() {
        return isRoomController;
    }

    public void setRoomController(boolean roomController) {
        isRoomController = roomController;
    }

    public void setPermissionBean(LongDistancePermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public LongDistancePermissionBean getPermissionBean() {
        return permissionBean;
    }

    public LongDistanceFollowStateBean getMyselfStateBean() {
        return myselfStateBean;
    }

    public LongDistanceFollowStateBean getFollowStateBean() {
        return followStateBean;
    }

    public boolean isHomeowner() {
        return isHomeowner;
    }

    public boolean isOpenConnect() {
        return isOpenConnect;
    }

    public LongDistanceEnterBean getEnterBean() {
        return enterBean;
    }

    /**
     * Returns the live map, not a copy, and getMsgBeans does the same with the list: callers see
     * later socket updates, and any change they make alters this manager's state.
     */
    public HashMap<String, LongDistanceDeviceInfoBean> getRoomDataMap() {
        return roomDataMap;
    }

    public ArrayList<MsgBean> getMsgBeans() {
        return msgBeans;
    }

    public LongDistanceBean getLongDistanceBean() {
        return longDistanceBean;
    }

    public String getRoomControllerNameStr() {
        // Picks the controller's name: the grant holder's name while a grant exists, otherwise
        // this user's nickname if homeowner, otherwise the room creator from longDistanceBean,
        // which openConnectSocket must have set.
        String nick = "null";
        if (permissionBean != null) {
            nick = permissionBean.getUserName();
        } else {
            if (isHomeowner) {
                nick = iUser.getUserInfo().getNickname();
            } else {
                nick = longDistanceBean.getCreatorStr();
            }
        }
        return nick;
    }

    public void openConnectSocket(LongDistanceBean longDistanceBean, boolean isHomeowner) {
        // Must run first, because every send method does nothing while webSocket is null. It
        // resets per-room flags, then builds the URL from the user id and room number on the base
        // URL chosen by the app mode flags.
        this.longDistanceBean = longDistanceBean;
        this.isHomeowner = isHomeowner;
        isRoomController = isHomeowner;
        isRoomHasDelete = false;
        myselfUserId = iUser.getUserInfo().getId();
        String url = "";
        if (SystemStaticValue.isSvakomMode) {
            url = LongDistanceUrlManager.BaseRemoteURL + "u=" + myselfUserId + "&r=" + longDistanceBean.getNumbering();
        } else if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            url = LongDistanceUrlManager.BeYourLover_BaseRemoteURL + "u=" + myselfUserId + "&r=" + longDistanceBean.getNumbering();
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        // OkHttp's protocol ping every 20 s runs alongside the app-level PING message that
        // startPingTimer sends every 10 s.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .pingInterval(20, TimeUnit.SECONDS)
        .build();
        // Connecting is asynchronous; the result arrives in webSocketListener, which starts the
        // ping timer on open.
        webSocket = okHttpClient.newWebSocket(request, webSocketListener);
    }

    public void startPingTimer() {
        // Called from onOpen; the null check stops repeated opens from stacking timers. The first
        // PING goes out 10 s after start and then every 10 s.
        if (pingTimer == null) {
            pingTimer = new Timer();
            pingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LongDistancePingBean pingBean = LongDistancePingBean.getInstance();
                    sendStringDataToRoom(GsonUtils.toJson(pingBean));
                }
            }, 10000, 10000);
        }
    }

    public String getMyselfUserId() {
        return myselfUserId;
    }

    private void stopPingTimer() {
        if (pingTimer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and startPingTimer
            // builds a new one.
            pingTimer.cancel();
            pingTimer = null;
        }
    }

    public long getPermissionTimer() {
        return permissionTimer;
    }

    public void closeHousePermission() {
        // Removing pending callbacks first keeps a running countdown from firing again after the
        // grant is closed.
        permissionHandler.removeCallbacks(permissionRunnable);
        permissionTimer = 0;
        isRoomController = isHomeowner;
    }

    public void startHousePermission(boolean isMyself, int permissionTime) {
        // Cancels any earlier countdown before starting, so a new grant replaces the old one
        // rather than running beside it; permissionTime is in seconds.
        permissionHandler.removeCallbacks(permissionRunnable);
        this.isRoomController = isMyself;
        // Multiplying by a long keeps large second counts from overflowing int.
        permissionTimer = permissionTime * 1000L;
        permissionHandler.postDelayed(permissionRunnable, 1000);
    }

    public void setTouchValueChangeListener(OnLongDistanceTouchValueChangeListener touchValueChangeListener) {
        this.touchValueChangeListener = touchValueChangeListener;
    }

    /**
     * 发送蓝牙数据
     */
    public void sendDataToRoom(byte[] data) {
        if (webSocket != null) {
            // ByteToString.getRemoteStr turns the bytes into the payload string, which is sent
            // under SEND_DATA, the key whose payload onMessage decodes back into bytes.
            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("SEND_DATA", ByteToString.getRemoteStr(data));
            webSocket.send(ByteString.of(GsonUtils.toJson(sendBean).getBytes()));
        }
    }

    /**
     * 发送Json对应
     */
    public void sendJsonDataToRoom(String jsonStr) {
        if (webSocket != null) {
            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("JSON_DATA", jsonStr);
            webSocket.send(ByteString.of(GsonUtils.toJson(sendBean).getBytes()));
        }
    }

    /**
     * 发送字符串数据
     */
    public void sendStringDataToRoom(String data) {
        if (webSocket != null) {
            // Sends the data unchanged as a binary frame; callers must already have wrapped it in
            // the keyed JSON envelope, as the ping task and the ENTER handler do.
            webSocket.send(ByteString.of(data.getBytes()));
        }
    }

    public void sendChatDataToRoom(String data) {
        if (webSocket != null) {
            IUser iUser = IUser.getInstance();
            LongDistanceChatBean chatBean = new LongDistanceChatBean();
            chatBean.setContent(data);
            chatBean.setType(1);
            chatBean.setUserID(iUser.getUserInfo().getId());
            chatBean.setUserAvatar(iUser.getUserInfo().getPhoto());
            chatBean.setUserName(iUser.getUserInfo().getNickname());
            // The chat bean is serialized to JSON and nested as a string in the envelope, matching
            // how CHAT_DATA payloads are parsed on receipt.
            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("CHAT_DATA", GsonUtils.toJson(chatBean));
            webSocket.send(ByteString.of(GsonUtils.toJson(sendBean).getBytes()));
        }
    }

    public void sendEmojiDataToRoom(String data) {
        if (webSocket != null) {
            // Emoji data goes out under FEEDBACK_DATA, which receivers pass on unparsed as a
            // Room_Feedback event.
            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("FEEDBACK_DATA", data);
            webSocket.send(ByteString.of(GsonUtils.toJson(sendBean).getBytes()));
        }
    }

    public void close() {
        if (webSocket != null) {
            // Code 1000 is a normal closure; cleanup happens later in onClosing and onClosed, not
            // here.
            webSocket.close(1000, "");
        }
    }
}
