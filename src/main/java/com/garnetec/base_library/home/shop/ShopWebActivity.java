/*
 * Hosts the shop site in a bridged WebView and answers JSON messages the page sends through one
 * registered handler, choosing the reply by an integer "type". The shop account's email and
 * password are sent only while the WebView's current URL is on the shop's host, as checked by
 * isShopPage. When the page asks for them while no user is logged in, the bridge callback is kept
 * in a field and LoginActivity is started. The EventBus subscriber later answers that kept
 * callback on a login or register success event. The progress callback keeps the back flag and
 * close button in step with the WebView's history.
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
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.ShopWebActivityBinding;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.network.bean.IUser;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopWebActivity extends BaseBackActivity {
    private static final String SHOP_URL = "https://shop.vendor.example/";

    private ShopWebActivityBinding binding;

    /**
     * Updated only when a page finishes loading, from the WebView's own history; the back image
     * uses it to choose between going back a page and closing the activity.
     */
    private boolean isCanBack =false;

    /**
     * Holds the callback of a type 5 request made while logged out; it is cleared after one answer
     * so a later login event does not reply twice.
     */
    private CallBackFunction callBackFunction;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.cp);
    }

    @Override
    public View getBindRootView() {
        // Inflated on the first call; later calls return the same root, so the views used in
        // onCreateView belong to this one binding.
        if (binding == null){
            binding = ShopWebActivityBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }


    /**
     * Shows the bar during loading; at 100 it hides the bar, refreshes the back flag and shows the
     * close button only when there is a page to go back to.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(newProgress);
            if (newProgress == 100){
                binding.progressBar.setVisibility(View.GONE);
                isCanBack = view.canGoBack();
                if (isCanBack){
                    binding.shopClose.setVisibility(View.VISIBLE);
                }else {
                    binding.shopClose.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Runs on the main thread, so it can read the WebView URL through isShopPage. If the user is
     * not logged in or has no shop data, it returns without answering and the kept callback stays
     * in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent loginEvent) {
        if (loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess ||
                loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess
        ) {
            IUser user = IUser.getInstance();
            if (user.isLogin()){
                if (user.getShopifyBean() == null){
                    return;
                }
                HashMap<String,Object> resultMap = new HashMap<>();
                resultMap.put("account",user.getShopifyBean().getEmail());
                resultMap.put("password",user.getShopifyBean().getPassword());
                // Only answer a pending web request that started the login
                if (callBackFunction != null && isShopPage()){
                    callBackFunction.onCallBack(GsonUtils.toJson(resultMap));
                    callBackFunction = null;
                }
            }
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // Back steps through web history first, and closes the screen only when the last finished
        // page had nothing behind it.
        binding.backImg.setOnClickListener(view -> {
            if (isCanBack){
                binding.webView.goBack();
            }else {
                finish();
            }
        });

        binding.shopClose.setOnClickListener(view -> finish());

        // A message body must be a JSON object with an int "type"; a null or empty body is
        // ignored, and an unknown type gets no reply.
        binding.webView.registerHandler("com_svk_svakom", ((data, callBackFunction) -> {
            if (data == null || data.contentEquals(""))
                return;

            try{
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.getInt("type");
                switch (type){
                    // Type 1 compares the page's "account" with the stored email and answers
                    // isReLogin true when they differ: "a@x" against stored "b@x" gives true, and
                    // a match gives false.
                    case 1:{
                        IUser user = IUser.getInstance();
                        if (user.getShopifyBean() == null){
                            return;
                        }
                        String account = jsonObject.getString("account");
                        HashMap<String,Object> resultMap = new HashMap<>();
                        resultMap.put("source","svakom");
                        if (account.contentEquals(user.getShopifyBean().getEmail())){
                            resultMap.put("isReLogin",false);
                        }else {
                            resultMap.put("isReLogin",true);
                        }
                        callBackFunction.onCallBack(GsonUtils.toJson(resultMap));
                        break;
                    }
                    // Type 2 sends the stored email and password only when shop data exists and
                    // the current page is on the shop host; otherwise the page gets no reply.
                    case 2:{
                        IUser user = IUser.getInstance();
                        if (user.getShopifyBean() == null || !isShopPage()){
                            return;
                        }
                        HashMap<String,Object> resultMap = new HashMap<>();
                        resultMap.put("account",user.getShopifyBean().getEmail());
                        resultMap.put("password",user.getShopifyBean().getPassword());
                        callBackFunction.onCallBack(GsonUtils.toJson(resultMap));
                        break;
                    }
                    // Type 3 just acknowledges with an empty string.
                    case 3:{
                        callBackFunction.onCallBack("");
                        break;
                    }
                    // Type 4 reports the login state as {"isLogin": true or false}, with no host
                    // check.
                    case 4:{
                        IUser user = IUser.getInstance();
                        HashMap<String,Object> resultMap = new HashMap<>();
                        resultMap.put("isLogin",user.isLogin());
                        callBackFunction.onCallBack(GsonUtils.toJson(resultMap));
                        break;
                    }
                    // Type 5 answers like type 2 when logged in. When logged out, it keeps this
                    // callback, replacing any earlier one, and opens the login screen; the
                    // subscriber answers after login succeeds.
                    case 5:{
                        IUser user = IUser.getInstance();
                        if (user.isLogin()){
                            if (user.getShopifyBean() == null || !isShopPage()){
                                return;
                            }
                            HashMap<String,Object> resultMap = new HashMap<>();
                            resultMap.put("account",user.getShopifyBean().getEmail());
                            resultMap.put("password",user.getShopifyBean().getPassword());
                            callBackFunction.onCallBack(GsonUtils.toJson(resultMap));
                        }else {
                            this.callBackFunction = callBackFunction;
                            startActivity(new Intent(this, LoginActivity.class));
                        }
                        break;
                    }
                    default:{
                    }
                }
            }catch (JSONException e){
                // A body that is not valid JSON, or lacks the field a case reads, ends in an
                // unchecked exception instead of being skipped.
                throw new RuntimeException(e);
            }
        }));

        binding.webView.setWebChromeClient(new MyWebChromeClient());
        // Loading starts last, after the bridge handler and chrome client are attached.
        binding.webView.loadUrl(SHOP_URL);
    }

    /** The shop account goes only to a page on the shop's own host. */
    private boolean isShopPage() {
        String url = binding.webView.getUrl();
        return url != null && Uri.parse(SHOP_URL).getHost().equals(Uri.parse(url).getHost());
    }

}
