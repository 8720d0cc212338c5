/*
 * Confirms an email address with a six-character code. The address arrives in the "emailStr"
 * intent extra, the code field gets focus and the keyboard at start, and a countdown keeps the
 * resend link disabled. Entering six characters hides the keyboard and POSTs the email and code;
 * on code 200 the user record is marked verified with this email, saved, copied to the "setting"
 * preferences, a refresh event is posted and the screen closes. The resend link POSTs the email
 * for a new code and restarts the countdown on success. Back and toolbar navigation ask for
 * confirmation, and onDestroy stops the countdown.
 */
package com.garnetec.base_library.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityEmailVerifyBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.tuo.customview.VerificationCodeView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class EmailVerifyActivity extends BaseBleActivity {
    private LoginActivityEmailVerifyBinding binding;
    /**
     * Shared user singleton; the verified flag and email written to it on success are seen by any
     * other code that uses IUser.getInstance.
     */
    private final IUser iUser = IUser.getInstance();
    private String emailStr;
    /**
     * Seconds left before resend is allowed. Starting at 60, the first tick one second in shows
     * 59, and the tick that brings it to 0 re-enables the link, 60 seconds after the start.
     */
    private int time = 60;
    /**
     * Bound to the main looper, so the runnable can update views directly.
     */
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                binding.customTxt.setEnabled(true);
                binding.customTxt.setText(getString(R.string.cxhqyzm));
            } else {
                binding.customTxt.setText((getString(R.string.djs) + "(" + time + ")"));
                timeHandler.postDelayed(timeRunnable, 1000);
            }
        }
    };

    @Override
    public View getBindRootView() {
        binding = LoginActivityEmailVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Builds an XPopup confirm dialog with an empty title. The confirm action finishes the
     * activity, and the null cancel listener means cancelling only closes the dialog and stays on
     * this screen. isDestroyOnDismiss frees the popup each time it closes.
     */
    private void backClick() {
        EmailVerifyActivity activity = this;
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm("", getString(R.string.lkyxyz),
                        getString(R.string.qx), getString(R.string.qr),
                        activity::finish, null, false)
                .show();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> backClick());
        // Registered as enabled, so the system back gesture goes through the same confirmation
        // instead of closing the screen at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backClick();
            }
        });

        // Read once and reused by both requests and by the values saved on success.
        emailStr = getIntent().getStringExtra("emailStr");
        binding.emailText.setText(emailStr);
        binding.verificationCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Completion is acted on only when the content is exactly six characters long; any
                // other length sends nothing.
                if (binding.verificationCodeInput.getInputContent().length() == 6) {
                    KeyboardUtils.hideSoftInput(EmailVerifyActivity.this);
                    commitEmailVerifyCode();
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        // Focuses the code field and asks the input method to show the keyboard; SHOW_IMPLICIT
        // marks the request as implicit rather than forced.
        EditText editText = binding.verificationCodeInput.getEditText();
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }

        // The link is disabled now and the first tick is scheduled one second later, so it stays
        // off for the whole countdown.
        binding.customTxt.setEnabled(false);
        timeHandler.postDelayed(timeRunnable, 1000);
        binding.customTxt.setOnClickListener(v -> {
            getEmailVerify();
        });
    }

    /**
     * Sends the email and the entered code as form fields, behind the loading view that both
     * callbacks dismiss.
     */
    private void commitEmailVerifyCode() {
        FormBody formBody = new FormBody.Builder()
                .add("email", emailStr)
                .add("code", binding.verificationCodeInput.getInputContent())
                .build();
        LoginLoadingView.ShowLoginLoadingView(this);
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/member/verify-email",
                NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoginLoadingView.DismissLoadingView();
                        TipsHubManager.showTipsHub(EmailVerifyActivity.this, TipHubMode.Hub_Failure,
                                getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(Call call, String result) {
                        LoginLoadingView.DismissLoadingView();
                        StateBean stateBean = GsonUtils.fromJson(result, StateBean.class);
                        // On 200, the in-memory user record is updated and then saved, the address
                        // is also stored as "user_email" in the private "setting" preferences, and
                        // the event is posted before finish() so listeners can refresh.
                        if (stateBean.getCode() == 200) {
                            iUser.getUserInfo().setVerifyEmail(true);
                            iUser.getUserInfo().setEmail(emailStr);
                            iUser.save();
                            getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                                    .putString("user_email", emailStr).apply();
                            EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_RefreshData));
                            finish();
                        } else {
                            TipsHubManager.showTipsHub(EmailVerifyActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests a fresh code for the same address, behind the loading view that both callbacks
     * dismiss.
     */
    private void getEmailVerify() {
        FormBody formBody = new FormBody.Builder()
                .add("email", emailStr)
                .build();
        LoginLoadingView.ShowLoginLoadingView(this);
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/member/verify-email-code",
                NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoginLoadingView.DismissLoadingView();
                        TipsHubManager.showTipsHub(EmailVerifyActivity.this, TipHubMode.Hub_Failure,
                                getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(Call call, String result) {
                        LoginLoadingView.DismissLoadingView();
                        StateBean stateBean = GsonUtils.fromJson(result, StateBean.class);
                        if (stateBean.getCode() == 200) {
                            // Only a 200 reply resets the counter to 60 and starts a new tick
                            // chain; the link stays disabled until that chain reaches 0. A failed
                            // request leaves the link enabled for another try.
                            time = 60;
                            binding.customTxt.setEnabled(false);
                            timeHandler.postDelayed(timeRunnable, 1000);
                        } else {
                            TipsHubManager.showTipsHub(EmailVerifyActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the screen is torn down, so the runnable does not touch
        // binding views afterwards.
        timeHandler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        // Same immersive toolbar setup as the other login screens: navigation bar hidden, toolbar
        // offset, and icon shade taken from is_dark.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
    }
}
