/*
 * Lets a signed-in user replace their password using three fields: the current password, a new
 * one, and the new one typed again. Each field's listener enables the submit button once all three
 * report themselves valid, and shows or hides that field's eye and clear buttons depending on
 * whether it is empty. On submit, the two new entries must match and must differ from the current
 * one before a JSON PUT with oldPassword and newPassword is sent behind a loading view. A response
 * code of 200 shows a success tip whose dismissal logs the user out and relaunches the app; any
 * other code shows the server's message.
 */
package com.garnetec.base_library.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityChangePswBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.views.EditTypeEnum;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * BaseBleActivity calls getBindRootView to build the layout and onCreateView to wire it, and
 * onCreateView reads binding, so it depends on getBindRootView having run first.
 */
public class ChangePswActivity extends BaseBleActivity {
    public LoginActivityChangePswBinding binding;

    @Override
    public View getBindRootView() {
        binding = LoginActivityChangePswBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Each of the three fields reports its own validity through isOkChange, and the other two
        // are polled through isOK(), so the same three-way check is repeated in every listener to
        // catch whichever field turns valid last.
        binding.pswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
            @Override
            public void isOkChange(boolean isOK) {
                if (isOK && binding.newPswEdit.isOK() && binding.reNewPswEdit.isOK()) {
                    binding.xgBtn.setEnabled(true);
                }
            }

            @Override
            public void isEmpty(boolean hide) {
                // The eye and clear buttons appear together while the field holds text and
                // disappear when it is empty; INVISIBLE rather than GONE keeps their space, so the
                // layout does not shift as the user types.
                binding.eyeBtn.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
                binding.pswEditClean.setVisibility(!hide ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.pswEditClean.setOnClickListener(v -> binding.pswEdit.setText(""));
        // The selected state of the eye button means the password is shown. The text and selection
        // are saved before the input type changes, then written back, so the cursor keeps its
        // place; for example, a caret at 4 in "abcdef" is still at 4 afterwards. requestFocus
        // keeps the keyboard on this field.
        binding.eyeBtn.setOnClickListener(v -> {
            binding.eyeBtn.setSelected(!binding.eyeBtn.isSelected());
            String content = Objects.requireNonNull(binding.pswEdit.getText()).toString();
            int index1 = binding.pswEdit.getSelectionStart();
            int index2 = binding.pswEdit.getSelectionEnd();
            if (binding.eyeBtn.isSelected()) {
                binding.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            binding.pswEdit.setText(content);
            binding.pswEdit.setSelection(index1, index2);
            binding.pswEdit.requestFocus();
        });
        // Same validity and emptiness handling as the current-password field, applied to the
        // new-password field and its own eye and clear buttons.
        binding.newPswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
            @Override
            public void isOkChange(boolean isOK) {
                if (isOK && binding.pswEdit.isOK() && binding.reNewPswEdit.isOK()) {
                    binding.xgBtn.setEnabled(true);
                }
            }

            @Override
            public void isEmpty(boolean hide) {
                binding.newEyeBtn.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
                binding.newPswEditClean.setVisibility(!hide ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.newPswEditClean.setOnClickListener(v -> binding.newPswEdit.setText(""));
        // Same show/hide toggle as the current-password eye button, restoring text and selection
        // on the new-password field.
        binding.newEyeBtn.setOnClickListener(v -> {
            binding.newEyeBtn.setSelected(!binding.newEyeBtn.isSelected());
            String content = Objects.requireNonNull(binding.newPswEdit.getText()).toString();
            int index1 = binding.newPswEdit.getSelectionStart();
            int index2 = binding.newPswEdit.getSelectionEnd();
            if (binding.newEyeBtn.isSelected()) {
                binding.newPswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.newPswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            binding.newPswEdit.setText(content);
            binding.newPswEdit.setSelection(index1, index2);
            binding.newPswEdit.requestFocus();
        });
        // Same handling again for the repeat field; together with the two listeners above,
        // whichever of the three fields becomes valid last is the one that enables the button.
        binding.reNewPswEdit.setEditType(EditTypeEnum.EditTypePsw, new LoginEditView.OnIsOkChangeListener() {
            @Override
            public void isOkChange(boolean isOK) {
                if (isOK && binding.pswEdit.isOK() && binding.newPswEdit.isOK()) {
                    binding.xgBtn.setEnabled(true);
                }
            }

            @Override
            public void isEmpty(boolean hide) {
                binding.reNewEyeBtn.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
                binding.reNewPswEditClean.setVisibility(!hide ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.reNewPswEditClean.setOnClickListener(v -> binding.reNewPswEdit.setText(""));
        // Same show/hide toggle, applied to the repeat field.
        binding.reNewEyeBtn.setOnClickListener(v -> {
            binding.reNewEyeBtn.setSelected(!binding.reNewEyeBtn.isSelected());
            String content = Objects.requireNonNull(binding.reNewPswEdit.getText()).toString();
            int index1 = binding.reNewPswEdit.getSelectionStart();
            int index2 = binding.reNewPswEdit.getSelectionEnd();
            if (binding.reNewEyeBtn.isSelected()) {
                binding.reNewPswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.reNewPswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            binding.reNewPswEdit.setText(content);
            binding.reNewPswEdit.setSelection(index1, index2);
            binding.reNewPswEdit.requestFocus();
        });
        // Both local checks run before anything is sent, and either one stops the click with an
        // info tip and no request. With "abc1" and "abc2" the first check stops; with current and
        // new both "abc1" the second check stops.
        binding.xgBtn.setOnClickListener(v -> {
            String newPsw = Objects.requireNonNull(binding.newPswEdit.getText()).toString();
            String reNewPsw = Objects.requireNonNull(binding.reNewPswEdit.getText()).toString();
            if (!newPsw.contentEquals(reNewPsw)) {
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.lcsrdxmmbyzqcxsr));
                return;
            }
            String psw = Objects.requireNonNull(binding.pswEdit.getText()).toString();
            if (psw.contentEquals(newPsw)) {
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.xmmyjmmbnyz));
                return;
            }
            // The loading view shown here is dismissed at the start of both callbacks, so it
            // closes whether the request fails or returns.
            LoginLoadingView.ShowLoginLoadingView(this);
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("oldPassword", psw);
            paramsMap.put("newPassword", newPsw);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // Gson turns the map into a flat JSON object holding the two keys, sent with a UTF-8
            // JSON content type.
            RequestBody body = RequestBody.create(GsonUtils.toJson((Object) paramsMap), mediaType);
            NetworkManager.getInstance().requestNetwork(body, "/client/api/v2/member/password", NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoginLoadingView.DismissLoadingView();
                    // onFailure only covers transport errors surfaced as IOException, and it shows
                    // a fixed network-error tip; a password the server rejects arrives through
                    // onSuccess instead.
                    TipsHubManager.showTipsHub(ChangePswActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String result) {
                    LoginLoadingView.DismissLoadingView();
                    // A call to onSuccess only means a body was received. The real outcome is the
                    // code field of the parsed StateBean, and 200 is the only value treated as
                    // success.
                    StateBean stateBean = GsonUtils.fromJson(result, StateBean.class);
                    if (stateBean.getCode() == 200) {
                        TipsHubManager.showTipsHub(ChangePswActivity.this, TipHubMode.Hub_Success,
                                getString(R.string.mmxgcgqsyxmmcxdl), new TipsHubManager.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        IUser.getInstance().loginOut();
                                        AppUtils.relaunchApp();
                                    }
                                });
                    } else {
                        // For any code other than 200, the server's own message text is shown as
                        // the failure tip.
                        TipsHubManager.showTipsHub(ChangePswActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                    }
                }
            });
        });
    }

    @Override
    public void initToolbar() {
        // Hides the navigation bar, offsets the toolbar below the status bar, and takes dark or
        // light status-bar icons from the is_dark boolean resource.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
    }

}
