/*
 * Runs the email-and-password sign-in screen: it checks the input, sends the encrypted credentials
 * in a POST request, and on a 200 response stores the returned user and token in the shared IUser
 * singleton. It also remembers the email in the "setting" preferences and broadcasts a
 * login-success event. The login button's enabled state is driven by the two LoginEditView
 * listeners, and each one enables it only when its own field and the other field both report
 * valid. The saved email is read back at the end of onCreateView, so the next visit starts
 * prefilled. A register-success event arriving on the bus closes the screen.
 */
package com.garnetec.base_library.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityBinding;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.login.views.EditTypeEnum;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.base_library.login.views.UserLoginMoreTextView;
import com.garnetec.network.EncryptTools;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.LoginBean;
import com.garnetec.network.bean.UserInfo;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseBleActivity {

    /**
     * Stays null until getBindRootView runs, and every handler set up in onCreateView dereferences
     * it, so getBindRootView must run before onCreateView.
     */
    public LoginActivityBinding binding;

    @Override
    public View getBindRootView() {
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 接收程序其它界面发过来的信息
     *
     * @param value 信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent value) {
        //注册成功，关闭此界面
        if (value.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess) {
            // Only the register-success value closes the screen; every other LoginEvent is ignored
            // by this handler.
            finish();
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> {
            //关闭界面
            finish();
        });
        binding.loginBtn.setOnClickListener(v -> {
            // The keyboard is hidden first, so it is dismissed even when one of the checks below
            // returns early.
            KeyboardUtils.hideSoftInput(this);

            // An unchecked agreement box blocks login: the box layout slides between -15 and +15
            // px for 100 ms per pass, and repeat count 5 with REVERSE gives six passes (about 600
            // ms) back and forth before the tip appears.
            if (!binding.checkBox.isChecked()) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.checkBoxLayout, "translationX", -15f, 15f);
                animator.setDuration(100);
                animator.setRepeatCount(5);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.qydbtytk));
                return;
            }

            // The email comes from getFullText rather than getText, while the password is trimmed
            // of surrounding whitespace; requireNonNull throws if either view hands back null.
            String email = Objects.requireNonNull(binding.emailEdit.getFullText());
            String psw = Objects.requireNonNull(binding.pswEdit.getText()).toString().trim();
            // An empty email and an email that fails the pattern get the same red background and
            // the same tip; the empty check runs first, so the pattern test only ever sees
            // non-empty text.
            if (email.isEmpty()) {
                binding.emailEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.qsrndyx));
                return;
            }
            if (!RegexUtils.isEmail(email)) {
                binding.emailEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.qsrndyx));
                return;
            }

            // Only element 0 of the encrypted result goes into the form as the password; element 1
            // is passed to requestPostNetworkHeader separately.
            String[] pswArray = EncryptTools.encryptPasswordDES(psw);

            FormBody body = new FormBody
                    .Builder()
                    .add("email", email)
                    .add("password", pswArray[0])
                    .build();

            // The loading overlay is shown before the request, and both callbacks dismiss it as
            // their first step, so every outcome clears it.
            LoginLoadingView.ShowLoginLoadingView(this);

            NetworkManager.getInstance().requestPostNetworkHeader(body, pswArray[1], "/authentication/api/v2/client/login", new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoginLoadingView.DismissLoadingView();

                    // Only transport failures (IOException) land here and get the generic network
                    // tip; rejections from the server arrive through onSuccess instead.
                    TipsHubManager.showTipsHub(LoginActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String value) {
                    LoginLoadingView.DismissLoadingView();
                    // Any response body reaches this point; whether login worked is decided by the
                    // code field in the parsed JSON, not by the call itself.
                    final LoginBean loginBean = GsonUtils.fromJson(value, LoginBean.class);

                    // Only code 200 counts as signed in; any other code shows the server's message
                    // and leaves IUser untouched.
                    if (loginBean.getCode() == 200) {
                        UserInfo userInfo = loginBean.getData().getUser_info();
                        // The access token is copied onto the UserInfo before it is stored, so
                        // IUser holds the profile and the token in one object.
                        userInfo.setTokenValue(loginBean.getData().getAccess_token());

                        IUser iUser = IUser.getInstance();
                        userInfo.setHideName(loginBean.getData().getUser_info().isHideName());
                        iUser.setShopifyBean(userInfo.getShopify());
                        iUser.setUserInfo(userInfo);

                        // In the listed modes the BLE state is synced right after login: a
                        // connected device is submitted, otherwise the saved custom name list is
                        // initialised; both calls pass true.
                        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                            if (bleManager.isBleConnected()) {//当前设备连接情况，同步值给后台。
                                bleManager.submitCurrentConnectDevice(true);
                            } else {//同步当前用户所有设备的信息
                                bleManager.initCustomNameList(true);
                            }
                        }

                        // The email read back from IUser is saved under user_email in the same
                        // "setting" file that onCreateView reads to prefill the field.
                        SharedPreferences preferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
                        preferences.edit().putString("user_email", iUser.getUserInfo().getEmail()).apply();

                        // The success event is posted before the tip is shown, and the activity
                        // finishes only from the tip's callback, so other listeners hear of the
                        // login while this screen is still open.
                        EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_LoginSuccess));

                        TipsHubManager.showTipsHub(LoginActivity.this, TipHubMode.Hub_Success, getString(R.string.dlcg), () -> {
                            finish();
                        });
                    } else {
                        // The failure tip shows the message text from the server's response.
                        TipsHubManager.showTipsHub(LoginActivity.this, TipHubMode.Hub_Failure, loginBean.getMessage());
                    }
                }
            });
        });
        binding.registerBtn.setOnClickListener(v -> {
            gotoRegisterActivity();
        });
        binding.forgetPsw.setOnClickListener(view -> {
            // Forgotten-password flow opens on top of this screen, which stays in the back stack.
            startActivity(new Intent(this, ResetPswActivity.class));
        });

        binding.emailEditClean.setOnClickListener(v -> {
            // Clearing the field and then focusing it lets the user type straight away.
            binding.emailEdit.setText("");
            binding.emailEdit.requestFocus();
        });

        binding.pswEditClean.setOnClickListener(v -> {
            binding.pswEdit.setText("");
            binding.pswEdit.requestFocus();
        });
        binding.eyeBtn.setOnClickListener(v -> {
            // Toggling the eye switches the input type between visible and hidden password. The
            // text and selection are captured before the type changes and written back afterwards,
            // which keeps the cursor where it was.
            binding.eyeBtn.setSelected(!binding.eyeBtn.isSelected());
            String psw = Objects.requireNonNull(binding.pswEdit.getText()).toString();
            int start = binding.pswEdit.getSelectionStart();
            int end = binding.pswEdit.getSelectionEnd();
            if (binding.eyeBtn.isSelected()) {
                binding.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            binding.pswEdit.setText(psw);
            binding.pswEdit.setSelection(start, end);
            binding.pswEdit.requestFocus();
        });

        // Both branches attach the same validity listener to the email field; this one also passes
        // the view tagged email_edit_more, looked up by tag from the root, as a third argument.
        if (SystemStaticValue.isBeYourLoverMode_2_0) {
            UserLoginMoreTextView textView = binding.getRoot().findViewWithTag("email_edit_more");
            binding.emailEdit.setEditType(EditTypeEnum.EditTypeEmail, new LoginEditView.OnIsOkChangeListener() {
                @Override
                public void isOkChange(boolean isOk) {
                    // Becoming valid enables login only if the password already reports valid,
                    // while becoming invalid always disables it; the password listener mirrors
                    // this, so the button is on only when both fields are valid.
                    if (isOk) {//邮箱合法性
                        if (binding.pswEdit.isOK()) {//密码是否合法。
                            binding.loginBtn.setEnabled(true);
                        }
                    } else {//邮箱不合法
                        binding.loginBtn.setEnabled(false);
                    }
                }

                @Override
                public void isEmpty(boolean isEmpty) {
                    if (isEmpty) {
                        // INVISIBLE rather than GONE keeps the clear button's layout space, so the
                        // field does not shift.
                        binding.emailEditClean.setVisibility(View.INVISIBLE);
                    } else {
                        binding.emailEditClean.setVisibility(View.VISIBLE);
                    }
                }
            }, textView);
        } else {
            binding.emailEdit.setEditType(EditTypeEnum.EditTypeEmail, new LoginEditView.OnIsOkChangeListener() {
                @Override
                public void isOkChange(boolean isOk) {
                    if (isOk) {//邮箱合法性
                        if (binding.pswEdit.isOK()) {//密码是否合法。
                            binding.loginBtn.setEnabled(true);
                        }
                    } else {//邮箱不合法
                        binding.loginBtn.setEnabled(false);
                    }
                }

                @Override
                public void isEmpty(boolean isEmpty) {
                    if (isEmpty) {
                        binding.emailEditClean.setVisibility(View.INVISIBLE);
                    } else {
                        binding.emailEditClean.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The password listener also shows or hides the eye toggle together with the clear button.
        binding.pswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
            @Override
            public void isOkChange(boolean isOk) {
                if (isOk) {//密码合法性
                    if (binding.emailEdit.isOK()) {//邮箱是否合法。
                        binding.loginBtn.setEnabled(true);
                    }
                } else {//密码不合法
                    binding.loginBtn.setEnabled(false);
                }
            }

            @Override
            public void isEmpty(boolean isEmpty) {
                if (isEmpty) {
                    binding.pswEditClean.setVisibility(View.INVISIBLE);
                    binding.eyeBtn.setVisibility(View.INVISIBLE);
                } else {
                    binding.pswEditClean.setVisibility(View.VISIBLE);
                    binding.eyeBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置邮箱账户
        SharedPreferences preferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
        // The default empty string means nothing is prefilled on a first run; the prefill happens
        // after setEditType, so the email listener is already attached when the saved address is
        // inserted.
        String account = preferences.getString("user_email", "");
        if (!account.isEmpty()) {
            binding.emailEdit.setText(account);
        }
    }

    /**
     * 跳转注册界面
     */
    public void gotoRegisterActivity() {
        // Registration opens on top of this screen; the register-success event handled above is
        // what closes this screen afterwards.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public void initToolbar() {
        // Hides the navigation bar, fits the toolbar under the status bar, and picks dark
        // status-bar text from the is_dark boolean resource.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent)
                .init();
    }
}
