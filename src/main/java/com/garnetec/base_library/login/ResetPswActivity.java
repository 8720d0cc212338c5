/*
 * Resets a forgotten password in two requests. codeBtn posts the email to ask for a verification
 * code and starts a 60-second countdown. restPswBtn then sends the email, new password and code as
 * JSON by PUT. Field listeners recompute restPswBtn from all four fields, while codeBtn follows
 * the email field alone. The countdown state allCount is shared between the code request callback
 * and customRunnable, which ticks on a main-looper handler until onDestroy removes it.
 */
package com.garnetec.base_library.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityResetPswBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.views.EditTypeEnum;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 重设密码.
 * */
public class ResetPswActivity extends BaseBleActivity {

  /**
   * Assigned in getBindRootView and read by every listener below, so those listeners rely on it
   * being set first.
   */
  private LoginActivityResetPswBinding binding;

  @Override
  public View getBindRootView() {
    binding = LoginActivityResetPswBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onCreateView(Bundle savedInstanceState) {
    // Back arrow closes the screen without sending anything.
    binding.toolbar.setNavigationOnClickListener(v -> finish());

    // Empties the email field and refocuses it so typing can resume.
    binding.emailEditClean.setOnClickListener(v -> {
      binding.emailEdit.setText("");
      binding.emailEdit.requestFocus();
    });
    // Visibility toggle for the new password, with selected meaning visible. Text and selection
    // are captured before setInputType and restored afterwards so the caret keeps its place.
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
    binding.pswEditClean.setOnClickListener(v -> {
      binding.pswEdit.setText("");
      binding.pswEdit.requestFocus();
    });
    binding.rePswEditClean.setOnClickListener(v -> {
      binding.rePswEdit.setText("");
      binding.rePswEdit.requestFocus();
    });

    // codeBtn tracks email validity alone, because requesting a code needs only the email.
    // restPswBtn needs email, code and both passwords valid together.
    binding.emailEdit.setEditType(EditTypeEnum.EditTypeEmail, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        binding.codeBtn.setEnabled(isOK);
        binding.restPswBtn.setEnabled(isOK && binding.codeEdit.isOK() && binding.pswEdit.isOK() && binding.rePswEdit.isOK());
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        binding.emailEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
    binding.pswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        binding.restPswBtn.setEnabled(isOK && binding.emailEdit.isOK() && binding.rePswEdit.isOK() && binding.codeEdit.isOK());
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        binding.pswEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.eyeBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
    binding.rePswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        binding.restPswBtn.setEnabled(isOK && binding.emailEdit.isOK() && binding.pswEdit.isOK() && binding.codeEdit.isOK());
      }

      @Override
      public void isEmpty(boolean isEmpty) {
        binding.rePswEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.reEyeBtn.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
      }
    });
    // The code field has no clear button, so its isEmpty callback does nothing. Its validity still
    // gates restPswBtn.
    binding.codeEdit.setEditType(EditTypeEnum.EditTypeCode, new LoginEditView.OnIsOkChangeListener() {
      @Override
      public void isOkChange(boolean isOK) {
        binding.restPswBtn.setEnabled(isOK && binding.emailEdit.isOK() && binding.pswEdit.isOK() && binding.rePswEdit.isOK());
      }
      @Override
      public void isEmpty(boolean isEmpty) {
      }
    });

    // Checks only that the two passwords match, with an exact comparison. A mismatch shows a tip
    // and sends nothing.
    binding.restPswBtn.setOnClickListener(v -> {
      String emailStr = Objects.requireNonNull(binding.emailEdit.getFullText());
      String password = Objects.requireNonNull(binding.pswEdit.getText()).toString();
      String reStr = Objects.requireNonNull(binding.rePswEdit.getText()).toString();
      String codeStr = Objects.requireNonNull(binding.codeEdit.getText()).toString();

      if (!password.contentEquals(reStr)){
        TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.lcsrdxmmbyzqcxsr));
        return;
      }

      // The loading view appears before the request, and both callbacks below dismiss it first.
      LoginLoadingView.ShowLoginLoadingView(this);
      // The map keys are sent verbatim as the JSON field names of the reset request.
      Map<String,String> paramsMap = new HashMap<>();
      paramsMap.put("email",emailStr);
      paramsMap.put("passsword",password);
      paramsMap.put("code",codeStr);

      MediaType JSON = MediaType.parse("application/json; charset=utf-8");
      RequestBody body = RequestBody.create(GsonUtils.toJson(paramsMap), JSON);
      // The reset goes out as a PUT with a JSON body, unlike the form-encoded POST used to request
      // the code.
      NetworkManager.getInstance().requestNetwork(body, "/client/api/v2/member/forget-password", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
        @Override
        public void onFailure(Call call, IOException e) {
          LoginLoadingView.DismissLoadingView();
          TipsHubManager.showTipsHub(ResetPswActivity.this, TipHubMode.Hub_Failure,getString(R.string.wlycqjcwl));
        }
        @Override
        public void onSuccess(Call call, String result) {
          LoginLoadingView.DismissLoadingView();
          StateBean bean = GsonUtils.fromJson(result,StateBean.class);
          if (bean.getCode() == 200){
            // On success the screen closes only when the tip is dismissed, so the user sees the
            // confirmation first.
            TipsHubManager.showTipsHub(ResetPswActivity.this, TipHubMode.Hub_Success, getString(R.string.mmxgcgqsyxmmcxdl), new TipsHubManager.OnDismissListener() {
              @Override
              public void onDismiss() {
                finish();
              }
            });
          }else {
            TipsHubManager.showTipsHub(ResetPswActivity.this, TipHubMode.Hub_Failure,bean.getMessage());
          }
        }
      });
    });

    // Requests a verification code with a form body that carries only the email. The loading view
    // is shown for the duration of the request.
    binding.codeBtn.setOnClickListener(v -> {
      String emailStr = Objects.requireNonNull(binding.emailEdit.getFullText());
      RequestBody formBody = new FormBody.Builder()
              .add("email", emailStr)
              .build();
      LoginLoadingView.ShowLoginLoadingView(this);
      NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/member/forget-password-code", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
        @Override
        public void onFailure(Call call, IOException e) {
          LoginLoadingView.DismissLoadingView();
          TipsHubManager.showTipsHub(ResetPswActivity.this, TipHubMode.Hub_Failure,getString(R.string.wlycqjcwl));
        }
        @Override
        public void onSuccess(Call call, String result) {
          LoginLoadingView.DismissLoadingView();
          StateBean bean = GsonUtils.fromJson(result,StateBean.class);
          // Only code 200 starts the countdown: allCount is reset to 60, the button is disabled,
          // and the first tick comes one second later.
          if (bean.getCode() == 200){
            allCount = 60;
            binding.codeBtn.setEnabled(false);
            customHandler.postDelayed(customRunnable, 1000);
          }else {
            TipsHubManager.showTipsHub(ResetPswActivity.this, TipHubMode.Hub_Failure,bean.getMessage());
          }
        }
      });
    });
  }

  /**
   * Seconds left before codeBtn can be used again. Each successful code request resets it to 60,
   * and customRunnable decrements it.
   */
  private int allCount = 60;
  private final Handler customHandler = new Handler(Looper.getMainLooper());
  /**
   * Each tick decrements first and then shows the value, so the label reads 59S after one second
   * and 1S after fifty-nine. On the next tick allCount reaches 0, the label returns to the hqyzm
   * string and the button is enabled, about 60 seconds in total. The runnable reposts itself only
   * while allCount stays at 1 or more.
   */
  private final Runnable customRunnable = new Runnable() {
    @Override
    public void run() {
      allCount --;
      if (allCount >= 1){
        binding.codeBtn.setText(allCount+"S");
        customHandler.postDelayed(customRunnable, 1000);
      }else {
        binding.codeBtn.setText(getString(R.string.hqyzm));
        binding.codeBtn.setEnabled(true);
      }
    }
  };

  @Override
  protected void onDestroy() {
    // Removes any pending tick so customRunnable never touches the binding after the activity is
    // destroyed.
    customHandler.removeCallbacks(customRunnable);
    super.onDestroy();
  }

  @Override
  public void initToolbar() {
    // Same bar setup as the register screen: hidden navigation bar, toolbar as title bar, and
    // status bar font chosen by the is_dark resource.
    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar).statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark)).navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
  }
}
