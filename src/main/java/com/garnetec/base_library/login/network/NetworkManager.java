/*
 * Sends the app's HTTP requests through one OkHttp client and routes each result back to the
 * listener given with the request. Every request method builds a Request with client, app-mode and
 * language headers, records it with its listener in changeListenerBeans, then enqueues it.
 * OkHttp's callback posts an OKHttpBean on EventBus. busMessageEventBus then runs on the main
 * thread, finds the entry holding that call's Request, notifies the listener and drops the entry.
 * Relative paths resolve against Base_URL, which a host-switching method can change.
 */
package com.garnetec.base_library.login.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LanguageUtils;
import com.garnetec.base_library.base.BaseApplication;
import com.garnetec.base_library.login.bean.IUser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkManager {
    public static final String Login_URL = "/authentication/api/v1/client/login";
    public static final String LoginOut_URL = "/authentication/api/v1/client/logout";
    public static final String Register_URL = "/client/api/v1/member/register";
    public static final String Verify_Email = "/client/api/v1/member/verify-email";
    public static final String Get_Verify_Email = "/client/api/v1/member/verify-email-code";
    public static final String Toys_Info_URL = "/client/api/v1/member-toys";
    public static final String Update_User_Info = "/client/api/v1/member";
    public static final String SignOut_URL = "/client/api/v1/member/logoff";
    public static final String Header_URL = "/client/api/v1/member/photo";
    public static final String Change_User_Psw = "/client/api/v1/member/password";
    public static final String ResetPsw_GET_CODE = "/client/api/v1/member/forget-password-code";
    public static final String ResetPsw = "/client/api/v1/member/forget-password";
    public static final String App_Open_Info_URL = "/client/api/v1/openLog";

    public static final String FirmwareNew_URL = "https://ota.vendor-app.example/api/v1/firmware/new";
    public static final String FirmwareNew_Download = "https://ota.vendor-app.example/api/v1/firmware/download";

    public static final String BannerURL = "/client/api/v1/banner-release";

    /**
     * Mutable so the host can be switched; only requests built afterwards use the new value.
     */
    private static String Base_URL = "https://admin.vendor-app.example/api";
    /**
     * Computed once from the default Base_URL at class load, so it follows a host switch only
     * because the switching method recomputes it.
     */
    public static String Diagnosis_URL = Base_URL + "/client/api/v1/issue";

    private final OkHttpClient client;
    
    private final ArrayList<StateChangeListenerBean> changeListenerBeans = new ArrayList<>();

    /**
     * Created when the class loads, so EventBus registration happens on first use of
     * NetworkManager.
     */
    private static final NetworkManager instance = new NetworkManager();
    public static NetworkManager getInstance() {
        return instance;
    }

    private NetworkManager(){
        client = new OkHttpClient();

        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Must run before the requests that should use the other host. It also recomputes
     * Diagnosis_URL, which would otherwise keep the default host.
     */
    public void initWithBeYourLoverUrl() {
        Base_URL = "https://admin.partner-brand.example/api";
        Diagnosis_URL = Base_URL + "/client/api/v1/issue";
    }

    /**
     * POSTs to Base_URL plus URLPath, carrying a DEShead header value supplied by the caller. It
     * never adds Authorization.
     */
    public void requestPostNetworkHeader(RequestBody postBody,String DESHead, String URLPath, NetworkStateChangeListener changeListener) {

        String language;
        // An app-chosen language wins over the system one, and only its language code is sent as
        // Accept-Language.
        if (LanguageUtils.isAppliedLanguage()){
            language = LanguageUtils.getAppliedLanguage().getLanguage();
        }else {
            language = LanguageUtils.getSystemLanguage().getLanguage();
        }

        if (language.contentEquals("zh_TW")){
            language = "zh-tw";
        }

        // App-Client is "1" only when the mode flag is exactly Boolean.TRUE. false or null gives
        // "2".
        Request request = new Request.Builder()
                .url(Base_URL + URLPath)
                .addHeader("DEShead",DESHead)
                .addHeader("Client","1")
                .addHeader("App-Client",Boolean.TRUE.equals(BaseApplication.isSvakomMode)?"1":"2")
                .addHeader("Accept-Language",language)
                .post(postBody)
                .build();

        // Recorded before enqueue so the entry is already in the list when the result event
        // arrives.
        changeListenerBeans.add(new StateChangeListenerBean(changeListener,request));
        
        // Both callbacks run on an OkHttp worker thread. Posting to EventBus hands the result to
        // busMessageEventBus on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx status or missing body becomes a failure with a generic IOException,
                // so listeners never see the status code or error body. The success body is read
                // to a String here, off the main thread.
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onSuccess, call, response.body().string()));
                } else {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException("error")));
                }
            }
        });


    }

    /**
     * Same flow as requestNetwork, but url is used as given instead of being appended to Base_URL.
     */
    public void requestNorBaseUrlNetwork(RequestBody requestBody, String url, NetworkTypeEnum typeEnum, NetworkStateChangeListener changeListener) {

        String language;
        if (LanguageUtils.isAppliedLanguage()){
            language = LanguageUtils.getAppliedLanguage().getLanguage();
        }else {
            language = LanguageUtils.getSystemLanguage().getLanguage();
        }

        if (language.contentEquals("zh_TW")){
            language = "zh-tw";
        }

        Request.Builder builder = new Request.Builder()
                .url(url);

        builder.addHeader("Client","1");
        builder.addHeader("App-Client",Boolean.TRUE.equals(BaseApplication.isSvakomMode)?"1":"2");
        builder.addHeader("Accept-Language",language);

        IUser user = IUser.getInstance();

        // The token is sent only when logged in; a logged-out caller sends no Authorization
        // header.
        if (user.isLogin()){
            builder.addHeader("Authorization",user.getUserInfo().getTokenValue());
        }

        Request request;
        // GET drops requestBody. POST and PUT need a non-null body because OkHttp's builder
        // rejects null for them, while DELETE accepts null. Post and any other value, null
        // included, fall through to POST.
        if (typeEnum == NetworkTypeEnum.NetworkType_Delete){
            request = builder
                    .delete(requestBody)
                    .build();

        }else if (typeEnum == NetworkTypeEnum.NetworkType_Get){
            request = builder.get().build();
        }else if (typeEnum == NetworkTypeEnum.NetworkType_Put){
            request = builder
                    .put(requestBody)
                    .build();
        }else {
            request = builder
                    .post(requestBody)
                    .build();
        }

        changeListenerBeans.add(new StateChangeListenerBean(changeListener,request));

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onSuccess, call, response.body().string()));
                } else {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException("error")));
                }
            }
        });

    }

    /**
     * URLPath is appended to Base_URL, e.g. Login_URL gives the login endpoint on the current
     * host. Authorization is added when logged in.
     */
    public void requestNetwork(RequestBody postBody, String URLPath,NetworkTypeEnum typeEnum, NetworkStateChangeListener changeListener) {

        String language;
        if (LanguageUtils.isAppliedLanguage()){
            language = LanguageUtils.getAppliedLanguage().getLanguage();
        }else {
            language = LanguageUtils.getSystemLanguage().getLanguage();
        }

        if (language.contentEquals("zh_TW")){
            language = "zh-tw";
        }

        Request.Builder builder = new Request.Builder()
                .url(Base_URL + URLPath);

        builder.addHeader("Client","1");
        builder.addHeader("App-Client",Boolean.TRUE.equals(BaseApplication.isSvakomMode)?"1":"2");
        builder.addHeader("Accept-Language",language);

        IUser user = IUser.getInstance();

        if (user.isLogin()){
            builder.addHeader("Authorization",user.getUserInfo().getTokenValue());
        }
        Request request;
        if (typeEnum == NetworkTypeEnum.NetworkType_Delete){
            request = builder
                    .delete(postBody)
                    .build();

        }else if (typeEnum == NetworkTypeEnum.NetworkType_Get){
            request = builder.get().build();
        }else if (typeEnum == NetworkTypeEnum.NetworkType_Put){
            request = builder
                    .put(postBody)
                    .build();
        }else {
            request = builder
                    .post(postBody)
                    .build();
        }

        changeListenerBeans.add(new StateChangeListenerBean(changeListener,request));

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onSuccess, call, response.body().string()));
                } else {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException("error")));
                }
            }
        });
    }

    /**
     * POSTs to a full url with neither Authorization nor DEShead.
     */
    public void requestNorBasePostNetwork(RequestBody postBody, String url, NetworkStateChangeListener changeListener) {

        String language;
        if (LanguageUtils.isAppliedLanguage()){
            language = LanguageUtils.getAppliedLanguage().getLanguage();
        }else {
            language = LanguageUtils.getSystemLanguage().getLanguage();
        }

        if (language.contentEquals("zh_TW")){
            language = "zh-tw";
        }

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Client","1")
                .addHeader("App-Client",Boolean.TRUE.equals(BaseApplication.isSvakomMode)?"1":"2")
                .addHeader("Accept-Language",language)
                .post(postBody)
                .build();

        changeListenerBeans.add(new StateChangeListenerBean(changeListener,request));

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onSuccess, call, response.body().string()));
                } else {
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException("error")));
                }
            }
        });
    }

    /**
     * Runs on the main thread, so every listener is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(OKHttpBean okHttpBean) throws IOException {
        for (StateChangeListenerBean changeListenerBean:changeListenerBeans){
            // Matching is by reference: OkHttp's call returns the Request given to newCall, so
            // only that call's own entry matches. Events with no matching entry are ignored.
            if (changeListenerBean.getRequest() != okHttpBean.call.request()) {
                continue;
            }
            // A null listener still has its entry removed below.
            if (changeListenerBean.getChangeListener() != null){
                if (okHttpBean.okHttpEnum == OKHttpEnum.onFailure){
                    changeListenerBean.getChangeListener().onFailure(okHttpBean.call,okHttpBean.e);
                }else {
                    changeListenerBean.getChangeListener().onSuccess(okHttpBean.call,okHttpBean.body);
                }
            }
            // Removing inside the for-each works only because the loop breaks right after; another
            // iteration would throw ConcurrentModificationException.
            changeListenerBeans.remove(changeListenerBean);
            break;
        }
    }
}
