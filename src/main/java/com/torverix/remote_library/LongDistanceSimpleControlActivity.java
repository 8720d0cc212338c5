/*
 * Runs the two-person remote-control screen: it announces this phone's connected device to the
 * room, offers the chat and feedback dialogs, and reacts to room events. When the room data shows
 * exactly two users, the other user's device index is turned back into a product type and the mode
 * layout is rebuilt for that device. Control messages open or close the music and custom dialogs
 * and start or stop device output. Opening music first needs the audio read permission, whose
 * result comes back through onRequestPermissionsResult under REQUEST_PERMISSION_MUSIC.
 */
package com.torverix.remote_library;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.longdistance.bean.LongDistanceDeviceInfoBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.remote.dialog.RemoteCustomDialog;
import com.garnetec.base_library.remote.dialog.RemoteFeedbackDialog;
import com.garnetec.base_library.remote.dialog.RemoteMsgListDialog;
import com.garnetec.base_library.remote.dialog.RemoteMusicDialog;
import com.garnetec.base_library.remote.popview.FeedbackEmojiPopup;
import com.garnetec.base_library.remote.views.RemoteToolsView;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.network.bean.IUser;

import java.util.HashMap;
import java.util.Objects;

public class LongDistanceSimpleControlActivity extends BaseLongDistanceControlActivity {
    /**
     * This request code ties the music permission request to its result callback, and it must stay
     * distinct from any other request code this activity uses.
     */
    private final static int REQUEST_PERMISSION_MUSIC = 1001;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The device is announced only while connected; no AUTO fallback is pushed when
        // disconnected.
        if (bleManager.isBleConnected()) {
            // The index stays 0 when neither mode flag is set or the type is null, so peers decode
            // it as the enum's first constant.
            int i = 0;
            if (SystemStaticValue.isBeYourLoverMode && bleManager.currConnectBean.getBeYourLoverProductType() != null) {
                i = bleManager.currConnectBean.getBeYourLoverProductType().ordinal();
            } else if (SystemStaticValue.isSvakomMode && bleManager.currConnectBean.getSvakomProductType() != null) {
                i = bleManager.currConnectBean.getSvakomProductType().ordinal();
            }
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("device", bleManager.currConnectBean.getDeviceName());
            dataMap.put("index", String.valueOf(i));

            // Uses the same ROOM_DATAS PUSH format as the multi-user screen: a JSON map of device
            // and index, nested as a string inside the JSON bean.
            LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("ROOM_DATAS", GsonUtils.toJson(dataMap), "PUSH");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));
        }

        // Opening the message list counts as reading, so the unread badge is hidden.
        binding.sendMsgBtn.setOnClickListener(v -> {
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(new RemoteMsgListDialog(this, socketManager.getMsgBeans())).show();
            binding.badgeView.setVisibility(View.INVISIBLE);
        });

        binding.sendFeedBtn.setOnClickListener(v -> new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(new RemoteFeedbackDialog(this)).show());

    }

    @Override
    public void onReceiveLongDistanceEvenBean(LongDistanceEventBean bean) {
        switch (bean.getEvent()) {
            case LongDistance_Room_ChatData:
                // The badge is raised only while the message list dialog is closed.
                if (!RemoteMsgListDialog.RemoteMsgListDialogIsShow) {
                    binding.badgeView.setVisibility(View.VISIBLE);
                }
                break;
            case LongDistance_Room_RoomData:
                // The rebuild waits for exactly two entries in the room data map; with one or
                // three entries nothing changes.
                if (socketManager.getRoomDataMap().size() == 2) {
                    IUser myselfBean = IUser.getInstance();

                    // Find the other user in the room; nothing to do if there is none
                    String otherUserId = null;
                    // The first key that does not match this user's id is taken as the peer.
                    for (String userId : socketManager.getRoomDataMap().keySet()) {
                        if (!userId.contentEquals(myselfBean.getUserInfo().getId())) {
                            otherUserId = userId;
                            break;
                        }
                    }
                    if (otherUserId == null) {
                        return;
                    }

                    // The peer's entry is cast to LongDistanceDeviceInfoBean, and requireNonNull
                    // throws if the map holds null for that key.
                    int index = Objects.requireNonNull((LongDistanceDeviceInfoBean) socketManager.getRoomDataMap()
                            .get(otherUserId)).getIndex();

                    if (SystemStaticValue.isSvakomMode) {
                        SVAKOMProductType[] svakomTypes = SVAKOMProductType.values();
                        // An index outside the enum leaves the screen unchanged instead of
                        // throwing. For example, with 5 constants the valid range is 0 to 4, so an
                        // index of 5 stops here.
                        if (index < 0 || index >= svakomTypes.length) {
                            break;
                        }
                        SVAKOMProductType type = svakomTypes[index];

                        // The tools view is shown for every type, and the three listed types also
                        // hide the vibrate control. Other types leave vibrate as it was, because
                        // the switch has no default.
                        binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                        switch (type) {
                            case S70B:
                            case SUCK:
                            case ALEX_NEO:
                                binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                                break;
                        }

                        binding.longDistanceTips.setVisibility(View.GONE);
                        // Children are walked from the end so that removing one does not shift the
                        // indexes still to be visited. Tools views stay and are made visible, and
                        // every other child is removed before the new mode view is added.
                        for (int i = binding.modeLayout.getChildCount() - 1; i >= 0; i--) {
                            if (binding.modeLayout.getChildAt(i) instanceof RemoteToolsView) {
                                binding.modeLayout.getChildAt(i).setVisibility(View.VISIBLE);
                            } else {
                                binding.modeLayout.removeView(binding.modeLayout.getChildAt(i));
                            }
                        }
                        AutoV2ModeViewTools.addModeViewToRootLayout(this, type, false, binding.modeLayout);
                    } else {
                        // Any state other than the first mode flag decodes with the second enum,
                        // even when neither flag is set.
                        BeYourLoverProductType[] beYourLoverTypes = BeYourLoverProductType.values();
                        if (index < 0 || index >= beYourLoverTypes.length) {
                            break;
                        }
                        BeYourLoverProductType type = beYourLoverTypes[index];

                        binding.remoteToolsView.remoteToolsView.setVisibility(View.VISIBLE);
                        switch (type) {
                            case S70B:
                            case SUCK:
                            case ALEX_NEO:
                                binding.remoteToolsView.remoteToolsView.setShowVibrate(false);
                                break;
                        }

                        binding.longDistanceTips.setVisibility(View.GONE);
                        for (int i = binding.modeLayout.getChildCount() - 1; i >= 0; i--) {
                            if (binding.modeLayout.getChildAt(i) instanceof RemoteToolsView) {
                                binding.modeLayout.getChildAt(i).setVisibility(View.VISIBLE);
                            } else {
                                binding.modeLayout.removeView(binding.modeLayout.getChildAt(i));
                            }
                        }
                        AutoV2ModeViewTools.addModeViewToRootLayout(this, type, false, binding.modeLayout);
                    }
                }
                break;
            case LongDistance_Room_Feedback:
                // The feedback content sent by the peer is passed to the emoji popup, which is
                // shown over a shadowed background.
                new XPopup.Builder(this).hasShadowBg(true).isDestroyOnDismiss(false)
                        .asCustom(new FeedbackEmojiPopup(this, bean.getContent())).show();
                break;
            case LongDistance_Room_Control:
                // MUSIC_OPEN stops device output first. It then opens the music dialog only when
                // the room bean's type is 1 and audio read permission is held.
                if (bean.getContent().contentEquals("MUSIC_OPEN")) {
                    if (bleManager.isBleConnected()) {
                        bleManager.sendStopAllBytes();
                    }
                    if (socketManager.getLongDistanceBean().getType() == 1) {
                        // From Android 13 (TIRAMISU) onward, reading audio files needs
                        // READ_MEDIA_AUDIO; older versions check READ_EXTERNAL_STORAGE instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                // The static flag keeps a second music dialog from stacking on an
                                // open one.
                                if (!RemoteMusicDialog.isShowMusicDialog) {
                                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                                            .asCustom(new RemoteMusicDialog(this, true)).show();
                                }
                            } else {
                                // Without the permission, the request is made, and a hint popup is
                                // shown next to the system prompt when SystemTools.isZh() is true.
                                // The result handler dismisses that popup.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, REQUEST_PERMISSION_MUSIC);
                                if (SystemTools.isZh()) {
                                    PermissionHintPopup.ShowPermissionHintPopup(this, "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表.");
                                }
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                if (!RemoteMusicDialog.isShowMusicDialog) {
                                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                                            .asCustom(new RemoteMusicDialog(this, true)).show();
                                }
                            } else {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_MUSIC);
                                if (SystemTools.isZh()) {
                                    PermissionHintPopup.ShowPermissionHintPopup(this, "媒体权限说明", "音乐模式通过播放音频频率与您的玩具进行同步，播放音频需要获取读取媒体权限，以读取您手机中的音频文件列表.");
                                }
                            }
                        }
                    }
                } else if (bean.getContent().contentEquals("CUSTOM_OPEN")) {
                    // CUSTOM_OPEN always stops device output, but it opens the custom dialog only
                    // for room type 1 when no custom dialog is already shown.
                    bleManager.sendStopAllBytes();
                    if (!RemoteCustomDialog.isShowCustomDialog && socketManager.getLongDistanceBean().getType() == 1) {
                        new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .asCustom(new RemoteCustomDialog(this, true)).show();
                    }
                } else if (bean.getContent().contentEquals("CUSTOM_CLOSE")) {
                    // Closing either dialog remotely stops the scale data rather than all output.
                    bleManager.sendStopScaleData();
                } else if (bean.getContent().contentEquals("MUSIC_CLOSE")) {
                    bleManager.sendStopScaleData();
                }
                break;
            // Accept-control and permission events are not handled on this screen.
            case LongDistance_Room_AcceptChange:
                break;
            case LongDistance_Room_ClosePermission:
                break;
            case LongDistance_Room_OpenPermission:
                break;
            case LongDistance_Permission_TimeChange:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the music request is handled here. An empty result array, as when the request is
        // cancelled, leaves the hint popup showing.
        if (requestCode == REQUEST_PERMISSION_MUSIC) {
            if (grantResults.length > 0) {
                PermissionHintPopup.DismissPermissionHintPopup();
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granting opens the music dialog that the blocked MUSIC_OPEN asked for.
                    new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new RemoteMusicDialog(this, true)).show();
                } else {
                    // On denial, a confirm dialog offers to open the system settings screen so the
                    // user can grant the permission there; the cancel button has no action.
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(com.garnetec.base_app_library.R.string.yyqxts),
                                    getString(com.garnetec.base_app_library.R.string.qx),
                                    getString(com.garnetec.base_app_library.R.string.qr),
                                    () -> startActivity(new Intent(Settings.ACTION_SETTINGS)), null, false)
                            .show();
                }
            }
        }
    }
}
