/*
 * Popup that takes a room name and asks the server to create a type "1" room with maxPeople fixed
 * at "2". The OK button checks for a live BLE connection and a non-empty name, shaking the name
 * field if the name is blank. It then posts JSON to /client/api/v2/room/create with the connected
 * device's address. A body code of 200 posts LongDistance_Create_Success with the returned room
 * and closes the popup; any other code or a network failure shows a failure tip and leaves it
 * open. The flow matches the multiple-room popup except that it has no count field.
 */
package com.torverix.remote_library.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.torverix.remote_library.databinding.DialogCreateSingleRoomBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DialogCreateSingleLongDistance extends CenterPopupView {
    private DialogCreateSingleRoomBinding binding;

    public DialogCreateSingleLongDistance(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated against centerPopupContainer without attaching, so the root gets FrameLayout
        // params that can be cast and centered before addView.
        binding = DialogCreateSingleRoomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Limits the popup to 90% of the screen width, for example 972 px on a 1080 px screen.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.okButton.setOnClickListener(v -> {
            BleManager manager = BleManager.getInstance();
            // Checked first, because the request reads the connected device's address from
            // currConnectBean.
            if (!manager.isBleConnected()) {
                Toast.makeText(getContext(), StringUtils.getString(R.string.qxljwj), Toast.LENGTH_SHORT).show();
                return;
            }
            // trim() makes a name of only spaces count as empty.
            String name = binding.nameEdit.getText().toString().trim();
            if (name.isEmpty()) {
                // The shake moves the field between -15 and 15 px for 100 ms per pass; 5 repeats
                // in REVERSE mode give 6 passes, about 600 ms.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.nameEdit, "translationX", -15, 15);
                animator1.setDuration(100);
                animator1.setRepeatCount(5);
                animator1.setRepeatMode(ValueAnimator.REVERSE);
                animator1.start();
                return;
            }

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("name", name);
            // The type and count are fixed here: type "1" and maxPeople "2", against type "2" and
            // a typed count of 3 to 50 in the multiple-room popup.
            paramsMap.put("type", "1");
            // Colons are stripped from the address, so "12:34:56:78:9A:BC" becomes "123456789ABC".
            paramsMap.put("toys", manager.currConnectBean.getDevice().getAddress().replaceAll(":", ""));
            paramsMap.put("maxPeople", "2");

            // Hidden again in both onFailure and onSuccess, so the hub never outlives the request.
            LoadingHubManager.ShowLoadingHub(getContext());
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // GsonUtils turns the String map into a flat JSON object, so every value is sent as a
            // string.
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(paramsMap), mediaType);
            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/room/create", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoadingHubManager.HiddenLoadingHub();
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure,
                            StringUtils.getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String result) {
                    LoadingHubManager.HiddenLoadingHub();
                    LongDistanceRoomStateBean responseBean = GsonUtils.fromJson(result, LongDistanceRoomStateBean.class);
                    // Success comes from the code field in the response body, not from the HTTP
                    // status.
                    if (responseBean.getCode() == 200) {
                        //创建成功，发送通知
                        LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Create_Success, responseBean.getData());
                        dismiss();
                    } else {
                        // Shows the cxcw text, a colon and the server's message, and keeps the
                        // popup open for another try.
                        TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure,
                                StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + responseBean.getMessage());
                    }
                }
            });
        });
    }
}
