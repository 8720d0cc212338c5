/*
 * Runs a set of network checks and shows their results as text in a centered popup. When the popup
 * is created, a background thread appends the network type, the connection state, a ping result, a
 * host reachability check with a 3000 ms timeout, a DNS check and the resolved address of a host
 * to one shared StringBuilder. It then posts a runnable to the main thread that shows the text and
 * hides the progress bar. At the same time an HTTP GET of a banner path adds a success or failure
 * line to the same builder from its callback. A separate button opens a fixed web address in an
 * external viewer.
 */
package com.garnetec.base_library.diagnosis.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_library.databinding.NetwordTestDialogBinding;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.Call;

import org.json.JSONException;

public class NetWordTestDialog extends CenterPopupView {

    private NetwordTestDialogBinding binding;
    /**
     * Both the worker thread and the request callbacks append to this builder. The request's line
     * can land before, between or after the diagnostic lines, depending on timing.
     */
    private final StringBuilder sb = new StringBuilder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted to the main looper because the views may only be changed from the main thread. It
     * runs once, after every check has been appended.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.contentTxt.setText(sb);
            binding.progressBar.setVisibility(View.GONE);
        }
    };

    public NetWordTestDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated against the container with attachToParent false. This gives the root
        // FrameLayout layout params, which the next line can cast and adjust before the root is
        // added by hand.
        binding = NetwordTestDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        lp.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), lp);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width. For example, a 1080 px wide screen gives
        // (int) 972.0 = 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The checks run off the main thread because ping, reachability and DNS lookups block
        // while they wait for the network.
        new Thread(() -> {
            sb.append(StringUtils.getString(R.string.netword_test_1)).append(NetworkUtils.getNetworkType());
            sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_2)).append(NetworkUtils.isConnected());
            sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_3)).append(NetworkUtils.isAvailableByPing("203.0.113.10"));
            try {
                // isReachable waits up to 3000 ms. A false result and a thrown IOException both
                // end up as false in the report.
                boolean reachable = InetAddress.getByName("api.service.example").isReachable(3000);
                sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_4)).append(reachable);
            } catch (IOException e) {
                // An IOException here is reported as unreachable, so the later checks still run
                // and the progress bar is still hidden.
                sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_4)).append(false);
            }
            sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_5)).append(NetworkUtils.isAvailableByDns());
            sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_6)).append(NetworkUtils.getDomainAddress("api.service.example"));
            // Posted only after the last lookup returns, so the progress bar stays visible for as
            // long as the slowest check takes.
            handler.post(runnable);
        }).start();
        // The request starts right after the thread is launched, not after it finishes. It
        // therefore races with the diagnostics for its place in the text.
        NetworkManager.getInstance().requestNetwork(null, "/client/api/v2/banner-release", NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, String result) throws JSONException {
                sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_7)).append("/client/api/v2/banner-release").append("   ").append(StringUtils.getString(R.string.netword_test_9));
                // Redraws the whole builder, so any diagnostic lines already appended also become
                // visible here.
                binding.contentTxt.setText(sb);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                sb.append("\n\n").append(StringUtils.getString(R.string.netword_test_7)).append("/client/api/v2/banner-release").append(":  ").append(StringUtils.getString(R.string.netword_test_8)).append("\n\n").append(error.getMessage());
                binding.contentTxt.setText(sb);
            }
        });
        // Shows whatever the builder holds at this instant. This is usually nothing, since the
        // thread has only just been started.
        binding.contentTxt.setText(sb);
        binding.testWebview.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://staging.service.example/api/client/api/v2/toys/info?name=&coding=0x000058"));
            // NEW_TASK is added so the view intent can be started from the popup's context even
            // when that context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });

    }

}
