/*
 * Popup that takes a room name and a member count, checks them, and asks the server to create a
 * type "2" room. The OK button runs a chain of checks: a live BLE connection, a non-empty name, a
 * non-empty count, a count made only of digits, and a value from 3 to 50. Any failed input check
 * shakes the field and stops. Valid input is posted as JSON to /client/api/v2/room/create together
 * with the connected device's address. A body code of 200 posts LongDistance_Create_Success with
 * the returned room and closes the popup; other outcomes show a failure tip and leave the popup
 * open.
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
import com.torverix.remote_library.databinding.DialogCreateMultipleRoomBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DialogCreateMultipleLongDistance extends CenterPopupView {
    private DialogCreateMultipleRoomBinding binding;

    public DialogCreateMultipleLongDistance(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated against centerPopupContainer without attaching, so the root gets FrameLayout
        // params that can be cast and centered before addView.
        binding = DialogCreateMultipleRoomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width, for example 972 px on a 1080 px screen.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    private boolean isNumeric(String str) {
        // String.matches must match the whole string, so "12" passes while "", "-5", "1.5" and "1
        // 2" fail.
        return str.matches("\\d+");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());

        binding.cancelButton.setOnClickListener(v -> dismiss());

        binding.okButton.setOnClickListener(v -> {
            BleManager manager = BleManager.getInstance();
            // Checked first, because the request below reads the connected device's address.
            if (!manager.isBleConnected()) {
                Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.qxljwj), Toast.LENGTH_SHORT).show();
                return;
            }
            String name = binding.nameEdit.getText().toString().trim();
            String num = binding.numEdit.getText().toString().trim();
            if (name.isEmpty()) {
                // The shake moves the field between -15 and 15 px for 100 ms per pass; 5 repeats
                // in REVERSE mode make 6 passes, about 600 ms.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.nameEdit, "translationX", -15, 15);
                animator1.setDuration(100);
                animator1.setRepeatCount(5);
                animator1.setRepeatMode(ValueAnimator.REVERSE);
                animator1.start();
                return;
            }
            if (num.isEmpty()) {
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.numEdit, "translationX", -15, 15);
                animator2.setDuration(100);
                animator2.setRepeatCount(5);
                animator2.setRepeatMode(ValueAnimator.REVERSE);
                animator2.start();
                return;
            }

            // Input with any non-digit character goes to the else branch, which shakes the field
            // without clearing it.
            if (isNumeric(num)) {
                // A long digit string such as "99999999999" exceeds int range and is treated as
                // out of range.
                int maxPeople;
                try {
                    maxPeople = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    maxPeople = Integer.MAX_VALUE;
                }
                // Only 3 through 50 pass: "2" and "51" clear the field and shake it, while "3" and
                // "50" go on to the request.
                if (maxPeople < 3 || maxPeople > 50) {
                    binding.numEdit.setText("");
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.numEdit, "translationX", -15, 15);
                    animator3.setDuration(100);
                    animator3.setRepeatCount(5);
                    animator3.setRepeatMode(ValueAnimator.REVERSE);
                    animator3.start();
                    return;
                }

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("name", name);
                paramsMap.put("type", "2");
                // Removes the colons from the device address, so "12:34:56:78:9A:BC" is sent as
                // "123456789ABC".
                paramsMap.put("toys", manager.currConnectBean.getDevice().getAddress().replaceAll(":", ""));
                // Sends the raw text, not the parsed int, so "007" passes the range check as 7 but
                // is sent as "007".
                paramsMap.put("maxPeople", num);
                // The loading hub stays up until one of the two callbacks hides it.
                LoadingHubManager.ShowLoadingHub(getContext());
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // All values, including type and maxPeople, go out as JSON strings because the map
                // is String to String.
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
                        // Success is judged by the code field in the response body, not by the
                        // HTTP status.
                        if (responseBean.getCode() == 200) {
                            //创建成功，发送通知
                            LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Create_Success, responseBean.getData());
                            dismiss();
                        } else {
                            // Shows the cxcw text, a colon and the server's message; the popup
                            // stays open so the user can retry.
                            TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure,
                                    StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + responseBean.getMessage());
                        }
                    }
                });
            } else {
                // The count contains a non-digit, so only the shake is shown.
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.numEdit, "translationX", -15, 15);
                animator3.setDuration(100);
                animator3.setRepeatCount(5);
                animator3.setRepeatMode(ValueAnimator.REVERSE);
                animator3.start();
            }
        });
    }
}
