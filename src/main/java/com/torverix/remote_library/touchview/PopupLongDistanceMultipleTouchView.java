/*
 * Runs the bottom-sheet touch controller for a multi-user long-distance room, using the inherited
 * `socketManager` and `bleManager`. `onCreate` sets the UI from the manager's current state. The
 * permission toggle appears only for the homeowner, the accept-control switch is hidden for the
 * current controller, and everyone else sees the play area hidden behind a follow hint. When
 * permission is already held, the homeowner's toggle asks for confirmation and revokes it.
 * Otherwise the toggle opens the member-picker popup. A room-details request fills up to five
 * avatar slots. The EventBus handler keeps the view in step with permission timer ticks,
 * permission open and close, joins and leaves, a TOUCH_CLOSE command and disconnects.
 */
package com.torverix.remote_library.touchview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.kegel.tools.TimeTools;
import com.garnetec.base_library.longdistance.bean.LongDistancePermissionBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.R;
import com.torverix.remote_library.bean.LongDistanceUserStateBean;
import com.torverix.remote_library.databinding.PopupLongDistanceMultipleTouchBinding;
import com.torverix.remote_library.popup.DialogMultipleRoomBottomInfo;
import com.torverix.remote_library.popup.PopupViewLongDistancePermissionsView;
import com.torverix.remote_library.touchview.base.BaseLongDistanceTouchPopupView;
import com.torverix.remote_library.touchview.views.LongDistancePlayView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout and listeners are built in `onCreate`. Later changes arrive through `busMessageEventBus`.
 */
public class PopupLongDistanceMultipleTouchView extends BaseLongDistanceTouchPopupView {
    private PopupLongDistanceMultipleTouchBinding binding;

    public PopupLongDistanceMultipleTouchView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        binding = PopupLongDistanceMultipleTouchBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });

        // The play view is linked to the line view before the touch listener is set.
        binding.playView.setPlayLineView(binding.lineView);
        binding.playView.setTouchChangeListener(new LongDistancePlayView.OnTouchChangeListener() {
            @Override
            public void starTouchChange() {

            }

            @Override
            public void onTouchProgressChange(int progress) {
                // Each touch progress value from the play view is copied to the vertical seek bar.
                binding.verticalSeek.setProgress(progress);
            }
        });

        // The toggle's selected state marks an active permission. It is set at creation from the
        // manager's bean, set to true on OpenPermission for the homeowner, and cleared on
        // ClosePermission.
        binding.permissionControl.setOnClickListener(view -> {
            if (binding.permissionControl.isSelected()) {
                new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm("", StringUtils.getString(R.string.nqdyljtz), null, StringUtils.getString(com.garnetec.base_app_library.R.string.qr), () -> {
                            // Revoking sends the same "PERMISSIONS_DATA" envelope used to grant,
                            // with the last recipient and name but a time of 0. Control then
                            // returns to this device, the permission is closed and a
                            // ClosePermission event is posted locally. Nothing happens if no bean
                            // is stored.
                            if (socketManager.getPermissionBean() != null) {
                                LongDistancePermissionBean bean = new LongDistancePermissionBean();
                                bean.setToUser(socketManager.getPermissionBean().getToUser());
                                bean.setUserName(socketManager.getPermissionBean().getUserName());
                                bean.setTime(0);
                                LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("PERMISSIONS_DATA", GsonUtils.toJson(bean));
                                socketManager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));
                                socketManager.setRoomController(true);
                                socketManager.closeHousePermission();
                                LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ClosePermission);
                            }
                        }, null, false).show();
            } else {
                // Nothing is granted yet, so the member picker opens. The picker does its own
                // sending and posts OpenPermission when confirmed.
                new XPopup.Builder(getContext()).hasShadowBg(true).isDestroyOnDismiss(false)
                        .autoFocusEditText(false)
                        .asCustom(new PopupViewLongDistancePermissionsView(getContext()))
                        .show();
            }
        });

        // The count shown is the room's user total minus one, so 4 users shows 3.
        binding.followNumTxt.setText(StringUtils.getString(R.string.dqgsrs) + (socketManager.getEnterBean().getRoomUsers().size() - 1));

        // Only the homeowner sees the permission toggle, and it starts selected when a permission
        // bean already exists.
        if (socketManager.isHomeowner()) {
            binding.permissionControl.setVisibility(View.VISIBLE);
            binding.permissionControl.setSelected(socketManager.getPermissionBean() != null);
        }
        binding.acceptControl.setSelected(socketManager.getMyselfStateBean().isAcceptControl());

        // A non-controller gets a follow hint naming the controller and loses the play area. The
        // controller loses the accept switch instead.
        if (!socketManager.isRoomController()) {
            binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getRoomControllerNameStr());
            startFollowHintAnimator(binding.followHintTxt);
            binding.playView.setVisibility(View.INVISIBLE);
            binding.seekLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.acceptControl.setVisibility(View.INVISIBLE);
        }
        binding.houseTxt.setText(socketManager.getRoomControllerNameStr());

        // Flips the switch and stores it in this user's state bean. Switching it off queues
        // `sendStopAllBytes` on the main looper 150 ms later, and either way AcceptChange is
        // posted.
        binding.acceptControl.setOnClickListener(view -> {
            binding.acceptControl.setSelected(!binding.acceptControl.isSelected());
            socketManager.getMyselfStateBean().setAcceptControl(binding.acceptControl.isSelected());
            if (!binding.acceptControl.isSelected()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(bleManager::sendStopAllBytes, 150);
            }
            LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_AcceptChange);
        });

        binding.multipleMoreImg.setOnClickListener(view -> {
            new XPopup.Builder(getContext()).hasShadowBg(true).isDestroyOnDismiss(false)
                    .asCustom(new DialogMultipleRoomBottomInfo(getContext()))
                    .show();
        });

        // Uses the same room-details GET as the member picker, but here it only feeds the avatar
        // strip.
        FormBody formBody = new FormBody.Builder().build();
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/room/details/" + socketManager.getLongDistanceBean().getId(), NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String data) {
                LongDistanceUserStateBean bean = GsonUtils.fromJson(data, LongDistanceUserStateBean.class);
                if (bean.getCode() == 200) {
                    initUserInfo(bean.getData());
                } else {
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.cxcw) + ":" + bean.getMessage());
                }
            }
        });
    }

    /**
     * Fills up to five fixed avatar slots in response order, and any members after the fifth are
     * not shown. Slot 1 is never made visible here, only filled, while slots 2 to 5 are shown as
     * needed. With three members, slots 1 to 3 are filled and 4 and 5 keep their layout
     * visibility. Each state view is selected when that member is online.
     */
    private void initUserInfo(LongDistanceUserStateBean.LongDistanceUserPeopleBean usersBean) {
        if (!usersBean.getPersions().isEmpty()) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = usersBean.getPersions().get(0);
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage1);
            binding.userState1.setSelected(info.isOnline());
        }

        if (usersBean.getPersions().size() >= 2) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = usersBean.getPersions().get(1);
            binding.userLayout2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage2);
            binding.userState2.setSelected(info.isOnline());
        }

        if (usersBean.getPersions().size() >= 3) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = usersBean.getPersions().get(2);
            binding.userLayout3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage3);
            binding.userState3.setSelected(info.isOnline());
        }

        if (usersBean.getPersions().size() >= 4) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = usersBean.getPersions().get(3);
            binding.userLayout4.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage4);
            binding.userState4.setSelected(info.isOnline());
        }

        if (usersBean.getPersions().size() >= 5) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = usersBean.getPersions().get(4);
            binding.userLayout5.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage5);
            binding.userState5.setSelected(info.isOnline());
        }
    }

    /**
     * Runs on the main thread, so every view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean eventBus) {
        switch (eventBus.getEvent()) {
            // Each timer tick shows the remaining permission time. The tick is ignored when no
            // bean is stored.
            case LongDistance_Permission_TimeChange:
                if (socketManager.getPermissionBean() != null) {
                    binding.timeTxt.setVisibility(View.VISIBLE);
                    binding.timeTxt.setText(TimeTools.getCountTimeByLong(socketManager.getPermissionTimer()));
                }
                break;

            // Both views' stored scan values are reset to 0 before the new controller's name is
            // shown, so a change of controller starts from 0.
            case LongDistance_Room_OpenPermission:
                binding.lineView.setCacheHoseOwnerPoint(0.0f);
                binding.playView.setSendScanValue(0.0F);
                binding.houseTxt.setText(socketManager.getRoomControllerNameStr());
                if (socketManager.getPermissionBean() != null) {
                    // The recipient named in the bean gets the play area. Every other user gets
                    // the follow hint naming the new controller.
                    if (socketManager.getPermissionBean().getToUser().contentEquals(socketManager.getMyselfUserId())) {
                        binding.playView.setVisibility(View.VISIBLE);
                        binding.seekLayout.setVisibility(View.VISIBLE);
                        stopFollowHintAnimator(binding.followHintTxt);
                    } else {
                        binding.playView.setVisibility(View.INVISIBLE);
                        binding.seekLayout.setVisibility(View.INVISIBLE);
                        binding.followHintTxt.setVisibility(View.VISIBLE);
                        binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getRoomControllerNameStr());
                        startFollowHintAnimator(binding.followHintTxt);
                    }

                    if (socketManager.isHomeowner()) {
                        binding.permissionControl.setSelected(true);
                    }
                }

                // The current controller always has accept-control forced on, both in the view and
                // in the state bean, with the switch hidden. Other users see the switch.
                if (socketManager.isRoomController()) {
                    binding.acceptControl.setSelected(true);
                    socketManager.getMyselfStateBean().setAcceptControl(true);
                    binding.acceptControl.setVisibility(View.INVISIBLE);
                } else {
                    binding.acceptControl.setVisibility(View.VISIBLE);
                }
                break;

            // On close, the homeowner regains the play area and the toggle is cleared. Everyone
            // else follows the controller name the manager now reports, and the timer text is
            // hidden.
            case LongDistance_Room_ClosePermission:
                binding.lineView.setCacheHoseOwnerPoint(0.0f);
                binding.playView.setSendScanValue(0.0F);
                binding.houseTxt.setText(socketManager.getRoomControllerNameStr());
                binding.timeTxt.setVisibility(View.INVISIBLE);
                if (socketManager.isHomeowner()) {
                    binding.playView.setVisibility(View.VISIBLE);
                    binding.seekLayout.setVisibility(View.VISIBLE);
                    stopFollowHintAnimator(binding.followHintTxt);
                    binding.permissionControl.setSelected(false);
                } else {
                    binding.playView.setVisibility(View.INVISIBLE);
                    binding.seekLayout.setVisibility(View.INVISIBLE);
                    binding.followHintTxt.setText(StringUtils.getString(R.string.nzzgs) + socketManager.getRoomControllerNameStr());
                    startFollowHintAnimator(binding.followHintTxt);
                }

                if (socketManager.isRoomController()) {
                    binding.acceptControl.setSelected(true);
                    socketManager.getMyselfStateBean().setAcceptControl(true);
                    binding.acceptControl.setVisibility(View.INVISIBLE);
                } else {
                    binding.acceptControl.setVisibility(View.VISIBLE);
                }

                break;

            case LongDistance_Room_Control:
                String command = eventBus.getContent();
                // Only a TOUCH_CLOSE command closes this popup. Other control commands are ignored
                // here.
                if (command.contentEquals("TOUCH_CLOSE")) {
                    dismiss();
                }
                break;

            // Joins and leaves both refresh the follower count from the enter bean's room users.
            case LongDistance_Room_Join:
            case LongDistance_Room_Level:
                binding.followNumTxt.setText(StringUtils.getString(R.string.dqgsrs) + socketManager.getEnterBean().getRoomUsers().size());
                break;

            // Losing the connection closes the popup.
            case LongDistance_Disconnect:
                dismiss();
                break;
        }
    }
}
