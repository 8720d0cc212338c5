/*
 * Drives one toggle button for an extended mode and keeps it in step across the local UI, the BLE
 * link and a remote room. Turning it on queues a BLE payload, tells the room by JSON in remote
 * mode and posts OpenExtendedEvent. Turning it off either sends a stop command or posts
 * CloseExtendedEvent, depending on the two injected AutoV2ModeView instances. Device frames and
 * room JSON messages set the button's state, permission events enable it or cover it, and the
 * latest device frame seen in remote mode is replayed to the room when someone joins.
 */
package com.garnetec.base_library.auto.modes.samneo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.samneo2.bean.SamNeo2EventBus;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.v2.AutoV2ModeView;
import com.garnetec.base_library.databinding.AutoModeExtendedBinding;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedView extends BaseModeView {
    /**
     * Values of the "eventName" key in JSON room messages; the receiver checks for the open name
     * and treats any other name as close.
     */
    public static final String EVENT_NAME_OPEN_RELAX_MODEL = "openRelaxMode";
    public static final String EVENT_NAME_CLOSE_RELAX_MODEL = "closeRelaxMode";


    /**
     * Set through setters, not the constructor; turning the button off calls getStopIndex on both,
     * so both must be set before that can happen.
     */
    private AutoV2ModeView samNeo2Suck;
    private AutoV2ModeView samNeo2Vibrate;

    /**
     * When another mode is picked, the extended button is only deselected locally, with nothing
     * sent to the device or the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SamNeo2EventBus event) {
        if (event.getEvent() == SamNeo2EventBus.SamNeo2Event.ModeSelectEvent) {
            if (binding.extendedBtn.isSelected()) {
                binding.extendedBtn.setSelected(false);
            }
        }
    }

    /**
     * On open permission, only the room controller gets the button enabled, and everyone else gets
     * it disabled under the overlay. On close permission, non-controllers are locked out. A
     * controller is unlocked only if it is also the homeowner, and otherwise keeps its current
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean event) {
        if (event.getEvent() == LongDistanceEvent.LongDistance_Room_OpenPermission) {
            //远程控制打开
            if (socketManager.isRoomController()) {
                binding.extendedBtn.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            } else {
                binding.extendedBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            }
        } else if (event.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission) {
            //远程控制关闭
            if (!socketManager.isRoomController()) {
                binding.extendedBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            } else {
                if (socketManager.isHomeowner()) {
                    binding.extendedBtn.setEnabled(true);
                    binding.overlayView.setVisibility(View.GONE);
                }
            }
        }
    }

    private final AutoModeExtendedBinding binding;
    public ExtendedView(Context context) {
        super(context);
        binding = AutoModeExtendedBinding.inflate(LayoutInflater.from(context));
        // Full width and content height, set before addView so the root does not take the default
        // layout params.
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(binding.getRoot());
    }

    public void setSamNeo2Suck(AutoV2ModeView samNeo2Suck) {
        this.samNeo2Suck = samNeo2Suck;
    }

    public void setSamNeo2Vibrate(AutoV2ModeView samNeo2Vibrate) {
        this.samNeo2Vibrate = samNeo2Vibrate;
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // The state is flipped first, so the check on the next line reads the new state.
        binding.extendedBtn.setOnClickListener(v -> {
            binding.extendedBtn.setSelected(!binding.extendedBtn.isSelected());
            if (binding.extendedBtn.isSelected()) {
                byte[] front_content = new byte[]{};
                bleManager.addSendDataArrayList(front_content);

                // Opening is announced only under isRemoteMode, while closing below is also
                // announced under isLoginRemoteMode.
                if (SystemStaticValue.isRemoteMode) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventName", EVENT_NAME_OPEN_RELAX_MODEL);
                    sendJsonDataToRoom(new JSONObject(map).toString());
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                }
                EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent));
            } else {
                // If both other modes report stop index 0, a full stop is sent to the device.
                // Otherwise only CloseExtendedEvent is posted and no stop is sent.
                if (samNeo2Suck.getStopIndex() == 0 && samNeo2Vibrate.getStopIndex() == 0) {
                    //发送关机指令
                    bleManager.sendStopModeData();
                } else {
                    EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.CloseExtendedEvent));
                }

                if (SystemStaticValue.isRemoteMode || SystemStaticValue.isLoginRemoteMode) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventName", EVENT_NAME_CLOSE_RELAX_MODEL);
                    sendJsonDataToRoom(new JSONObject(map).toString());
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                }
            }
        });

    }

    /**
     * Unlike the bus handler, it checks neither length nor byte 0 and reads index 3, so it needs
     * at least four bytes. It never messages the room, and a stop frame posts no event.
     */
    @Override
    public void setRemoteData(byte[] receiveByte) {
        if ((0xff & receiveByte[1]) == 0xfe && receiveByte[2] == 0x12) {
            if (receiveByte[3] == 0) {
                //停止
                binding.extendedBtn.setSelected(false);
            } else {
                binding.extendedBtn.setSelected(true);
                EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent));
            }
        }
    }

    /**
     * Null until a matching frame arrives in remote mode; each later frame replaces it, so only
     * the latest state is replayed.
     */
    private byte[] cacheSendByte3;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] receiveByte) {
        if (receiveByte.length < 6) {
            return;
        }
        // Matches byte 0 = 85, byte 1 = 0xfe and byte 2 = 0x12; byte 3 zero means off, and any
        // other value means on. Example: byte 3 = 1 selects the button and posts
        // OpenExtendedEvent. In remote mode it also caches the frame and sends the open event name
        // to the room.
        if ((0xff & receiveByte[0]) == 85 && (0xff & receiveByte[1]) == 0xfe && receiveByte[2] == 0x12) {
            if (receiveByte[3] == 0) {
                //停止
                binding.extendedBtn.setSelected(false);
                if (SystemStaticValue.isRemoteMode) {
                    // Cached so it can be resent when a peer joins the room
                    cacheSendByte3 = receiveByte;

                    Map<String, Object> map = new HashMap<>();
                    map.put("eventName", EVENT_NAME_CLOSE_RELAX_MODEL);
                    sendJsonDataToRoom(new JSONObject(map).toString());
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                }
            } else {
                binding.extendedBtn.setSelected(true);
                EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent));
                if (SystemStaticValue.isRemoteMode) {
                    cacheSendByte3 = receiveByte;

                    Map<String, Object> map = new HashMap<>();
                    map.put("eventName", EVENT_NAME_OPEN_RELAX_MODEL);
                    sendJsonDataToRoom(new JSONObject(map).toString());
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                }
            }
        }
    }

    /**
     * On a room join, the cached frame is replayed after 900 ms on the main looper, but only in
     * remote mode and only once a frame has been cached. On JSON data, the "content" string is
     * parsed as a map and its eventName decides the state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) throws JSONException {
        if (event.getEvent() == SocketEvent.SocketEvent_RoomNumJoin) {
            if (SystemStaticValue.isRemoteMode && cacheSendByte3 != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte3), true), 900L);
            }
        } else if (event.getEvent() == SocketEvent.SocketEvent_ReceiveJSONData) {
            String eventName = (String) GsonUtils.fromJson(event.getJsonObject().getString("content"),
                    Map.class).get("eventName");
            // The open name also queues a BLE payload and posts OpenExtendedEvent. Any other name
            // only deselects the button and sends no stop to the device.
            if (eventName.contentEquals(EVENT_NAME_OPEN_RELAX_MODEL)) {
                //打开
                binding.extendedBtn.setSelected(true);
                byte[] front_content = new byte[]{};
                bleManager.addSendDataArrayList(front_content);
                EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent));
            } else {
                //关闭
                binding.extendedBtn.setSelected(false);
            }
        }

    }
}
