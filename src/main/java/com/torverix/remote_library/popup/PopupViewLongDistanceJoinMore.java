/*
 * A bubble menu attached to a room the user joined rather than created, whose single wired action
 * is leaving it. Tapping the delete item closes the menu and asks for confirmation; confirming
 * sends a DELETE for the room id to the exit endpoint. On a 200 code it posts
 * LongDistance_Room_ExitSuccess with the room bean, otherwise it shows the server's message. The
 * bubble is styled with the same sizes and colours as the creator's menu.
 */
package com.torverix.remote_library.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateBean;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.R;
import com.torverix.remote_library.databinding.PopupJoinMoreViewBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Unqualified R here is this module's resources; the shared base strings are written out in full.
 */
public class PopupViewLongDistanceJoinMore extends BubbleAttachPopupView {
    private PopupJoinMoreViewBinding binding;
    /**
     * Read for the room type and id; this class never changes it.
     */
    private final LongDistanceBean longDistanceBean;

    public PopupViewLongDistanceJoinMore(@NonNull Context context, LongDistanceBean longDistanceBean) {
        super(context);
        this.longDistanceBean = longDistanceBean;
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching, then added to the bubble container by hand.
        binding = PopupJoinMoreViewBinding.inflate(LayoutInflater.from(getContext()), bubbleContainer, false);
        bubbleContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //气泡背景的颜色
        setBubbleBgColor(Color.WHITE);
        // Sizes are given in dp and converted to pixels for the current screen density.
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6f));
        //气泡阴影的颜色
        setBubbleShadowColor(Color.parseColor("#d2d2d2"));
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8f));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9f));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2f));
        // Type 1 and every other type get different labels, both for the item and for the
        // confirmation text.
        if (longDistanceBean.getType() == 1) {
            binding.popupDelete.setText(StringUtils.getString(R.string.scfj));
        } else {
            binding.popupDelete.setText(StringUtils.getString(R.string.scqun));
        }
        binding.popupDelete.setOnClickListener(v -> {
            // The menu closes before the confirm dialog opens, and that dialog is destroyed on
            // dismiss.
            dismiss();
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                    .asConfirm("", StringUtils.getString(longDistanceBean.getType() == 1 ? R.string.sfysccfj : R.string.sfysccfj_2), StringUtils.getString(com.garnetec.base_app_library.R.string.qx), StringUtils.getString(com.garnetec.base_app_library.R.string.qr), () -> {
                        // The loading indicator appears before the request, and each callback
                        // hides it first.
                        LoadingHubManager.ShowLoadingHub(getContext());
                        RequestBody requestBody = new FormBody.Builder().build();
                        // Uses the exit endpoint rather than remove, with an empty form body
                        // because the helper takes a body for every method.
                        NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/room/exit/" + longDistanceBean.getId(), NetworkTypeEnum.NetworkType_Delete, new NetworkStateChangeListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                LoadingHubManager.HiddenLoadingHub();
                                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
                            }

                            @Override
                            public void onSuccess(Call call, String json) {
                                LoadingHubManager.HiddenLoadingHub();
                                NetworkStateBean bean = GsonUtils.fromJson(json, NetworkStateBean.class);
                                // A 200 code in the body is success; the ExitSuccess event goes to
                                // the success tip as its callback.
                                if (bean.getCode() == 200) {
                                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Success, StringUtils.getString(com.torverix.remote_library.R.string.czcg), () -> LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_ExitSuccess, longDistanceBean));
                                } else {
                                    // A non-200 code leaves membership as it was and shows the
                                    // server message after the error prefix.
                                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + bean.getMessage());
                                }
                            }
                        });
                    }, null, false)
                    .show();
        });
    }
}
