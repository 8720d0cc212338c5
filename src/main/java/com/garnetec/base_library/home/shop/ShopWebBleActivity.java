/*
 * Hosts a shop web page in a WebView and answers a JavaScript bridge handler through which the
 * page asks about login state and the stored shop account. The page sends JSON with a numeric
 * "type", and each case either replies at once through the bridge callback or, for type 5 with no
 * logged-in user, keeps the callback and opens the login screen. A LoginEvent delivered on the
 * main thread later answers that saved callback. The chrome client records, on each finished load,
 * whether the WebView has history, and that flag decides whether the back image navigates back or
 * closes the screen.
 */
package com.garnetec.base_library.home.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.ShopWebActivityBinding;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.network.bean.IUser;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopWebBleActivity extends BaseBackActivity {
    /**
     * Used both as the first page loaded and as the source of the host that isShopPage compares
     * against.
     */
    private static final String SHOP_URL = "https://app.shop.example/";
    private ShopWebActivityBinding binding;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.cp);
    }

    @Override
    public View getBindRootView() {
        // Inflated once, so repeated calls return the same root. onCreateView dereferences
        // binding, so this must have run before it.
        if (binding == null) {
            binding = ShopWebActivityBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initToolbar() {
        ImmersionBar.with(this)
                .titleBar(com.garnetec.base_library.R.id.toolbar)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor("#ffffff")
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Set only by type 5 when the user is not logged in, and answered by busMessageEventBus. It is
     * cleared after one reply so a later login event does not answer it again.
     */
    private CallBackFunction callBackFunction;
    /**
     * Updated only when a load reaches 100, so until the first page finishes, the back image
     * closes the screen.
     */
    private boolean isCanBack = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent loginEvent) {
        if (loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess
                || loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess) {
            IUser iUser = IUser.getInstance();
            // If the current page has left the shop host, nothing is sent and the callback stays
            // saved for a later event.
            if (iUser.isLogin() && iUser.getShopifyBean() != null && callBackFunction != null && isShopPage()) {
                Map<String, Object> map = new HashMap<>();
                map.put("account", iUser.getShopifyBean().getEmail());
                map.put("password", iUser.getShopifyBean().getPassword());
                callBackFunction.onCallBack(GsonUtils.toJson(map));
                callBackFunction = null;
            }
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.backImg.setOnClickListener(v -> {
            if (isCanBack){
                binding.webView.goBack();
            }else{
                finish();
            }
        });
        binding.shopClose.setOnClickListener(v -> {
            finish();
        });
        binding.webView.registerHandler("com_svk_svakom", (data, function) -> {
            // A null or empty payload gets no reply, so the page's callback never fires.
            if (data == null || data.contentEquals("")) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                int id = jsonObject.getInt("type");
                IUser iUser;
                switch (id) {
                    case 1://重登
                        iUser = IUser.getInstance();
                        if (iUser.getShopifyBean() != null) {
                            String account = jsonObject.getString("account");
                            Map<String, Object> map = new HashMap<>();
                            map.put("source", "svakom");
                            // For example, if the page sends account "a@x" and the stored email is
                            // "a@x", the reply is {"source":"svakom","isReLogin":false}. Any other
                            // account gives true.
                            if (account.contentEquals(iUser.getShopifyBean().getEmail())) {
                                map.put("isReLogin", false);
                            } else {
                                map.put("isReLogin", true);
                            }
                            function.onCallBack(GsonUtils.toJson(map));
                            return;
                        }
                        // Without a stored shop account the switch ends with no reply.
                        break;
                    case 2://后台登录
                        iUser = IUser.getInstance();
                        if (iUser.getShopifyBean() != null && isShopPage()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("account", iUser.getShopifyBean().getEmail());
                            map.put("password", iUser.getShopifyBean().getPassword());
                            function.onCallBack(GsonUtils.toJson(map));
                            return;
                        }
                        // No reply is sent when there is no stored account or the page is off the
                        // shop host.
                        break;
                    case 3:
                        // Replies with an empty string whatever the payload holds.
                        function.onCallBack("");
                        return;
                    case 4://判断登录状态
                        iUser = IUser.getInstance();
                        Map<String, Object> map = new HashMap<>();
                        map.put("isLogin", iUser.isLogin());
                        function.onCallBack(GsonUtils.toJson(map));
                        return;
                    case 5://后台登录
                        iUser = IUser.getInstance();
                        // The reply is deferred: the callback is held until a login or register
                        // success event arrives.
                        if (!iUser.isLogin()){
                            callBackFunction = function;
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        if (iUser.getShopifyBean() != null && isShopPage()) {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("account", iUser.getShopifyBean().getEmail());
                            map2.put("password", iUser.getShopifyBean().getPassword());
                            function.onCallBack(GsonUtils.toJson(map2));
                            return;
                        }
                        // A logged-in user without a stored account, or a page off the shop host,
                        // gets no reply.
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing "type" key surfaces as an unchecked exception from
                // the handler.
                throw new RuntimeException(e);
            }
        });
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.loadUrl(SHOP_URL);
    }

    /** The shop account goes only to a page on the shop's own host. */
    private boolean isShopPage() {
        String url = binding.webView.getUrl();
        return url != null && Uri.parse(SHOP_URL).getHost().equals(Uri.parse(url).getHost());
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is shown on every update and hidden again once loading reaches 100.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
                isCanBack = view.canGoBack();
                if (isCanBack){
                    // The close button appears only when there is history, because the back image
                    // then goes back instead of finishing.
                    binding.shopClose.setVisibility(View.VISIBLE);
                }else{
                    binding.shopClose.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
