/*
 * Shows a centered dialog where the user types a room number to join a remote room. After a
 * Bluetooth connection check and a non-empty input check, it posts the number and the connected
 * device's address as JSON to the room-enter endpoint. The reply's code decides the outcome. On
 * 200 it broadcasts a join-success event carrying the response data and closes. On 500 it shows
 * the server message and clears the input. Any other code, or a network failure, shows a generic
 * network tip.
 */
package com.torverix.remote_library.popup;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.bean.LongDistanceRoomStateBean;
import com.torverix.remote_library.databinding.DialogJoinRoomBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 加入异地弹窗
 */
public class DialogJoinLongDistance extends CenterPopupView {
    public DialogJoinLongDistance(Context context) {
        super(context);
    }

    /**
     * Created in addInnerContent and read by onCreate, so the popup library must call
     * addInnerContent first.
     */
    private DialogJoinRoomBinding binding;

    @Override
    protected void addInnerContent() {
        // Passing the container with attachToRoot false gives the root layout params of the
        // container's type, which makes the FrameLayout cast below valid; the view is then added
        // by hand with centered gravity.
        binding = DialogJoinRoomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();

        params.gravity = Gravity.CENTER;

        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the dialog at 90% of screen width, e.g. 1080 px gives (int) 972.0 = 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        binding.closeBtn.setOnClickListener(v -> dismiss());

        binding.cancelButton.setOnClickListener(v -> dismiss());

        binding.okButton.setOnClickListener(v -> {

            BleManager bleManager = BleManager.getInstance();
            // The Bluetooth check runs before input validation, so with no device connected the
            // user sees only the toast, even if the field is empty.
            if (!bleManager.isBleConnected()) {

                Toast.makeText(getContext(), StringUtils.getString(R.string.qxljwj), Toast.LENGTH_SHORT).show();

                return;
            }

            // Trimming means input of only spaces counts as empty.
            String numb = binding.nameEdit.getText().toString().trim();

            if (numb.isEmpty()) {

                // A shake cue: one 100 ms pass between -15 and 15 px, repeated 5 more times with
                // reversal, so six passes or 600 ms; the return keeps the dialog open and sends
                // nothing.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.nameEdit, "translationX", -15, 15);

                animator.setDuration(100);

                animator.setRepeatCount(5);

                animator.setRepeatMode(ObjectAnimator.REVERSE);

                animator.start();

                return;
            }

            Map<String, String> map = new HashMap<>();

            map.put("numbering", numb);

            if (bleManager.isBleConnected()) {
                // Colons are stripped from the device address, e.g. "AA:BB:CC:DD:EE:FF" becomes
                // "AABBCCDDEEFF".
                map.put("toys", bleManager.currConnectBean.getDevice().getAddress().replaceAll(":", ""));
            }

            // The loading hub is shown before the request, and each callback branch hides it
            // before doing anything else, so no path leaves it on screen.
            LoadingHubManager.ShowLoadingHub(getContext());

            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map), MEDIA_TYPE);

            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2//room/enter", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {

                @Override
                public void onFailure(Call call, IOException e) {

                    LoadingHubManager.HiddenLoadingHub();

                    TipsHubManager.ShowTipsHub(DialogJoinLongDistance.this.getContext(), TipHubMode.Hub_Failure, getContext().getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String netData) {

                    LoadingHubManager.HiddenLoadingHub();

                    // The body is parsed only after a transport-level success, so the server's own
                    // code still has to be checked.
                    LongDistanceRoomStateBean stateBean = GsonUtils.fromJson(netData, LongDistanceRoomStateBean.class);

                    if (stateBean.getCode() == 200) {

                        // Other screens learn of the join through this event rather than through a
                        // return value, since the dialog only dismisses itself.
                        LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Join_Success, stateBean.getData());

                        dismiss();

                    } else if (stateBean.getCode() == 500) {

                        TipsHubManager.ShowTipsHub(DialogJoinLongDistance.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + stateBean.getMessage());

                        // Only the 500 case clears the field, so the user can retype the number;
                        // other codes leave the input as it was.
                        binding.nameEdit.setText("");

                    } else {
                        TipsHubManager.ShowTipsHub(DialogJoinLongDistance.this.getContext(), TipHubMode.Hub_Failure, getContext().getString(R.string.wlycqjcwl));
                    }
                }
            });
        });
    }
}
