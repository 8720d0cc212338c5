/*
 * Shows a bottom popup for a long-distance touch session. On creation it links the play view to
 * the seek bar and line view, and sets the mutual, follow and accept toggles from the socket
 * manager's own-state and follow-state beans. It also loads the room's members over HTTP to fill
 * two user slots. The mode buttons update the own-state bean and broadcast it to the room as
 * CONTROL_SETTING. Room events arriving through EventBus close the popup or switch it to the
 * peer-follow display.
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
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceFollowStateBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.bean.LongDistanceUserStateBean;
import com.torverix.remote_library.databinding.PopupLongDistanceSimpleTouchBinding;
import com.torverix.remote_library.touchview.base.BaseLongDistanceTouchPopupView;
import com.torverix.remote_library.touchview.views.LongDistancePlayView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupLongDistanceSimpleTouchView extends BaseLongDistanceTouchPopupView {
    private PopupLongDistanceSimpleTouchBinding binding;

    public PopupLongDistanceSimpleTouchView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // The layout is inflated without attaching and then added to the container by hand;
        // binding stays null until this runs, and every handler set in onCreate dereferences it.
        binding = PopupLongDistanceSimpleTouchBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.playView.setPlayLineView(binding.lineView);
        // Touch progress from the play view is mirrored onto the vertical seek bar; the start
        // callback is left empty.
        binding.playView.setTouchChangeListener(new LongDistancePlayView.OnTouchChangeListener() {
            @Override
            public void onTouchProgressChange(int progress) {
                binding.verticalSeek.setProgress(progress);
            }

            @Override
            public void starTouchChange() {

            }
        });
        binding.acceptControl.setSelected(socketManager.getMyselfStateBean().isAcceptControl());
        // The peer's follow flag is checked first, so if both sides report following, the
        // peer-follow display wins and the play view stays visible; with neither flag set, mutual
        // is selected and no hint animates.
        if (socketManager.getFollowStateBean().isFollowControl()) {
            binding.followControl.setSelected(false);
            binding.mutualControl.setSelected(true);
            binding.lineView.setSheFollowState();
            startFollowHintAnimator(binding.sheFollowHint);
        } else if (socketManager.getMyselfStateBean().isFollowControl()) {
            binding.followControl.setSelected(true);
            binding.mutualControl.setSelected(false);
            binding.lineView.setFollowState();
            startFollowHintAnimator(binding.followHintTxt);
            binding.playView.setVisibility(View.INVISIBLE);
            binding.seekLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.followControl.setSelected(false);
            binding.mutualControl.setSelected(true);
        }
        // Switching back to mutual clears the own follow flag before the message is built, so the
        // CONTROL_SETTING payload carries follow=false together with the current accept flag.
        binding.mutualControl.setOnClickListener(v -> {
            binding.mutualControl.setSelected(true);
            binding.followControl.setSelected(false);
            socketManager.getMyselfStateBean().setFollowControl(false);
            binding.playView.setVisibility(View.VISIBLE);
            binding.seekLayout.setVisibility(View.VISIBLE);
            stopFollowHintAnimator(binding.followHintTxt);

            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("CONTROL_SETTING", GsonUtils.toJson(new LongDistanceFollowStateBean(socketManager.getMyselfStateBean().isFollowControl(), socketManager.getMyselfStateBean().isAcceptControl())));
            socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
        });
        binding.followControl.setOnClickListener(v -> {
            // A click is ignored while the peer is following, so this side cannot enter follow
            // mode on top of it.
            if (socketManager.getFollowStateBean().isFollowControl()) {
                return;
            }
            binding.followControl.setSelected(true);
            binding.mutualControl.setSelected(false);
            // The scan value is zeroed and the stop command is posted 150 ms later; the
            // no-argument Handler uses the click's thread looper, which is the main one for a view
            // listener.
            binding.playView.setSendScanValue(0);
            new Handler().postDelayed(bleManager::sendStopAllBytes, 150);
            binding.lineView.setFollowState();
            socketManager.getMyselfStateBean().setFollowControl(true);
            startFollowHintAnimator(binding.followHintTxt);
            binding.playView.setVisibility(View.INVISIBLE);
            binding.seekLayout.setVisibility(View.INVISIBLE);

            LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("CONTROL_SETTING", GsonUtils.toJson(new LongDistanceFollowStateBean(socketManager.getMyselfStateBean().isFollowControl(), socketManager.getMyselfStateBean().isAcceptControl())));
            socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
        });
        // The accept flag is read back from the toggled selection and stored only in the own-state
        // bean; it reaches the room with the next CONTROL_SETTING sent by a mode button. Turning
        // it off posts the stop command after 150 ms.
        binding.acceptControl.setOnClickListener(v -> {
            binding.acceptControl.setSelected(!binding.acceptControl.isSelected());
            socketManager.getMyselfStateBean().setAcceptControl(binding.acceptControl.isSelected());
            if (!binding.acceptControl.isSelected()) {
                new Handler(Looper.getMainLooper()).postDelayed(bleManager::sendStopAllBytes, 150);
            }
        });

        // An empty form body is passed with a GET type, and the room id from the socket manager's
        // bean is appended to the details path.
        FormBody formBody = new FormBody.Builder().build();
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/room/details/" + socketManager.getLongDistanceBean().getId(), NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String json) {
                // Only a response code of 200 fills the user slots; any other code shows a failure
                // tip with the server message after a colon.
                LongDistanceUserStateBean beans = GsonUtils.fromJson(json, LongDistanceUserStateBean.class);
                if (beans.getCode() == 200) {
                    initUserInfo(beans.getData());
                } else {
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + beans.getMessage());
                }
            }
        });
    }

    /**
     * The first list entry fills slot 1 and the house name, and the second fills slot 2 and
     * reveals the guest name. Entries past index 1 are ignored, and an empty list leaves the
     * layout as inflated.
     */
    private void initUserInfo(LongDistanceUserStateBean.LongDistanceUserPeopleBean data) {
        if (!data.getPersions().isEmpty()) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean firstUserData = data.getPersions().get(0);
            Glide.with(getContext()).load(firstUserData.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage1);
            binding.userState1.setSelected(firstUserData.isOnline());
            binding.touchHouseTxt.setText(firstUserData.getName());
        }
        if (data.getPersions().size() >= 2) {
            LongDistanceUserStateBean.LongDistanceUserInfoBean secondUserData = data.getPersions().get(1);
            Glide.with(getContext()).load(secondUserData.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.userImage2);
            binding.userState2.setSelected(secondUserData.isOnline());
            binding.touchGuestTxt.setVisibility(View.VISIBLE);
            binding.touchGuestTxt.setText(secondUserData.getName());
        }
    }

    /**
     * Runs on the main thread, and only while the base class keeps this popup registered, between
     * onShow and onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean bean) {
        switch (bean.getEvent()) {
            case LongDistance_Disconnect: {
                dismiss();
                return;
            }
            case LongDistance_Room_Control: {
                // Only a TOUCH_CLOSE room command closes the popup; other control contents are
                // ignored.
                if (bean.getContent().contentEquals("TOUCH_CLOSE")) {
                    dismiss();
                }
                break;
            }
            case LongDistance_Room_SettingChange: {
                // When the peer follows, a settings change switches to the peer-follow display,
                // and a zero scale is sent through the BLE manager if this side's scan value is
                // already 0. Otherwise only the peer hint is hidden.
                if (socketManager.getFollowStateBean().isFollowControl()) {
                    binding.lineView.setSheFollowState();
                    if (binding.playView.getSendScanValue() == 0f) {
                        bleManager.sendScaleData(0f);
                    }
                    startFollowHintAnimator(binding.sheFollowHint);
                } else {
                    stopFollowHintAnimator(binding.sheFollowHint);
                }
                break;
            }
            case LongDistance_Room_Level: {
                // Follow state is reset through the socket manager before the popup closes.
                socketManager.resetFollowState();
                dismiss();
                break;
            }
        }
    }
}
