/*
 * Shows a centered dialog for renaming a remote-control entry held in a LongDistanceBean passed in
 * by the caller. The bean's type picks the title and hint text. On confirm, a trimmed non-empty
 * name is sent with the bean's id and enter flag as JSON in a PUT to the room-info endpoint. Only
 * when the server answers with code 200 does it write the new name into the same bean object,
 * broadcast a rename event, show a success tip and close. Any other code shows the server message.
 */
package com.torverix.remote_library.popup;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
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
import com.torverix.remote_library.bean.LongDistanceChangeNameBean;
import com.torverix.remote_library.databinding.DialogEditNameRoomBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 异地控制 改名弹窗
 */
public class DialogLongDistanceChangeName extends CenterPopupView {
    /**
     * The bean must be non-null: onCreate reads its type, and the confirm handler reads its id and
     * enter flag.
     */
    public DialogLongDistanceChangeName(Context context, LongDistanceBean bean) {
        super(context);
        longDistanceBean = bean;
    }

    private DialogEditNameRoomBinding binding;

    /**
     * Kept by reference, so a successful rename changes the caller's object, not a copy.
     */
    private final LongDistanceBean longDistanceBean;

    @Override
    protected void addInnerContent() {

        // Passing the container with attachToRoot false gives the root FrameLayout params, so the
        // cast below works; the view is then added with centered gravity.
        binding = DialogEditNameRoomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();

        params.gravity = Gravity.CENTER;

        centerPopupContainer.addView(binding.getRoot(), params);
    }


    @Override
    protected int getMaxWidth() {
        // Limits the dialog to 90% of screen width, e.g. 720 px gives 648 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        binding.closeBtn.setOnClickListener(v -> dismiss());

        // Type 1 gets one title/hint pair; every other type value falls to the second pair.
        if (longDistanceBean.getType() == 1) {

            binding.titleTxt.setText(StringUtils.getString(R.string.ggzmc));

            binding.nameEdit.setHint(StringUtils.getString(R.string.srndzmc));

        } else {

            binding.titleTxt.setText(StringUtils.getString(R.string.ggfjmc));

            binding.nameEdit.setHint(StringUtils.getString(R.string.srndfjmc));
        }

        binding.cancelButton.setOnClickListener(v -> dismiss());

        binding.okButton.setOnClickListener(v -> {

            // Trimmed input, so a name of only spaces is rejected like an empty one.
            String nameStr = binding.nameEdit.getText().toString().trim();

            if (nameStr.isEmpty()) {

                // Shake cue: six 100 ms passes between -15 and 15 px (one run plus 5 reversing
                // repeats, 600 ms), then return without a request.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.nameEdit, "translationX", -15, 15);

                animator.setDuration(100);

                animator.setRepeatCount(5);

                animator.setRepeatMode(ObjectAnimator.REVERSE);

                animator.start();

                return;
            }

            LongDistanceChangeNameBean bean = new LongDistanceChangeNameBean();

            bean.setName(nameStr);

            bean.setId(longDistanceBean.getId());

            // The enter flag is copied unchanged from the bean, so the request changes only the
            // name.
            bean.setEnterOrNot(longDistanceBean.getEnterOrNot());

            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(bean), MEDIA_TYPE);

            // The loading hub is hidden at the start of both callbacks, whichever way the request
            // ends.
            LoadingHubManager.ShowLoadingHub(getContext());

            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/room/info", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {

                    LoadingHubManager.HiddenLoadingHub();

                    TipsHubManager.ShowTipsHub(DialogLongDistanceChangeName.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));


                }

                @Override
                public void onSuccess(Call call, String netData) {

                    LoadingHubManager.HiddenLoadingHub();

                    NetworkStateBean stateBean = GsonUtils.fromJson(netData, NetworkStateBean.class);

                    if (stateBean.getCode() == 200) {

                        // The local bean is updated only after the server confirms, so a failed
                        // request leaves the old name in place.
                        longDistanceBean.setName(nameStr);

                        // The event carries no data; listeners must read the new name from
                        // wherever they hold this bean.
                        LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_RenameSuccess);

                        TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Success, StringUtils.getString(R.string.czcg));

                        dismiss();

                    } else {

                        // Every code other than 200 lands here, and the dialog stays open so the
                        // user can try again.
                        TipsHubManager.ShowTipsHub(DialogLongDistanceChangeName.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.cxcw) + ":" + stateBean.getMessage());

                    }
                }
            });

        });
    }
}
