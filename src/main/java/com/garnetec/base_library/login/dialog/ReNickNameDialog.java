/*
 * Shows a centered popup where the user enters a new nickname. The nickname is checked locally
 * first and then sent as a JSON PUT to the member endpoint, with a loading hub shown while the
 * request runs and hidden on both outcomes. On response code 200, the nickname is written into the
 * shared IUser instance and saved, a UserEvent_SaveSuccess LoginEvent is posted on the default
 * EventBus, and the popup closes. On any other code or a network failure, a failure tip is shown
 * and the popup stays open for another try.
 */
package com.garnetec.base_library.login.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.databinding.LoginDialogNicknameEditBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ReNickNameDialog extends CenterPopupView {

    private LoginDialogNicknameEditBinding binding;

    public ReNickNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflating with the container as parent but attachToRoot false gives the root layout
        // params generated by that container without attaching it, so the cast below relies on
        // centerPopupContainer producing FrameLayout.LayoutParams.
        binding = LoginDialogNicknameEditBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.okButton.setOnClickListener(v -> {
            // The text is not trimmed, so an entry of only spaces passes the empty check, and
            // spaces count toward the length limit.
            String content = binding.editView.getText().toString();
            if (content.isEmpty()) {
                Toast.makeText(getContext(), StringUtils.getString(R.string.srndnc), Toast.LENGTH_SHORT).show();
                return;
            }
            // Length is counted in Java chars, so 30 characters are accepted and 31 are rejected.
            if (content.length() > 30) {
                Toast.makeText(getContext(), StringUtils.getString(R.string.jzcsswzf), Toast.LENGTH_SHORT).show();
                return;
            }
            updateNickNameInfo(content);
        });
    }

    /**
     * Runs only after the click handler's checks pass. The request callback captures nickName, so
     * the value stored locally is exactly the one that was sent.
     */
    private void updateNickNameInfo(String nickName) {
        LoadingHubManager.ShowLoadingHub(getContext());
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nickname", nickName);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // For example, "Ann" becomes the body {"nickname":"Ann"}.
        RequestBody body = RequestBody.create(GsonUtils.toJson(paramsMap), mediaType);
        String url = "/client/api/v2/member";
        NetworkManager.getInstance().requestNetwork(body, url, NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LoadingHubManager.HiddenLoadingHub();
                TipsHubManager.showTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(@NonNull Call call, @NonNull String response) {
                LoadingHubManager.HiddenLoadingHub();
                StateBean stateBean = GsonUtils.fromJson(response, StateBean.class);
                // Only code 200 counts as success, and any other code shows the server's own
                // message.
                if (stateBean.getCode() != 200) {
                    TipsHubManager.showTipsHub(getContext(), TipHubMode.Hub_Failure, stateBean.getMessage());
                } else {
                    // The local user is changed only after the server accepts the new name, so a
                    // rejected name never reaches the saved profile.
                    IUser iUser = IUser.getInstance();
                    iUser.getUserInfo().setNickname(nickName);
                    iUser.save();
                    EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_SaveSuccess));
                    dismiss();
                }
            }
        });
    }
}
