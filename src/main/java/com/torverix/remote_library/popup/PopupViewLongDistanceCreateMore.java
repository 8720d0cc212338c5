/*
 * A bubble menu attached to a room the user created, offering four actions on the passed-in room
 * bean. The actions are copying its numbering to the clipboard, switching whether others may join,
 * opening the rename dialog, and deleting the room after confirmation. The join switch writes its
 * new value straight into the shared bean, sends name, id and the new flag as JSON in a PUT, and
 * on any failure puts the previous value back through applyOpenJoin. Delete sends a DELETE for the
 * room id, and on a 200 code it posts LongDistance_Room_DeleteSuccess with the bean. Labels for
 * the rename and delete items depend on whether the room type is 1.
 */
package com.torverix.remote_library.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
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
import com.torverix.remote_library.bean.LongDistanceChangeNameBean;
import com.torverix.remote_library.databinding.PopupCreateMoreViewBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Built by the caller with the room it belongs to; all behaviour is wired in onCreate.
 */
public class PopupViewLongDistanceCreateMore extends BubbleAttachPopupView {
    private PopupCreateMoreViewBinding binding;
    /**
     * The caller's bean itself, not a copy made here, so the join toggle and rollback change state
     * the caller also holds.
     */
    private final LongDistanceBean longDistanceBean;

    public PopupViewLongDistanceCreateMore(@NonNull Context context, LongDistanceBean longDistanceBean) {
        super(context);
        this.longDistanceBean = longDistanceBean;
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching, then added to the bubble container by hand.
        binding = PopupCreateMoreViewBinding.inflate(LayoutInflater.from(getContext()), bubbleContainer, false);
        bubbleContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //气泡背景的颜色
        setBubbleBgColor(Color.WHITE);
        // Shadow and arrow sizes are given in dp and converted to pixels for the current screen
        // density.
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6f));
        //气泡阴影的颜色
        setBubbleShadowColor(Color.parseColor("#d2d2d2"));
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8f));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9f));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2f));

        // Copies the room's numbering as plain text, then shows a short toast; no request is made.
        binding.popupInvitation.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", longDistanceBean.getNumbering()));
            Toast.makeText(getContext(), StringUtils.getString(R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
        });
        binding.popupOpenJoin.setOnClickListener(v -> {
            // The toggle is applied to the view and the bean before the request, and a failed PUT
            // restores the previous state.
            boolean wasOpen = binding.popupOpenJoin.isSelected();
            binding.popupOpenJoin.setSelected(!binding.popupOpenJoin.isSelected());
            longDistanceBean.setEnterOrNot(binding.popupOpenJoin.isSelected());
            if (binding.popupOpenJoin.isSelected()) {
                binding.popupOpenJoin.setText(StringUtils.getString(com.torverix.remote_library.R.string.yxjr));
            } else {
                binding.popupOpenJoin.setText(StringUtils.getString(com.torverix.remote_library.R.string.ycjjjr));
            }
            // Built after the bean was updated, so the request carries the new join flag together
            // with the unchanged name and id.
            LongDistanceChangeNameBean bean = new LongDistanceChangeNameBean();
            bean.setName(longDistanceBean.getName());
            bean.setId(longDistanceBean.getId());
            bean.setEnterOrNot(longDistanceBean.getEnterOrNot());
            // The body is the Gson JSON of the bean, sent with a JSON content type.
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(bean), mediaType);
            // Every callback path hides this loading indicator before doing anything else.
            LoadingHubManager.ShowLoadingHub(getContext());
            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/room/info", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoadingHubManager.HiddenLoadingHub();
                    applyOpenJoin(wasOpen);
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String json) {
                    LoadingHubManager.HiddenLoadingHub();
                    NetworkStateBean bean = GsonUtils.fromJson(json, NetworkStateBean.class);
                    // Only success closes the menu; on failure it stays open with the restored
                    // state visible.
                    if (bean.getCode() == 200) {
                        TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Success, StringUtils.getString(com.torverix.remote_library.R.string.czcg));
                        dismiss();
                    } else {
                        // The server answered but refused, so the view, the bean and the label go
                        // back to the value held before the tap.
                        applyOpenJoin(wasOpen);
                        TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + bean.getMessage());
                    }
                }
            });
        });
        // Initial state comes from the bean; the false branch leaves selection as the layout sets
        // it and changes only the label.
        if (longDistanceBean.getEnterOrNot()) {
            binding.popupOpenJoin.setSelected(true);
            binding.popupOpenJoin.setText(StringUtils.getString(com.torverix.remote_library.R.string.yxjr));
        } else {
            binding.popupOpenJoin.setText(StringUtils.getString(com.torverix.remote_library.R.string.ycjjjr));
        }
        // Type 1 and every other type get different label strings; the same choice is made again
        // for the delete item.
        if (longDistanceBean.getType() == 1) {
            binding.popupName.setText(StringUtils.getString(com.torverix.remote_library.R.string.long_zmc));
        } else {
            binding.popupName.setText(StringUtils.getString(com.torverix.remote_library.R.string.long_zmc_2));
        }
        binding.popupName.setOnClickListener(v -> {
            // The menu closes first, and the rename dialog gets the same bean so its edits land on
            // the shared object.
            dismiss();
            new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new DialogLongDistanceChangeName(getContext(), longDistanceBean))
                    .show();
        });
        if (longDistanceBean.getType() == 1) {
            binding.popupDelete.setText(StringUtils.getString(com.torverix.remote_library.R.string.scfj));
        } else {
            binding.popupDelete.setText(StringUtils.getString(com.torverix.remote_library.R.string.scqun));
        }
        binding.popupDelete.setOnClickListener(v -> {
            // Deletion is two-step: the menu closes, then nothing is sent until the confirm button
            // of the dialog is pressed.
            dismiss();
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                    .asConfirm("", StringUtils.getString(longDistanceBean.getType() == 1 ? com.torverix.remote_library.R.string.sfysccfj : com.torverix.remote_library.R.string.sfysccfj_2), StringUtils.getString(R.string.qx), StringUtils.getString(R.string.qr),
                            () -> {
                                // An empty form body is passed because the network helper takes a
                                // body for every method, even DELETE.
                                RequestBody requestBody = new FormBody.Builder().build();
                                LoadingHubManager.ShowLoadingHub(getContext());
                                NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/room/remove/" + longDistanceBean.getId(), NetworkTypeEnum.NetworkType_Delete, new NetworkStateChangeListener() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        LoadingHubManager.HiddenLoadingHub();
                                        TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
                                    }

                                    @Override
                                    public void onSuccess(Call call, String json) {
                                        LoadingHubManager.HiddenLoadingHub();
                                        NetworkStateBean bean = GsonUtils.fromJson(json, NetworkStateBean.class);
                                        if (bean.getCode() == 200) {
                                            // The DeleteSuccess event, carrying the bean, is
                                            // handed to the success tip as its callback rather
                                            // than posted straight away.
                                            TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Success, StringUtils.getString(com.torverix.remote_library.R.string.czcg), () -> LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_DeleteSuccess, longDistanceBean));
                                        } else {
                                            // A non-200 code keeps the room and shows the server
                                            // message after the error prefix.
                                            TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + bean.getMessage());
                                        }
                                    }
                                });
                            }, null, false).show();
        });
    }

    /**
     * Sets selection, the bean's join flag and the matching label together so the three cannot
     * disagree after a rollback.
     */
    private void applyOpenJoin(boolean open) {
        binding.popupOpenJoin.setSelected(open);
        longDistanceBean.setEnterOrNot(open);
        binding.popupOpenJoin.setText(StringUtils.getString(open ? com.torverix.remote_library.R.string.yxjr : com.torverix.remote_library.R.string.ycjjjr));
    }
}
