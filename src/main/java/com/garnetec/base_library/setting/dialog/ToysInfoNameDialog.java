/*
 * A dialog that renames the currently connected BLE toy on the server. Pressing OK checks that the
 * typed name is not empty, that the shared BleManager.customNameBeans list has entries, and that a
 * device is connected. It then finds the entry whose toyId equals the device MAC address without
 * colons and sends a JSON PUT of {id, customName}. On code 200 it writes the new name into the
 * connected bean, replaces the shared list with the response data, shows a success tip, dismisses,
 * and posts a rename SettingEventBean. The back image runs the same request but sends the name
 * already stored in the matched entry.
 */
package com.garnetec.base_library.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.bean.CustomNameBean;
import com.garnetec.base_ble_library.bean.CustomStateBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.SettingDialogToysNameBinding;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.base_library.setting.bean.SettingEventBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ToysInfoNameDialog extends Dialog {

    public ToysInfoNameDialog(@NonNull Context context) {
        super(context);
    }
    /**
     * Shared singleton whose connection state and currConnectBean are read at creation, in both
     * click handlers and again inside the success callbacks.
     */
    private final BleManager bleManager = BleManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingDialogToysNameBinding binding = SettingDialogToysNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // requireNonNull throws here if the dialog has no window, so the unchecked getWindow()
        // calls below can rely on it. Both backgrounds are cleared so only the layout's own
        // drawing shows, and the 0.5 dim darkens the screen behind.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setDimAmount(0.5f);

        // The field is prefilled only while connected; otherwise it starts empty, and OK stops at
        // the empty-name check until the user types.
        if(bleManager.isBleConnected()){
            binding.editView.setText(bleManager.currConnectBean.getDeviceName());
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 80% of the screen, for example 1080 px wide gives (int) 864.0 = 864 px; the
        // height keeps the layout's value.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setAttributes(layoutParams);

        // Back presses and outside touches do not close the dialog, so it closes only through the
        // cancel button or a successful request.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.okButton.setOnClickListener(view -> {
            // The name is sent exactly as typed, without trimming, so only a zero-length string is
            // rejected here.
            String customNameStr = binding.editView.getText().toString();
            if(customNameStr.isEmpty()){
                Toast.makeText(getContext(),getContext().getString(R.string.qsrcmm),Toast.LENGTH_SHORT).show();
                return;
            }

            // With an empty list no entry can match the device, so the request stops before any
            // network call.
            if(BleManager.customNameBeans.isEmpty()){
                Toast.makeText(getContext(),getContext().getString(R.string.cscw),Toast.LENGTH_SHORT).show();
                return;
            }

            if(!bleManager.isBleConnected()){
                Toast.makeText(getContext(),getContext().getString(R.string.lysqlj),Toast.LENGTH_SHORT).show();
                return;
            }

            // Colons are stripped so the address can be compared with toyId, for example
            // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". contentEquals compares case-sensitively.
            String macStr = bleManager.currConnectBean.getDevice().getAddress().replaceAll(":","");

            String toysId = null;
            // The first matching entry wins, and later duplicates with the same toyId are ignored.
            for(CustomNameBean r : BleManager.customNameBeans){
                if(r.getToyId().contentEquals(macStr)){
                    toysId = r.getId();
                    break;
                }
            }

            // A connected device with no matching entry gets the same toast as an empty list.
            if(toysId == null){
                Toast.makeText(getContext(),getContext().getString(R.string.cscw),Toast.LENGTH_SHORT).show();
                return;
            }

            Map<String,String> map = new HashMap<>();
            map.put("id",toysId);
            map.put("customName",customNameStr);

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // Gson turns the two-entry map into a flat JSON object sent with the UTF-8 JSON media
            // type.
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map),mediaType);

            // The loading view is shown on the top activity, and each callback dismisses it before
            // doing anything else.
            LoginLoadingView.ShowLoginLoadingView(ActivityUtils.getTopActivity());
            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/member-toys", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoginLoadingView.DismissLoadingView();
                    TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure,getContext().getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, @NonNull String response) {
                    LoginLoadingView.DismissLoadingView();
                    CustomStateBean customStateBean = GsonUtils.fromJson(response,CustomStateBean.class);
                    // Only code 200 counts as success; any other code shows the server's message
                    // and leaves the dialog open for another try.
                    if(customStateBean.getCode() == 200){

                        // Connection is checked again because the device may have dropped while
                        // the request was in flight.
                        if(bleManager.isBleConnected()){
                            bleManager.currConnectBean.setDeviceName(customNameStr);
                        }

                        // Clearing and refilling keeps the same static list object, so code
                        // holding that list sees the server's new entries.
                        BleManager.customNameBeans.clear();
                        BleManager.customNameBeans.addAll(customStateBean.getData());
                        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Success,getContext().getString(R.string.tjcg));
                        dismiss();
                        // Subscribers receive this after the dialog is dismissed and can redraw
                        // the toy name from the updated state.
                        EventBus.getDefault().post(new SettingEventBean(SettingEventBean.EventBean.Setting_Event_ReName));
                    }else {
                        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure,customStateBean.getMessage());
                    }
                }
            });
        });

        // Resubmits the server-side name held in the matched list entry instead of the text in the
        // edit field.
        binding.toysBackImg.setOnClickListener(view -> {

            if(!bleManager.isBleConnected()){
                Toast.makeText(getContext(),getContext().getString(R.string.lysqlj),Toast.LENGTH_SHORT).show();
                return;
            }

            String address = bleManager.currConnectBean.getDevice().getAddress().replaceAll(":","");

            CustomNameBean currBean = null;
            for(CustomNameBean customNameBean : BleManager.customNameBeans){
                if(customNameBean.getToyId().contentEquals(address)) {
                    currBean = customNameBean;
                    break;
                }
            }

            // Unlike OK, a missing entry returns silently, without a toast.
            if(currBean == null){
                return;
            }

            // Both the id and the stored name are needed to build the body, so either being null
            // ends the handler with a toast.
            if(currBean.getId() == null || currBean.getName() == null){
                Toast.makeText(getContext(),getContext().getString(R.string.cscw),Toast.LENGTH_SHORT).show();
                return;
            }

            Map<String,String> map = new HashMap<>();
            map.put("id",currBean.getId());
            map.put("customName",currBean.getName());

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map),mediaType);

            LoginLoadingView.ShowLoginLoadingView(ActivityUtils.getTopActivity());
            // The loop reassigns currBean, so the anonymous listener captures this effectively
            // final copy.
            CustomNameBean finalCurrBean = currBean;
            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/member-toys", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoginLoadingView.DismissLoadingView();
                    TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure,getContext().getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, @NonNull String response) {
                    LoginLoadingView.DismissLoadingView();
                    CustomStateBean customStateBean = GsonUtils.fromJson(response,CustomStateBean.class);
                    if(customStateBean.getCode() == 200){

                        if(bleManager.isBleConnected()){
                            // The connected bean takes the submitted stored name, not the edit
                            // field's text.
                            bleManager.currConnectBean.setDeviceName(finalCurrBean.getName());
                        }
                        BleManager.customNameBeans.clear();
                        BleManager.customNameBeans.addAll(customStateBean.getData());


                        // Here the rename event is posted before the success tip and dismiss,
                        // which is the reverse of the OK path's order.
                        EventBus.getDefault().post(new SettingEventBean(SettingEventBean.EventBean.Setting_Event_ReName));

                        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Success, StringUtils.getString(R.string.tjcg));
                        dismiss();
                    }else {
                        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure,customStateBean.getMessage());
                    }
                }
            });
        });


    }
}
