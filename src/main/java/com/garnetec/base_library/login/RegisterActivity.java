/*
 * Registers a new account and then logs straight in with the same credentials. The email,
 * nickname, password and repeat-password fields each report changes through their own listeners.
 * Every listener recomputes registerBtn from the state of all four, so the button turns on only
 * when the last field to change completes the set. Tapping the button runs submitRegisterData,
 * which checks the terms checkbox and that both passwords match, then posts JSON to the register
 * endpoint. On code 200 it schedules loginByUser on the main looper. The loading view shown before
 * registering stays up through the login request, and whichever callback ends the chain dismisses
 * it.
 */
package com.garnetec.base_library.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityRegisterBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.login.views.EditTypeEnum;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.EncryptTools;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.LoginBean;
import com.garnetec.network.bean.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseBleActivity {
  /**
   * Assigned in getBindRootView. Every other method reads views through it, so they all rely on
   * that method having run first.
   */
  public LoginActivityRegisterBinding binding;

  @Override
  public View getBindRootView() {
    binding = LoginActivityRegisterBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Listens to the email field. A valid email enables the button only if both password fields are
   * also valid and the nickname text is non-empty. Any invalid report disables it at once. The
   * local emailStr holds the nickname text, and being non-empty is the only test the nickname
   * gets, here and in its TextWatcher.
   */
  public void initEmailEditChange(){
    binding.emailEdit.setEditType(EditTypeEnum.EditTypeEmail, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        if (isOK && binding.rePswEdit.isOK() && binding.pswEdit.isOK()){
          String emailStr = binding.nickEdit.getText().toString();
          binding.registerBtn.setEnabled(!emailStr.isEmpty());
        }else {
          binding.registerBtn.setEnabled(false);
        }
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the row does
        // not shift while typing.
        binding.emailEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
  }

  @Override
  public void onCreateView(Bundle savedInstanceState) {
    // The toolbar's back arrow simply closes the screen. No state needs saving because nothing has
    // been sent yet.
    binding.toolbar.setNavigationOnClickListener(v -> finish());

    // Each clear button empties its own field and returns focus to it, so typing can resume
    // immediately.
    binding.emailEditClean.setOnClickListener(v -> {
      binding.emailEdit.setText("");
      binding.emailEdit.requestFocus();
    });
    binding.nickEditClean.setOnClickListener(v -> {
      binding.nickEdit.setText("");
      binding.nickEdit.requestFocus();
    });
    binding.pswEditClean.setOnClickListener(v -> {
      binding.pswEdit.setText("");
      binding.pswEdit.requestFocus();
    });
    binding.rePswEditClean.setOnClickListener(v -> {
      binding.rePswEdit.setText("");
      binding.rePswEdit.requestFocus();
    });

    // Toggles password visibility, with a selected eye meaning visible. Text and selection are
    // captured before setInputType and written back afterwards, so the caret stays put. For
    // example, a caret at 3 in an eight-character password is restored to 3 rather than jumping.
    binding.eyeBtn.setOnClickListener(v -> {
      boolean isSelected = binding.eyeBtn.isSelected();
      binding.eyeBtn.setSelected(!isSelected);
      String text = Objects.requireNonNull(binding.pswEdit.getText()).toString();
      int selectionStart = binding.pswEdit.getSelectionStart();
      int selectionEnd = binding.pswEdit.getSelectionEnd();
      if (binding.eyeBtn.isSelected()){
        binding.pswEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//"输入可见密码"
      }else {
        binding.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }
      binding.pswEdit.setText(text);
      binding.pswEdit.setSelection(selectionStart, selectionEnd);
      binding.pswEdit.requestFocus();
    });
    // Same visibility toggle for the repeat field, kept independent so each field can be revealed
    // on its own.
    binding.reEyeBtn.setOnClickListener(v -> {
      boolean isSelected = binding.reEyeBtn.isSelected();
      binding.reEyeBtn.setSelected(!isSelected);
      String text = Objects.requireNonNull(binding.rePswEdit.getText()).toString();
      int selectionStart = binding.rePswEdit.getSelectionStart();
      int selectionEnd = binding.rePswEdit.getSelectionEnd();
      if (binding.reEyeBtn.isSelected()){
        binding.rePswEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//"输入可见密码"
      }else {
        binding.rePswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }
      binding.rePswEdit.setText(text);
      binding.rePswEdit.setSelection(selectionStart, selectionEnd);
      binding.rePswEdit.requestFocus();
    });

    // The button is only clickable once the field listeners have enabled it. submitRegisterData
    // still runs its own checks that the listeners do not cover.
    binding.registerBtn.setOnClickListener(v -> submitRegisterData());

    // Only afterTextChanged does work. It enables the button when the nickname is non-empty and
    // the email and both passwords report isOK, the same rule the other listeners apply.
    binding.nickEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        binding.registerBtn.setEnabled(s.length() > 0 && binding.emailEdit.isOK()
                && binding.pswEdit.isOK() && binding.rePswEdit.isOK());
      }
    });

    initEmailEditChange();
    // Same enable rule as the email listener. Here the password field's new state arrives as isOK,
    // and the other fields are read through their current isOK.
    binding.pswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        if (isOK && binding.rePswEdit.isOK() && binding.emailEdit.isOK()){
          String emailStr = binding.nickEdit.getText().toString();
          binding.registerBtn.setEnabled(!emailStr.isEmpty());
        }else {
          binding.registerBtn.setEnabled(false);
        }
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        // The clear and eye buttons appear and disappear together, so there is never an eye toggle
        // on an empty field.
        binding.pswEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.eyeBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
    // Mirror of the password listener for the repeat field. Matching of the two values is not
    // checked here; that happens only on submit.
    binding.rePswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        if (isOK && binding.pswEdit.isOK() && binding.emailEdit.isOK()){
          String emailStr = binding.nickEdit.getText().toString();
          binding.registerBtn.setEnabled(!emailStr.isEmpty());
        }else {
          binding.registerBtn.setEnabled(false);
        }
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        binding.rePswEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.reEyeBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
  }

  /**
   * Validates locally before any request. An unchecked terms box shakes its row and shows a tip.
   * Mismatched passwords turn both password fields red and show a tip. Only when both checks pass
   * are the loading view and the request started.
   */
  public void submitRegisterData(){
    if (!binding.checkBox.isChecked()){
      // Animates translationX between -15 and 15 pixels in 100 ms legs. With a repeat count of 5
      // in REVERSE mode it runs six legs, about 600 ms of shaking.
      ObjectAnimator animator = ObjectAnimator.ofFloat(binding.checkBoxLayout,"translationX",-15, 15);
      animator.setDuration(100);
      animator.setRepeatCount(5);
      animator.setRepeatMode(ValueAnimator.REVERSE);
      animator.start();

      TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.qydbtytk));
      return;
    }

    // The email is taken with getFullText. loginByUser reads it the same way, so registration and
    // login send the same address.
    String emailStr = Objects.requireNonNull(binding.emailEdit.getFullText());
    String nickStr = binding.nickEdit.getText().toString();
    String password = Objects.requireNonNull(binding.pswEdit.getText()).toString();
    String reStr = Objects.requireNonNull(binding.rePswEdit.getText()).toString();
    // contentEquals is an exact, case-sensitive comparison: "abc" and "ABC" count as a mismatch.
    if (!password.contentEquals(reStr)){
      binding.pswEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
      binding.rePswEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
      TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.lcsrdxmmbyzqcxsr));
      return;
    }
    // The map keys become the JSON field names of the register request body.
    Map<String,String> paramsMap = new HashMap<>();
    paramsMap.put("email",emailStr);
    paramsMap.put("nickname",nickStr);
    paramsMap.put("password",password);

    // Shown here and not dismissed on success. The onFailure below, a non-200 code, or
    // loginByUser's callbacks remove it.
    LoginLoadingView.ShowLoginLoadingView(this);
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    RequestBody body = RequestBody.create(GsonUtils.toJson(paramsMap), JSON);
    NetworkManager.getInstance().requestNetwork(body, "/client/api/v2/member/register", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
      @Override
      public void onSuccess(Call call, String result) {
        // Only code 200 counts as success. Any other code dismisses the loading view and shows the
        // server's own message.
        StateBean bean = GsonUtils.fromJson(result,StateBean.class);
        if (bean.getCode() == 200){
          // 注册成功.
          EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_RegisterSuccess));
          // Login runs 100 ms later through loginHandler on the main looper. That way loginByUser
          // reads the views on the UI thread, whichever thread delivered this callback.
          loginHandler.postDelayed(loginRunnable, 100);
        }else {
          LoginLoadingView.DismissLoadingView();
          TipsHubManager.showTipsHub(RegisterActivity.this, TipHubMode.Hub_Failure,bean.getMessage());
        }
      }
      @Override
      public void onFailure(Call call, IOException e) {
        LoginLoadingView.DismissLoadingView();
        TipsHubManager.showTipsHub(RegisterActivity.this, TipHubMode.Hub_Failure,getString(R.string.wlycqjcwl));
      }
    });
  }

  /**
   * Bound to the main looper so posted logins run on the UI thread.
   */
  public final Handler loginHandler = new Handler(Looper.getMainLooper());
  /**
   * Kept in a field so the same Runnable instance is posted each time.
   */
  public final Runnable loginRunnable = this::loginByUser;
  /**
   * Logs in with the email and password, read again from the fields. encryptPasswordDES returns an
   * array: element 0 is sent as the password form field, and element 1 goes to
   * requestPostNetworkHeader as its header argument.
   */
  public void loginByUser(){
    String emailStr = binding.emailEdit.getFullText();
    String password = Objects.requireNonNull(binding.pswEdit.getText()).toString();
    String [] toKen = EncryptTools.encryptPasswordDES(password);
    RequestBody formBody = new FormBody.Builder()
            .add("email", emailStr).add("password",toKen[0])
            .build();

    NetworkManager.getInstance().requestPostNetworkHeader(formBody, toKen[1],"/authentication/api/v2/client/login", new NetworkStateChangeListener() {
      @Override
      public void onSuccess(Call call, String result) {
        // Ends the loading view opened in submitRegisterData, whatever code the login returns.
        LoginLoadingView.DismissLoadingView();
        LoginBean loginBean = GsonUtils.fromJson(result,LoginBean.class);
        if (loginBean.getCode() == 200){
          // The access token is copied into UserInfo before it is stored in the IUser singleton,
          // so later readers of getUserInfo get it as well.
          UserInfo userInfo = loginBean.getData().getUser_info();
          userInfo.setTokenValue(loginBean.getData().getAccess_token());
          IUser iUser = IUser.getInstance();
          iUser.setShopifyBean(userInfo.getShopify());
          iUser.setUserInfo(userInfo);
          // When any of the three SystemStaticValue mode flags is set, bleManager is told about
          // the login. With a device connected it submits that device; otherwise it runs
          // initCustomNameList. Both calls pass true.
          if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode){
            if (bleManager.isBleConnected()){
              bleManager.submitCurrentConnectDevice(true);
            }else {
              bleManager.initCustomNameList(true);
            }
          }

          // Saves the logged-in email in the "setting" preferences under user_email. apply writes
          // asynchronously.
          getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                  .putString("user_email", iUser.getUserInfo().getEmail())
                  .apply();
          // Posts the login event first, then shows the success tip. The tip's dismiss callback
          // closes the screen.
          EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_LoginSuccess));
          TipsHubManager.showTipsHub(RegisterActivity.this, TipHubMode.Hub_Success,getString(R.string.zccg),() -> finish());
        }else {
          TipsHubManager.showTipsHub(RegisterActivity.this, TipHubMode.Hub_Failure,loginBean.getMessage());
        }
      }
      @Override
      public void onFailure(Call call, IOException e) {
        LoginLoadingView.DismissLoadingView();
        TipsHubManager.showTipsHub(RegisterActivity.this, TipHubMode.Hub_Failure,getString(R.string.wlycqjcwl));
      }
    });
  }

  @Override
  public void initToolbar() {
    // Hides the navigation bar and uses the toolbar as the title bar so it sits below the status
    // bar. The status bar font is dark or light according to the is_dark boolean resource.
    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar).statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark)).navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
  }
}
