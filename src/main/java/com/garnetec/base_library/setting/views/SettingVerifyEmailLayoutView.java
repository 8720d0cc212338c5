/*
 * A banner shown only to a logged-in user whose email is not verified, prefilled with that email.
 * Pressing verify POSTs the trimmed email as a form field to request a verification code. On code
 * 200 it opens EmailVerifyActivity with the email, and on 401 it logs the user out and posts
 * LoginLose. That LoginLose event returns through this view's own subscriber and hides the banner.
 * EventBus registration follows attach and detach, as in the user info header.
 */
package com.garnetec.base_library.setting.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.databinding.ViewSettingVerifyEmailLayoutBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.EmailVerifyActivity;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingVerifyEmailLayoutView extends RelativeLayout {

    private ViewSettingVerifyEmailLayoutBinding binding;
    /**
     * Singleton that is read on attach, on events and before sending, with no copy kept in the
     * view.
     */
    private final IUser iUser = IUser.getInstance();
    public SettingVerifyEmailLayoutView(Context context) {
        super(context);
        initViewLayout();
    }

    public SettingVerifyEmailLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewLayout();
    }

    public SettingVerifyEmailLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewLayout();
    }


    private void initViewLayout() {
        binding = ViewSettingVerifyEmailLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // The root is given match-parent width and wrap-content height before it is added, so the
        // banner spans the row and is only as tall as its content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        addView(binding.getRoot());
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent loginEvent){
        // RefreshData is handled too, so the banner hides once refreshed user data reports the
        // email as verified.
        if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RefreshData || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess){
            // With null user info the visibility stays unchanged.
            if(iUser.getUserInfo() != null){
                if(!iUser.getUserInfo().getVerifyEmail()){
                    setVisibility(VISIBLE);
                    binding.emailEdit.setText(iUser.getUserInfo().getEmail());
                }else {
                    setVisibility(GONE);
                }
            }
        }else if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginLose){
            setVisibility(GONE);
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    protected void onAttachedToWindow() {
        EventBus eventBus = EventBus.getDefault();
        if(!eventBus.isRegistered(this)) eventBus.register(this);

        // The && short-circuit means getUserInfo is read only when isLogin is true; logged-out
        // users get a GONE banner.
        if(iUser.isLogin() && !iUser.getUserInfo().getVerifyEmail()){
            setVisibility(VISIBLE);
            binding.emailEdit.setText(iUser.getUserInfo().getEmail());
        }else{
            setVisibility(GONE);
        }

        // The listener is set on every attach and replaces the previous one, so a single tap sends
        // a single request.
        binding.verifyBtn.setOnClickListener(view -> {
            getEmailVerify();
        });
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus eventBus = EventBus.getDefault();
        if(eventBus.isRegistered(this)) eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    private void getEmailVerify(){
        // The email is trimmed but not checked for emptiness, so an empty string is still posted
        // and the server's reply decides the outcome.
        String emailStr = binding.emailEdit.getText().toString().trim();

        FormBody formBody = new FormBody.Builder()
                .add("email",emailStr)
                .build();

        // The loading view uses this view's context, and each callback dismisses it first.
        LoginLoadingView.ShowLoginLoadingView(getContext());
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/member/verify-email-code", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoginLoadingView.DismissLoadingView();

                TipsHubManager.showTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, @NonNull String response) {
                LoginLoadingView.DismissLoadingView();
                StateBean stateBean = GsonUtils.fromJson(response, StateBean.class);
                // Code 200 moves to code entry, 401 ends the session, and any other code shows the
                // server's message.
                if(stateBean.getCode() == 200) {
                    Intent intent = new Intent(getContext(),EmailVerifyActivity.class);
                    // The trimmed email that was sent is passed on under the key emailStr.
                    intent.putExtra("emailStr",emailStr);
                    getContext().startActivity(intent);
                }else if(stateBean.getCode() == 401){
                    // Logging out before posting means subscribers see the cleared IUser state.
                    // Registered views then hide this banner and reset the user header.
                    IUser.getInstance().loginOut();
                    //发送Event
                    EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_LoginLose));
                }else{
                    TipsHubManager.showTipsHub(getContext(), TipHubMode.Hub_Failure, stateBean.getMessage());
                }
            }
        });
    }


}
