/*
 * A settings header that shows the signed-in user's nickname, email, verified-email badge and
 * photo, or a login button when signed out. While the view is attached it is registered on the
 * default EventBus. On attach it draws itself from the IUser singleton, and after that it redraws
 * on LoginEvent posts, which it handles on the main thread. When logged in, tapping the round
 * layout opens UserInfoActivity, and the login button opens LoginActivity. showLoggedOut is the
 * single reset shared by the attach path and the LoginLose event.
 */
package com.garnetec.base_library.setting.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.ViewSettingUserInfoLayoutBinding;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.login.UserInfoActivity;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.network.bean.IUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingUserInfoLayoutView extends RelativeLayout {
    private ViewSettingUserInfoLayoutBinding binding;
    /**
     * Singleton that is read fresh on attach and on every event; the view caches no user data of
     * its own.
     */
    private final IUser iUser = IUser.getInstance();
    public SettingUserInfoLayoutView(Context context) {
        super(context);
        initViewLayout();
    }

    public SettingUserInfoLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewLayout();
    }

    public SettingUserInfoLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewLayout();
    }

    private void initViewLayout() {
        // Inflated without a parent and then added, so the root gets RelativeLayout's default
        // wrap-content params, not the XML's own.
        binding = ViewSettingUserInfoLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent loginEvent){
        // These three events redraw the logged-in fields. Only login and register set the arrow
        // and click listener below, while RefreshData relies on an earlier attach or login having
        // set them.
        if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RefreshData || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess){
            binding.loginBtn.setVisibility(INVISIBLE);

            // With null user info the login button still hides, but the text and images keep their
            // previous values.
            if(iUser.getUserInfo() != null){
                binding.userName.setText(iUser.getUserInfo().getNickname());
                binding.userEmail.setText(iUser.getUserInfo().getEmail());
                // The verify icon is only ever added here, and removed only when logged out.
                if(iUser.getUserInfo().getVerifyEmail()) {
                    binding.userEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.login_verify_email), null);
                }

                // Both a null and an empty photo string fall back to the default image, and any
                // other value is loaded through Glide into the logo.
                if(iUser.getUserInfo().getPhoto() != null && !iUser.getUserInfo().getPhoto().isEmpty()){
                    Glide.with(this)
                            .load(iUser.getUserInfo().getPhoto())
                            .into(binding.userLogo);
                }else{
                    binding.userLogo.setImageResource(R.drawable.login_user_def);
                }
            }

            if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess){

                binding.arrowImg.setVisibility(VISIBLE);

                binding.roundLoginLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    getContext().startActivity(intent);
                });
            }

        }else if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginLose){
            showLoggedOut();
        }else if(loginEvent.getLoginEnum() == LoginEnum.UserEvent_SaveSuccess){
            // SaveSuccess refreshes only the nickname and leaves the email, badge and photo as
            // they are.
            binding.userName.setText(iUser.getUserInfo().getNickname());
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onAttachedToWindow() {
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws when an object registers twice, so the isRegistered check allows
        // repeated attaches. Registering before drawing means no login event is missed from this
        // point on.
        if(!eventBus.isRegistered(this)) eventBus.register(this);

        super.onAttachedToWindow();

        // When isLogin is true, getUserInfo is assumed non-null, because its fields are read
        // without a check.
        if(iUser.isLogin()){

            binding.arrowImg.setVisibility(VISIBLE);

            binding.roundLoginLayout.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                getContext().startActivity(intent);
            });

            binding.loginBtn.setVisibility(INVISIBLE);

            binding.userName.setText(iUser.getUserInfo().getNickname());
            binding.userEmail.setText(iUser.getUserInfo().getEmail());

            if(iUser.getUserInfo().getVerifyEmail()) {
                binding.userEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.login_verify_email), null);
            }

            // On this path only a null photo uses the default image, and an empty string is passed
            // to Glide.
            if(iUser.getUserInfo().getPhoto() != null){
                Glide.with(this)
                        .load(iUser.getUserInfo().getPhoto())
                        .into(binding.userLogo);
            }else{
                binding.userLogo.setImageResource(R.drawable.login_user_def);
            }
        }else{
            showLoggedOut();
        }

        // The login button's listener is set on every attach whatever the state, and its
        // visibility decides whether it can be tapped.
        binding.loginBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        });

    }

    /**
     * Resets every logged-in detail, including the badge drawable and the round layout's click
     * listener, so a logged-out tap opens nothing.
     */
    private void showLoggedOut() {
        binding.arrowImg.setVisibility(INVISIBLE);
        binding.loginBtn.setVisibility(VISIBLE);
        binding.userName.setText("");
        binding.userEmail.setText("");
        binding.userEmail.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        binding.userLogo.setImageResource(R.drawable.login_user_def);
        binding.roundLoginLayout.setOnClickListener(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus eventBus = EventBus.getDefault();
        // Unregistering on detach stops the bus from holding or calling a removed view, and a
        // later attach registers it again.
        if(eventBus.isRegistered(this)) eventBus.unregister(this);
        super.onDetachedFromWindow();
    }
}
