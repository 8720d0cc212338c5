/*
 * A bottom-sheet popup that lists the owner and a visitor of the current remote room and marks
 * each as online or offline. When it is created, it fetches the room details by the id held in the
 * socket manager singleton and fills an owner row and a visitor row from the returned people.
 * While it is showing, it is registered on EventBus: join and leave events flip the online marker
 * of the other party's row, and a disconnect event closes the sheet. A member counts as online if
 * the socket manager's room data map holds their member id, or if they are the signed-in user and
 * a BLE device is connected.
 */
package com.torverix.remote_library.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.torverix.remote_library.bean.LongDistanceUserStateBean;
import com.torverix.remote_library.databinding.DialogSignBottomRoomBinding;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogSignRoomBottomInfo extends BottomPopupView {
    /**
     * Created in addInnerContent; every later view update goes through it.
     */
    private DialogSignBottomRoomBinding binding;
    /**
     * Assigned in onCreate and read by the event handler and by initUserInfo for the homeowner
     * flag and the room data map.
     */
    private LongDistanceSocketManager socketManager;

    public DialogSignRoomBottomInfo(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching, then added by hand so the layout becomes the sheet's
        // content.
        binding = DialogSignBottomRoomBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    protected void onShow() {
        super.onShow();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        //解除注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery lets the handler touch views whatever thread posted the event; other event
     * types fall through the switch untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean eventBean) {
        switch (eventBean.getEvent()) {
            case LongDistance_Disconnect://断开连接
                dismiss();
                break;
            case LongDistance_Room_Level://退出房间
                // The row that changes is the other party's: a homeowner sees the visitor row go
                // offline, while a visitor sees the owner row go offline.
                if (socketManager.isHomeowner()) {
                    binding.onlineStateVisitors.setSelected(false);
                    binding.deviceNameTxtVisitors.setText("");
                } else {
                    binding.onlineState.setSelected(false);
                    binding.deviceNameTxt.setText("");
                }
                break;
            case LongDistance_Room_Join://加入房间
                // Joining marks the other party online but still clears the device text, because
                // the event carries no device name here.
                if (socketManager.isHomeowner()) {
                    binding.onlineStateVisitors.setSelected(true);
                    binding.deviceNameTxtVisitors.setText("");
                } else {
                    binding.onlineState.setSelected(true);
                    binding.deviceNameTxt.setText("");
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        socketManager = LongDistanceSocketManager.getInstance();
        // GET with an empty form body; the path ends with the room id, so a room id of 17 gives
        // ".../room/details/17".
        NetworkManager.getInstance().requestNetwork(new FormBody.Builder().build(), "/client/api/v2/room/details/" + socketManager.getLongDistanceBean().getId(), NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure only a tip is shown, and both rows keep whatever state the
                // layout gives them.
                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String json) {
                LongDistanceUserStateBean bean = GsonUtils.fromJson(json, LongDistanceUserStateBean.class);
                // A 200 code in the body means success; any other code shows the server message
                // after the error prefix.
                if (bean.getCode() == 200) {
                    initUserInfo(bean.getData());
                } else {
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + bean.getMessage());
                }
            }
        });
    }

    /**
     * Walks every person and sends the house owner to the owner row and everyone else to the
     * visitor row; with more than one visitor, each later one overwrites the row, and a null list
     * leaves both rows as inflated.
     */
    private void initUserInfo(LongDistanceUserStateBean.LongDistanceUserPeopleBean longDistanceUserPeopleBean) {
        if (longDistanceUserPeopleBean.getPersions() != null) {
            IUser iUser = IUser.getInstance();
            BleManager bleManager = BleManager.getInstance();
            for (LongDistanceUserStateBean.LongDistanceUserInfoBean persion : longDistanceUserPeopleBean.getPersions()) {
                if (persion.isHouseOwner()) {
                    binding.homeOwnerLayout.setVisibility(View.VISIBLE);
                    binding.userNameTxt.setText(persion.getName());
                    Glide.with(getContext()).load(persion.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.headerImage);
                    // Presence in the room data map marks the member online and shows the device
                    // name stored in that map entry.
                    if (socketManager.getRoomDataMap().containsKey(persion.getMemberId())) {
                        binding.onlineState.setSelected(true);
                        if (socketManager.getRoomDataMap().containsKey(persion.getMemberId())) {
                            binding.deviceNameTxt.setText(Objects.requireNonNull(socketManager.getRoomDataMap().get(persion.getMemberId())).getDevice());
                        }
                    } else {
                        // Fallback for the signed-in user, who may be absent from the map: if
                        // their id matches this member (for example both "42") and BLE is
                        // connected, the row goes online with the connected BLE device's name.
                        if (iUser.getUserInfo() != null && iUser.getUserInfo().getId().contentEquals(persion.getMemberId())) {
                            if (bleManager.isBleConnected()) {
                                binding.onlineState.setSelected(true);
                                binding.deviceNameTxt.setText(bleManager.currConnectBean.getDeviceName());
                            }
                        }
                    }
                } else {
                    // Visitor branch: the same three-way logic as the owner branch, written to the
                    // visitor views.
                    binding.visitorLayout.setVisibility(View.VISIBLE);
                    binding.userNameTxtVisitors.setText(persion.getName());
                    Glide.with(getContext()).load(persion.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.headerImageVisitors);
                    if (socketManager.getRoomDataMap().containsKey(persion.getMemberId())) {
                        binding.onlineStateVisitors.setSelected(true);
                        if (socketManager.getRoomDataMap().containsKey(persion.getMemberId())) {
                            binding.deviceNameTxtVisitors.setText(Objects.requireNonNull(socketManager.getRoomDataMap().get(persion.getMemberId())).getDevice());
                        }
                    } else {
                        if (iUser.getUserInfo() != null && iUser.getUserInfo().getId().contentEquals(persion.getMemberId())) {
                            if (bleManager.isBleConnected()) {
                                binding.onlineStateVisitors.setSelected(true);
                                binding.deviceNameTxtVisitors.setText(bleManager.currConnectBean.getDeviceName());
                            }
                        }
                    }
                }
            }
        }
    }
}
