/*
 * Hosts a WebView game page and bridges it to the connected BLE device through the shared
 * BleManager. onCreateView logs the play to the server, configures the WebView, registers two
 * JavaScript bridge objects, fills placeholders in the game URL and loads it. Bridge calls from
 * the page send mode, level and pattern data to the device, each with a stop or next step posted
 * to one main-looper Handler. Device frames arriving over the event bus go back to the page as
 * start/stop messages. onDestroy cancels the pattern and level-stop runnables, stops the device
 * and releases the WebView.
 */
package com.torverix.h5_game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.torverix.h5_game.bean.GameListBean;
import com.torverix.h5_game.bean.GameModeTypeBean;
import com.torverix.h5_game.bean.JSDataJumpBean;
import com.torverix.h5_game.databinding.H5GameContentActivityBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5GameContentActivity extends BaseBleActivity {

    private H5GameContentActivityBinding binding;
    /**
     * Shared singleton; every device write made from this screen goes through it.
     */
    private final BleManager bleManager = BleManager.getInstance();
    private WebViewPermissionHelper permissionHelper;

    /**
     * Last pressure state reported to the page. Only a change sends a JavaScript message, so
     * repeated identical frames are ignored.
     */
    private boolean isPressureDetected;

    @Override
    public View getBindRootView() {
        binding = H5GameContentActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Set in onCreateView from the game type before the URL is built. It chooses the {gametype}
     * value and whether an empty byte array is queued after page load and on destroy.
     */
    private boolean isYaGan = false;

    @Override
    protected void onDestroy() {

        // Cancels pending level-stop and pattern steps first, so no posted runnable writes to the
        // device after the stop command below or after the activity is gone.
        SendDataHandler.removeCallbacks(SendStopScaleRunnable);
        SendDataHandler.removeCallbacks(SendDataRunnable);

        bleManager.sendStopAllBytes();

        // Mirrors the empty-array write made in onPageFinished for this mode.
        if (isYaGan) {
            bleManager.addSendDataArrayList(new byte[]{});
        }

        // Releases the WebView and its child views; the view cannot be used after destroy.
        binding.webView.removeAllViews();
        binding.webView.destroy();

        super.onDestroy();
    }


    /**
     * Runs on the main thread, which evaluateJavascript requires. Frames shorter than 6 bytes are
     * dropped before any index is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] date) {
        if (date.length < 6) {
            return;
        }

        // Only frames starting 0x55, 0x8F are handled. A third byte of 0x01 means pressure
        // detected and any other value means not detected. Example: 55 8F 01 after a not-detected
        // state sends {"action":"start"}, and a later 55 8F 00 sends {"action":"stop"}.
        if ((date[0] & 0xFF) == 0x55 && (date[1] & 0xFF) == 0x8F) {
            // This local shadows the field; this.isPressureDetected below is the stored state
            // being compared.
            boolean isPressureDetected = (((date[0] & 0xFF) == 0x55 && (date[1] & 0xFF) == 0x8F) && (date[2] & 0xFF) == 0x01) ;

            if(this.isPressureDetected != isPressureDetected){
                this.isPressureDetected  = isPressureDetected;
                Map<String,String> obj = new HashMap<>();
                obj.put("action", isPressureDetected ? "start" :"stop");
                // Calls the page's global messageFromApp with a JSON object literal, for example
                // javascript:messageFromApp({"action":"start"}).
                String jss = "javascript:messageFromApp("+GsonUtils.toJson(obj)+")";

                binding.webView.evaluateJavascript(jss, null);

            }
        }
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BarUtils.setNavBarColor(this, 0);
        BarUtils.setStatusBarColor(this, 0);

        // The game record passed by the list screen under "gameBean". Without it nothing below
        // runs and no URL is loaded.
        GameListBean gameListBean = (GameListBean) getIntent().getSerializableExtra("gameBean");

        if (gameListBean != null) {
            HashMap<String,String> obj = new HashMap<>();
            obj.put("gamesId", gameListBean.getId());

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(obj), JSON);

            // Records the play on the server. Both callbacks are empty, so the outcome never
            // affects the game.
            NetworkManager.getInstance().requestNetwork(requestBody, "/client/api/v2/games-log", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onSuccess(@NonNull Call call, @NonNull String str) {
                }
            });

            WebSettings webSettings = binding.webView.getSettings();
            // JavaScript must be enabled for the page and for the two bridge objects registered
            // below. DOM storage lets the page keep local state.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            webSettings.supportMultipleWindows();
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(true);
            webSettings.setNeedInitialFocus(true);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);

            binding.webView.setInitialScale(100);

            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Queues an empty byte array once a page finishes loading in this mode. It
                    // runs again on every page finish, including navigation inside the WebView.
                    if (isYaGan) {
                        bleManager.addSendDataArrayList(new byte[]{});
                    }
                }
            });

            permissionHelper = new WebViewPermissionHelper(this);
            permissionHelper.bindWebView(binding.webView);

            // Exposes the two bridge objects to page script under these names. Methods marked
            // @JavascriptInterface run on a WebView background thread, not the main thread.
            binding.webView.addJavascriptInterface(new SvakomGameJump(), "com_torverix_game_jump");
            binding.webView.addJavascriptInterface(new SvakomGame(), "com_torverix_game");

            // A missing or empty path leaves the WebView unloaded.
            if (gameListBean.getGamePath() != null && !gameListBean.getGamePath().isEmpty()) {
                String gamePath = gameListBean.getGamePath();
                // Type 0 takes the flag from an intent boolean extra that defaults to false. Type
                // 2 forces it on, and other types leave it false.
                if (gameListBean.getType() == 0) {
                    isYaGan = getIntent().getBooleanExtra("", false);
                } else if (gameListBean.getType() == 2) {
                    isYaGan = true;
                }

                // Placeholders are replaced in the path text. For example, ".../play?t={gametype}"
                // with the flag set becomes ".../play?t=2". A placeholder whose data is
                // unavailable, with no connection or no login, stays in the URL literally.
                gamePath = gamePath.replaceAll("\\{gametype\\}", isYaGan ? "2" : "1");
                if (bleManager.isBleConnected()) {
                    // quoteReplacement keeps a $ or backslash in the device name from being read
                    // by replaceAll as a group reference.
                    gamePath = gamePath.replaceAll("\\{toyname\\}", Matcher.quoteReplacement(bleManager.currConnectBean.getDeviceName()));
                }

                IUser iUserInfo = IUser.getInstance();

                if (iUserInfo.isLogin()) {
                    // Nickname and photo are quoted for the same reason as the device name, so
                    // user text reaches the URL unchanged.
                    gamePath = gamePath.replaceAll("\\{username\\}", Matcher.quoteReplacement(iUserInfo.getUserInfo().getNickname())).replaceAll("\\{avatar\\}", Matcher.quoteReplacement(iUserInfo.getUserInfo().getPhoto()));
                }
                binding.webView.loadUrl(gamePath);

                binding.webView.requestFocus();
            }
        }
    }

    /**
     * Handles JSON {action, mode} from the page. "start" restarts pattern playback from the table
     * chosen by getMode, "stop" cancels it and sends a level stop, and "goBack" closes the screen.
     * Any other action does nothing.
     */
    private class SvakomGameJump {
        @JavascriptInterface
        public void sendDataToAndroid(String point) {
            JSDataJumpBean jsDataBean = GsonUtils.fromJson(point, JSDataJumpBean.class);
            if (jsDataBean.getAction().contentEquals("start")) {
                // Removing first means a repeated start replaces the running pattern instead of
                // running two loops. SendDataRunnable increments before it reads, so after this
                // reset the first level sent is sendDataList[1].
                SendDataHandler.removeCallbacks(SendDataRunnable);
                sendDataIndex = 0;
                sendDataList = getMode(jsDataBean.getMode());
                // The 120 ms first delay matches the step period inside SendDataRunnable.
                SendDataHandler.postDelayed(SendDataRunnable, 120);
            } else if (jsDataBean.getAction().contentEquals("stop")) {
                SendDataHandler.removeCallbacks(SendDataRunnable);
                bleManager.sendStopScaleData();
            } else if(jsDataBean.getAction().contentEquals("goBack")){
                H5GameContentActivity.this.finish();
            }
        }
    }

    /**
     * Input that does not start with "{" is ignored. Device sends here run directly on the bridge
     * thread, while the stop runnables go to the main Handler.
     */
    private class SvakomGame {
        @JavascriptInterface
        public void sendDataToAndroid(String json) {
            /**
             * type = model：按 data.model 和 data.intensity 发送模式，data.duration 毫秒后停止模式
             * type = command：data 形如 "a-b-电平-时长"，电平范围 0 ~ 255，时长单位 ms
             */
            if (json != null && json.startsWith("{")) {
                String type = JsonUtils.getString(json, "type");
                if (type.contentEquals("model")) {
                    GameModeTypeBean gameModeTypeBean = GsonUtils.fromJson(json, GameModeTypeBean.class);
                    bleManager.sendModeData(gameModeTypeBean.getData().getModel(), gameModeTypeBean.getData().getIntensity());
                    SendDataHandler.removeCallbacks(SendStopModeRunnable);
                    // Removing before posting restarts the countdown, so the mode stops duration
                    // ms after the latest model call, not the first.
                    SendDataHandler.postDelayed(SendStopModeRunnable, gameModeTypeBean.getData().getDuration());
                } else if (type.contentEquals("command")) {
                    SendDataHandler.removeCallbacks(SendStopScaleRunnable);
                    String data = JsonUtils.getString(json, "data");
                    // Example: "1-2-128-500" has four parts and gives level 128/255 ≈ 0.502 for
                    // 500 ms. Other part counts send nothing, but the pending level stop has
                    // already been cancelled above.
                    String[] tmpArrData = data.split("-");
                    if (tmpArrData.length == 4) {
                        // 第三项为电平(0~255)，第四项为持续时间(ms)
                        int value = Integer.parseInt(tmpArrData[2]);
                        long time = Long.parseLong(tmpArrData[3]);
                        // Dividing by 255F maps the 0–255 level to a fraction from 0.0 to 1.0.
                        // Float division keeps a level of 64 as about 0.251 instead of 0.
                        bleManager.sendScaleData(value / 255F);
                        SendDataHandler.postDelayed(SendStopScaleRunnable, time);
                    }
                }
            }
        }
    }

    /**
     * Pattern table and current position. The jump bridge writes them, and SendDataRunnable reads
     * them.
     */
    private float[] sendDataList;
    private int sendDataIndex;
    /**
     * Steps the pattern every 120 ms on the main looper and wraps to 0 after the last entry, so it
     * loops until removed. With table 2's 23 entries, the index runs 1..22, then 0, 1 and onward.
     * Each step converts the fraction with getScaleData and queues the bytes.
     */
    private final Runnable SendDataRunnable = new Runnable() {
        @Override
        public void run() {
            sendDataIndex++;
            if (sendDataIndex >= sendDataList.length) {
                sendDataIndex = 0;
            }
            bleManager.addSendDataArrayList(bleManager.getScaleData(sendDataList[sendDataIndex]));
            SendDataHandler.postDelayed(SendDataRunnable, 120);
        }
    };

    /**
     * One main-looper Handler carries all delayed device work here, so removeCallbacks on it
     * cancels any matching pending step or stop.
     */
    private final Handler SendDataHandler = new Handler(Looper.getMainLooper());
    /**
     * Method references are bound once to stable Runnable instances, which removeCallbacks needs
     * to match what was posted.
     */
    private final Runnable SendStopModeRunnable = bleManager::sendStopModeData;

    private final Runnable SendStopScaleRunnable = bleManager::sendStopScaleData;

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @androidx.annotation.NonNull String[] permissions,
            @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the helper bound to the WebView in onCreateView.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns a new array of fixed level fractions from 0.0 to 1.0 on each call. Index 1 and every
     * unmatched index give the same values, while 2 and 3 give their own tables.
     */
    private float[] getMode(int index) {
        if (index == 1) {
            return new float[]{0.06064171f, 0.3386918f, 0.4293929f, 0.527413f, 0.6673855f, 0.8023917f, 0.5717833f, 0.6307914f, 0.4153434f, 0.4782722f, 0.4906228f, 0.4627197f, 0.4467098f, 0.3408482f, 0.6023002f, 0.5544011f, 0.7938966f, 0.6530746f, 0.5378684f, 0.4958505f, 0.3871136f, 0.7124093f, 0.7305757f, 0.4802326f, 0.4115533f, 0.3749592f, 0.5413971f, 0.5840685f, 0.4984643f, 0.8796315f, 0.749853f, 0.6027576f, 0.5953081f, 0.5263674f, 0.7284192f, 0.5500229f, 0.5907338f, 0.6722865f, 0.5035614f, 0.6958766f, 0.6049141f, 0.5447952f, 0.5026466f, 0.4619356f, 0.8583285f, 0.6198785f, 0.5798863f, 0.7207737f, 0.6515716f, 0.6138012f, 0.5534862f, 0.4826505f, 0.5794289f, 0.3387571f, 0.599425f, 0.4678821f, 0.6634647f, 0.6122983f, 0.5729595f};
        } else if (index == 2) {
            return new float[]{0.1933181f, 0.1364004f, 0.1797791f, 1.0f, 0.5516638f, 0.3310656f, 0.7148727f, 0.116395f, 0.5711976f, 0.2415465f, 0.3578068f, 0.259868f, 0.1927118f, 0.6968207f, 0.3340967f, 0.4460461f, 0.4497508f, 0.1881988f, 0.5546275f, 0.2236293f, 0.06021824f, 0.0762495f, 0.0573892f};
        } else if (index == 3) {
            return new float[]{0.5575742f, 0.7095661f, 0.9927937f, 0.8930728f, 0.6923116f, 0.7009388f, 0.7885816f, 0.6442527f, 0.5775184f, 0.8530322f, 0.8620147f, 0.8642477f, 0.9129663f, 0.8142604f, 0.669627f, 0.6659731f, 0.7125095f, 0.7880741f, 0.7103781f, 0.6984014f, 0.8698807f, 0.6251713f, 0.7209338f, 0.7510784f, 0.6682568f, 0.6230398f, 0.7952804f, 0.7320985f, 0.9099213f, 0.8563817f, 0.7526516f, 0.7895966f, 0.7153007f, 0.7714286f, 0.87729f, 0.8452169f, 0.7958894f, 0.7247399f, 0.7526008f, 0.6563816f, 0.8308551f, 0.7294595f, 0.8965237f, 0.8655671f, 0.7633595f, 0.9159604f, 0.713626f, 0.6537427f, 0.6147171f, 0.5048465f, 0.6022837f, 0.7533621f, 0.5395077f, 0.6599848f, 0.6730272f, 0.4646029f, 0.5546815f, 0.5602131f, 1.0f, 0.57624f};
        } else {
            return new float[]{0.06064171f, 0.3386918f, 0.4293929f, 0.527413f, 0.6673855f, 0.8023917f, 0.5717833f, 0.6307914f, 0.4153434f, 0.4782722f, 0.4906228f, 0.4627197f, 0.4467098f, 0.3408482f, 0.6023002f, 0.5544011f, 0.7938966f, 0.6530746f, 0.5378684f, 0.4958505f, 0.3871136f, 0.7124093f, 0.7305757f, 0.4802326f, 0.4115533f, 0.3749592f, 0.5413971f, 0.5840685f, 0.4984643f, 0.8796315f, 0.749853f, 0.6027576f, 0.5953081f, 0.5263674f, 0.7284192f, 0.5500229f, 0.5907338f, 0.6722865f, 0.5035614f, 0.6958766f, 0.6049141f, 0.5447952f, 0.5026466f, 0.4619356f, 0.8583285f, 0.6198785f, 0.5798863f, 0.7207737f, 0.6515716f, 0.6138012f, 0.5534862f, 0.4826505f, 0.5794289f, 0.3387571f, 0.599425f, 0.4678821f, 0.6634647f, 0.6122983f, 0.5729595f};
        }
    }
}
