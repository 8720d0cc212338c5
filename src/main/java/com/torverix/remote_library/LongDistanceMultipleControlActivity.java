/*
 * Sets up the multi-user remote-control screen and reacts to room events delivered through
 * onReceiveLongDistanceEvenBean. On creation it reads the socket manager's role flags (homeowner,
 * room controller) to decide which tool buttons and which follow hint to show. It then takes the
 * connected device's product type for whichever of the two mode flags in SystemStaticValue is set,
 * pushes that type to the room as a ROOM_DATAS message and builds the matching mode view. Later
 * events keep the permission controls, the follow hint and the permission countdown in step as
 * control is handed out and taken back, and they stop the device whenever control changes.
 */
package com.torverix.remote_library;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.kegel.tools.TimeTools;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;

import java.util.HashMap;

public class LongDistanceMultipleControlActivity extends BaseLongDistanceControlActivity {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Runs the shared setup before the role-specific and device-specific changes below.
        super.onCreateView(savedInstanceState);

        binding.remoteToolsView.remoteToolsView.setShowVideo(false);

        // Only the homeowner sees the permissions control. A guest who is not the current
        // controller is offered accept-control instead, and a guest who already controls gets
        // neither.
        if (socketManager.isHomeowner()) {
            binding.remoteToolsView.remoteToolsView.setShowPermissions(true);
        } else if (!socketManager.isRoomController()) {
            binding.remoteToolsView.remoteToolsView.setShowAcceptControl(true);
        }

        // A guest in a room that has a creator sees an animated hint that names the current
        // controller.
        if (!socketManager.isHomeowner() && socketManager.getLongDistanceBean().getCreatorStr() != null) {
            startFollowHintAnimator();
            binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getRoomControllerNameStr());
        }
        binding.bottomLayout.setVisibility(View.GONE);
        binding.longDistanceTips.setVisibility(View.GONE);
        if (SystemStaticValue.isSvakomMode) {
            SVAKOMProductType type;
            // With a device connected, its own product type drives the layout. For the three
            // listed types the whole tools view is hidden for guests and only the vibrate control
            // is hidden for the homeowner; every other type shows the tools view.
            if (bleManager.isBleConnected()) {
                type = bleManager.currConnectBean.getSvakomProductType();
                switch (type) {
                    case S70B:
                    case SUCK:
                    case ALEX_NEO:
                        if (socketManager.isHomeowner()) {
                            binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                            binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                        } else {
                            binding.remoteToolsView.remoteToolsView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With no device connected, AUTO is used so that the mode view and the pushed
                // index still have a type.
                type = SVAKOMProductType.AUTO;
            }
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("device", bleManager.currConnectBean.getDeviceName());
            // The type is sent as its enum ordinal, and the receiving side maps it back with
            // values()[index], so reordering the enum changes what peers decode. For example, a
            // type at position 3 is sent as "3".
            dataMap.put("index", String.valueOf(type.ordinal()));

            // The payload is serialized twice: the map becomes a JSON string inside the PUSH bean,
            // and the bean itself becomes the JSON sent to the room.
            LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("ROOM_DATAS", GsonUtils.toJson(dataMap), "PUSH");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));

            AutoV2ModeViewTools.addModeViewToRootLayout(this, type, false, binding.modeLayout);
        } else if (SystemStaticValue.isBeYourLoverMode) {
            BeYourLoverProductType type;
            if (bleManager.isBleConnected()) {
                type = bleManager.currConnectBean.getBeYourLoverProductType();
                switch (type) {
                    case S70B:
                    case SUCK:
                    case ALEX_NEO:
                        if (socketManager.isHomeowner()) {
                            binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                            binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                        } else {
                            binding.remoteToolsView.remoteToolsView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                type = BeYourLoverProductType.AUTO;
            }
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("device", bleManager.currConnectBean.getDeviceName());
            dataMap.put("index", String.valueOf(type.ordinal()));

            LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("ROOM_DATAS", GsonUtils.toJson(dataMap), "PUSH");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));

            AutoV2ModeViewTools.addModeViewToRootLayout(this, type, false, binding.modeLayout);
        }

    }

    @Override
    public void onReceiveLongDistanceEvenBean(LongDistanceEventBean bean) {
        // Room data, chat, control and feedback events need no handling on this screen.
        switch (bean.getEvent()) {
            case LongDistance_Room_RoomData:
                break;
            case LongDistance_Room_ChatData:
                break;
            case LongDistance_Room_Control:
                break;
            case LongDistance_Room_Feedback:
                break;
            case LongDistance_Room_AcceptChange:
                binding.remoteToolsView.remoteToolsView.refreshAcceptControlState();
                break;
            case LongDistance_Room_ClosePermission:
                // Stops all device output one second later on the main looper rather than at once.
                new Handler(Looper.getMainLooper()).postDelayed(() -> bleManager.sendStopAllBytes(), 1000);
                // Control goes back to the homeowner: the homeowner becomes controller again and a
                // guest stops being one.
                socketManager.setRoomController(socketManager.isHomeowner());
                // The permission UI is refreshed only while a permission bean exists. The bean is
                // cleared at the end, so a repeated close event skips this block.
                if (socketManager.getPermissionBean() != null) {
                    binding.remoteToolsView.remoteToolsView.refreshPermissionState();
                    if (socketManager.isHomeowner()) {
                        stopFollowHintAnimator();
                    } else {
                        startFollowHintAnimator();
                        binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getLongDistanceBean().getCreatorStr());
                    }
                    // Only the user who held the permission gets a tip, and the message for a
                    // timed-out grant differs from the one for a grant closed before time ran out.
                    if (socketManager.getPermissionBean().getToUser().contentEquals(socketManager.getMyselfUserId())) {
                        if (bean.isTimeOut()) {
                            TipsHubManager.ShowTipsHub(this, TipHubMode.Hub_Info, getString(R.string.sqsjyd));
                        } else {
                            TipsHubManager.ShowTipsHub(this, TipHubMode.Hub_Info, getString(R.string.nysqwjqx));
                        }
                    }
                    socketManager.setPermissionBean(null);
                }
                // The countdown is hidden whether or not a permission bean was present.
                binding.permissionTimer.setVisibility(View.INVISIBLE);
                break;
            case LongDistance_Room_OpenPermission:
                // Any running device output is stopped immediately when a permission opens.
                bleManager.sendStopAllBytes();
                if (socketManager.getPermissionBean() != null) {

                    // The grantee gets a tip and loses the follow hint because they now control.
                    // Everyone else follows the grantee's name, and only the homeowner's
                    // permission controls are refreshed.
                    if (socketManager.getPermissionBean().getToUser().contentEquals(socketManager.getMyselfUserId())) {
                        TipsHubManager.ShowTipsHub(this, TipHubMode.Hub_Info, getString(R.string.nyyywjqx));

                        binding.remoteToolsView.remoteToolsView.refreshPermissionState();

                        stopFollowHintAnimator();
                    } else {
                        if (socketManager.isHomeowner()) {
                            binding.remoteToolsView.remoteToolsView.refreshPermissionState();
                        }
                        startFollowHintAnimator();
                        binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getPermissionBean().getUserName());
                    }
                }
                break;
            case LongDistance_Permission_TimeChange:
                // Each tick makes the timer visible and writes the remaining permission time as
                // formatted by TimeTools. Ticks that arrive with no permission bean are ignored.
                if (socketManager.getPermissionBean() != null) {
                    binding.permissionTimer.setVisibility(View.VISIBLE);
                    binding.permissionTimer.setText(TimeTools.getCountTimeByLong(socketManager.getPermissionTimer()));
                }
                break;
        }
    }
}
