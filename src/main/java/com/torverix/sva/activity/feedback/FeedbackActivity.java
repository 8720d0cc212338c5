/*
 * Collects product, content and email from the form, requires content and email, and posts them
 * with an app and device summary as a form to the feedback endpoint through OkHttp while a loading
 * dialog is shown. Network failures are handled in the callback on the UI thread. Any HTTP
 * response is published on the default EventBus and picked up by busMessageEventBus on the main
 * thread, which matches it by request URL, dismisses the dialog and reports success or failure.
 */
package com.torverix.sva.activity.feedback;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.databinding.ActivityFeedbackBinding;
import com.torverix.sva.tools.SystemTools;
import com.torverix.sva.views.LoadingDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseBackActivity {

    private ActivityFeedbackBinding binding;
    /**
     * Created anew on each valid submit; both the failure callback and the EventBus handler check
     * it for null and for being shown before dismissing.
     */
    private Dialog loadDialog;

    @Override
    public View getBindRootView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.submitButton.setOnClickListener(v -> {
            String mProduct = binding.productEdit.getText().toString();
            String mContent = binding.contentEdit.getText().toString();
            String mEmail = binding.emailEdit.getText().toString();
            SystemTools.hideSoftKeyboard(this);
            // Content is checked before email, so with both empty only the content prompt appears;
            // product may be left empty.
            if (mContent.isEmpty()) {
                Toast.makeText(this, getString(R.string.qsrndwt), Toast.LENGTH_SHORT).show();
            } else if (mEmail.isEmpty()) {
                Toast.makeText(this, getString(R.string.qsrndyx), Toast.LENGTH_SHORT).show();
            } else {
                loadDialog = LoadingDialog.createLoadingDialog(this);
                loadDialog.show();
                StringBuilder sb = new StringBuilder();
                PackageManager packageManager = getPackageManager();
                // The info field is one line of key:value pairs separated by runs of spaces,
                // shaped like "Phone OS:Android      versionName:<name>      versionCode:<code>
                // deviceMode:<model> ..."; if the package lookup throws, only the leading OS pair
                // is sent.
                sb.append("Phone OS:Android").append("      ");
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
                    String versionName = packageInfo.versionName + "";
                    if (packageInfo.versionName == null) {
                        versionName = "null";
                    }
                    String versionCode = packageInfo.versionCode + "";
                    sb.append("versionName").append(":").append(versionName).append("      ");
                    sb.append("versionCode").append(":").append(versionCode).append("      ");
                    sb.append("deviceMode").append(":").append(DeviceUtils.getModel()).append("        ");
                    sb.append("sdkVersion").append(":").append(DeviceUtils.getSDKVersionName()).append("       ");
                    sb.append("manufacturer").append(":").append(DeviceUtils.getManufacturer());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // A new client is built per submit, and enqueue runs the call asynchronously, so
                // the click handler returns at once.
                OkHttpClient client = new OkHttpClient();
                FormBody formBody = new FormBody.Builder()
                        .add("product", mProduct)
                        .add("content", mContent)
                        .add("email", mEmail)
                        .add("info", sb.toString())
                        .build();
                Request request = new Request.Builder()
                        .url("https://www.feedback-service.example/feedback")
                        .post(formBody)
                        .build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(() -> {
                            if (loadDialog != null && loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }
                            Toast.makeText(FeedbackActivity.this, getString(R.string.tjsb), Toast.LENGTH_LONG).show();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        EventBus.getDefault().post(response);
                    }
                });
            }
        });
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.lxwm);
    }

    /**
     * ThreadMode.MAIN runs this on the main thread, so it can touch views directly. Since any
     * Response posted on the bus reaches this subscriber, responses for other URLs are ignored.
     * Only status 200 counts as success and clears the three fields; any other code keeps the
     * input for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(Response response) {
        if (response.request().url().toString().contentEquals("https://www.feedback-service.example/feedback")) {
            if (response.code() == 200) {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                Toast.makeText(this, getString(R.string.gxfk), Toast.LENGTH_LONG).show();
                binding.productEdit.setText("");
                binding.contentEdit.setText("");
                binding.emailEdit.setText("");
            } else {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                Toast.makeText(this, getString(R.string.tjsb), Toast.LENGTH_LONG).show();
            }
        }
    }
}
