/*
 * Singleton wrapper around one OkHttpClient that builds requests against a switchable base URL,
 * sends them asynchronously and hands each result to the caller's listener on the main thread.
 * Each request is tagged with a random UUID and recorded as a StateChangeListenerBean. The OkHttp
 * callback posts an OKHttpBean to EventBus, and the main-thread subscriber finds the bean by tag,
 * calls its listener and removes it. A main-thread timer cancels calls still pending after a
 * URL-dependent deadline, and encrypted "data" fields are decrypted before the listener sees them.
 */
package com.garnetec.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LanguageUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_network_library.BuildConfig;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.toos.DecryptToos;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络连接的封装
 */
public class NetworkManager {
    /**
     * 默认请求超时：60秒，用于普通 API 请求
     */
    private static final long NORMAL_REQUEST_TIMEOUT_MS = 60_000;
    /**
     * OTA 固件请求超时：180秒
     */
    private static final long OTA_REQUEST_TIMEOUT_MS = 180_000;
    /**
     * 文件上传请求超时：120秒，用于照片/文件上传
     */
    private static final long UPLOAD_REQUEST_TIMEOUT_MS = 120_000;
    /**
     * Created during static initialisation before Base_URL and Diagnosis_URL are assigned, so the
     * constructor must not read them.
     */
    private static final NetworkManager instance = new NetworkManager();
    /**
     * 网络框架
     */
    private final OkHttpClient client;
    /**
     * 网络状态用户请求回调集合
     */
    private final CopyOnWriteArrayList<StateChangeListenerBean> changeListenerBeans;
    /**
     * 主线程 Handler，用于超时检测回调
     */
    private final Handler mainHandler;
    /**
     * 进行中的非GET请求URL集合，用于防重复提交
     */
    private final Set<String> pendingRequestUrls;
    public static final String POST_CHANGE_USER_EMAIL_PSW = "/client/api/v2/member/forget-password-code";
    public static final String POST_CHANGE_USER_PHONE_PSW = "/client/api/v2/member/forget-password-phone-code";
    public static final String POST_REGISTER_URL_PHONE = "/client/api/v2/member/phone-register";
    public static final String POST_Register_URL_EMAIL = "/client/api/v2/member/email-register";
    public static final String Get_Verify_Email = "/client/api/v2/member/verify-email-code";
    public static final String POST_REGISTER_PHONE_CODE = "/client/api/v2/member/phone-register-code";
    public static final String POST_REGISTER_EMAIL_CODE = "/client/api/v2/member/email-register-code";
    /**
     * Path constants are appended to this at request time. The JVM system property sva.host, when
     * set, overrides the build default here and in every initWith method.
     */
    private static String Base_URL = System.getProperty("sva.host", BuildConfig.BASE_URL);
    public static final String LoginOut_URL = "/authentication/api/v2/client/logout";
    public static final String Login_URL = "/authentication/api/v2/client/login";
    public static final String PASSWORD_LOGIN_URL = "/authentication/api/v2/client/password-login";
    public static final String Register_URL = "/client/api/v2/member/register";
    public static final String ResetPsw_GET_CODE = "/client/api/v2/member/forget-password-code";
    public static final String ResetPsw = "/client/api/v2/member/forget-password";
    public static final String Game_Get_List = "/client/api/v2/games";
    public static final String Game_User_Info_Log = "/client/api/v2/games-log";
    public static final String Header_URL = "/client/api/v2/member/photo";
    /**
     * Holds a full URL derived from Base_URL, so every initWith method recomputes it; nothing else
     * updates it after a base switch.
     */
    public static String Diagnosis_URL = Base_URL + "/client/api/v2/issue";
    public static final String App_Open_Info_URL = "/client/api/v2/openLog";
    public static final String BannerURL = "/client/api/v2/banner-release";
    public static final String SignOut_URL = "/client/api/v2/member/logoff";
    public static final String Toys_Info_URL = "/client/api/v2/member-toys";
    public static final String GET_TOYS_INFO = "/client/api/v2/toys/info";
    public static final String GET_EXTERNAL_URL = "/client/api/v2/external-links";
    public static final String FirmwareNew_URL = "https://ota.toyapp.example/api/v2/firmware/new";
    public static final String FirmwareNew_Download = "https://ota.toyapp.example/api/v2/firmware/download";
    /**
     * 修改用户信息
     */
    public static final String Update_User_Info = "/client/api/v2/member";
    /**
     * 修改用户密码接口
     */
    public static final String Change_User_Psw = "/client/api/v2/member/password";
    /**
     * 生成秘钥的接口
     */
    public static final String POST_CRYPTO_KEY = "/authentication/api/v2/client/generate-secret";
    public static final String Verify_Email = "/client/api/v2/member/verify-email";

    /**
     * Must run before requests are made, since the request methods read Base_URL when they are
     * called; already queued requests keep their old address.
     */
    public void initWith_SVAKOM_PLUS_Url() {
        Base_URL = System.getProperty("sva.host", BuildConfig.BASE_SVAKOM_PLUS_URL);
        Diagnosis_URL = Base_URL + "/client/api/v2/issue";
    }

    public void initWithLWMUrl() {
        Base_URL = System.getProperty("sva.host", BuildConfig.BASE_LWM_URL);
        Diagnosis_URL = Base_URL + "/client/api/v2/issue";
    }

    public void initWithB2BUrl() {
        Base_URL = System.getProperty("sva.host", BuildConfig.BASE_B2B_URL);
        Diagnosis_URL = Base_URL + "/client/api/v2/issue";
    }

    public void initWithBeYourLoverUrl() {
        Base_URL = System.getProperty("sva.host", BuildConfig.BASE_BEYOURLOVER_URL);
        Diagnosis_URL = Base_URL + "/client/api/v2/issue";
    }

    private NetworkManager() {
        // The client's own timeouts are longer than the per-URL deadlines of 60, 120 and 180
        // seconds, so scheduleTimeoutCleanup is what normally ends a stalled request.
        client = new OkHttpClient.Builder()
                .connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        changeListenerBeans = new CopyOnWriteArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
        pendingRequestUrls = new HashSet<>();
        // Registers the singleton as the EventBus subscriber that delivers OKHttpBean results; the
        // check keeps a second register call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * 检查是否存在相同URL的非GET请求（防重复提交）
     */
    private boolean isDuplicateRequest(String url) {
        synchronized (pendingRequestUrls) {
            // Set.add returns false when the URL is already present. The first caller records the
            // URL, and later callers with the same full URL count as duplicates until it is
            // removed.
            return !pendingRequestUrls.add(url);
        }
    }

    /**
     * 移除已完成请求的URL记录
     */
    private void removePendingUrl(String url) {
        synchronized (pendingRequestUrls) {
            pendingRequestUrls.remove(url);
        }
    }

    /**
     * 获取当前语言
     */
    private String getLanguage() {
        // An in-app language choice wins over the system locale; zh with country TW becomes zh-tw,
        // while zh with CN stays zh.
        Locale locale = LanguageUtils.isAppliedLanguage()
                ? LanguageUtils.getAppliedLanguage()
                : LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        if ("zh".equals(language) && "TW".equals(locale.getCountry())) {
            language = "zh-tw";
        }
        return language;
    }

    /**
     * 给请求添加公共请求头
     */
    private void addCommonHeaders(Request.Builder builder, String language) {
        builder.addHeader("Client", "1");
        builder.addHeader("App-Client", SystemStaticValue.isSvakomMode ? "1" : "2");
        builder.addHeader("Accept-Language", language);
    }

    /**
     * 给请求添加认证头
     */
    private void addAuthHeader(Request.Builder builder) {
        IUser iUser = IUser.getInstance();
        if (iUser.isLogin()) {
            // The stored token is sent as the header value unchanged; logged-out users get no
            // Authorization header.
            builder.addHeader("Authorization", iUser.getUserInfo().getTokenValue());
        }
    }

    /**
     * 根据请求类型构建Request对象
     */
    private Request buildRequest(Request.Builder builder, RequestBody body, NetworkTypeEnum networkType) {
        if (networkType == NetworkTypeEnum.NetworkType_Delete) {
            return builder.delete(body).build();
        } else if (networkType == NetworkTypeEnum.NetworkType_Get) {
            // GET drops the body argument; any type other than DELETE, GET and PUT is sent as
            // POST.
            return builder.get().build();
        } else if (networkType == NetworkTypeEnum.NetworkType_Put) {
            return builder.put(body).build();
        } else {
            return builder.post(body).build();
        }
    }

    /**
     * 统一处理OKHttp回调
     */
    private void enqueueRequest(Request request, StateChangeListenerBean listenerBean, String fullUrl) {
        // The bean is registered and the timer armed before the call is enqueued, so neither the
        // response handler nor the timeout can run without the bean in place.
        changeListenerBeans.add(listenerBean);
        scheduleTimeoutCleanup(listenerBean, getTimeoutForUrl(fullUrl));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Clearing the pending URL here, on the OkHttp thread, lets a repeat request
                // through even before the listener runs on the main thread.
                removePendingUrl(fullUrl);
                EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                removePendingUrl(fullUrl);
                try {
                    if (response.isSuccessful()) {
                        String urlString = call.request().url().toString();
                        String string = "";
                        if (response.body() != null) {
                            // A response body can be read only once, so the string is captured
                            // here and passed on.
                            string = response.body().string();
                        }
                        // The request URL selects the decryption key for the data field.
                        EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onSuccess, call, getDecryStringToos(string, urlString)));
                    } else {
                        // Non-2xx statuses reach the listener as onFailure, and their response
                        // body is discarded.
                        EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException("error")));
                    }
                } catch (Exception e) {
                    // Any exception while reading or decrypting the body is reported through
                    // onFailure, so the listener still gets a callback.
                    EventBus.getDefault().post(new OKHttpBean(OKHttpEnum.onFailure, call, new IOException(e)));
                }
            }
        });
    }

    /**
     * 带DEShead请求头的post请求
     */
    public void requestPostNetworkHeader(RequestBody requestBody, String key, String url, NetworkStateChangeListener changeListener) {
        String language = getLanguage();
        String requestId = UUID.randomUUID().toString();
        String fullUrl = Base_URL + url;
        // Only this method checks for duplicates; a blocked call returns without invoking
        // changeListener, so the caller gets no callback at all.
        if (isDuplicateRequest(fullUrl)) {
            Log.w("NetworkManager", "Duplicate request blocked: " + fullUrl);
            return;
        }
        // This request carries the DEShead key but no Authorization header, unlike requestNetwork.
        Request request = new Request.Builder()
                .url(fullUrl)
                .addHeader("DEShead", key)
                .addHeader("Client", "1")
                .addHeader("App-Client", SystemStaticValue.isSvakomMode ? "1" : "2")
                .addHeader("Accept-Language", language)
                .tag(requestId)
                .post(requestBody)
                .build();
        enqueueRequest(request, new StateChangeListenerBean(changeListener, request, requestId), fullUrl);
    }

    public void requestNorBaseUrlNetwork(RequestBody requestBody, String url, NetworkTypeEnum networkType, NetworkStateChangeListener changeListener) {
        String language = getLanguage();
        // The url is used as given, so it must be absolute, such as FirmwareNew_URL; the firmware
        // path in it also selects the OTA timeout and OTA decryption key.
        Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, language);
        addAuthHeader(builder);
        String requestId = UUID.randomUUID().toString();
        builder.tag(requestId);
        Request request = buildRequest(builder, requestBody, networkType);
        enqueueRequest(request, new StateChangeListenerBean(changeListener, request, requestId), url);
    }

    /**
     * 通用网络请求方法
     */
    public void requestNetwork(RequestBody requestBody, String url, NetworkTypeEnum networkType, NetworkStateChangeListener changeListener) {
        String language = getLanguage();
        String fullUrl = Base_URL + url;
        Request.Builder builder = new Request.Builder().url(fullUrl);
        addCommonHeaders(builder, language);
        addAuthHeader(builder);
        String requestId = UUID.randomUUID().toString();
        builder.tag(requestId);
        Request request = buildRequest(builder, requestBody, networkType);
        enqueueRequest(request, new StateChangeListenerBean(changeListener, request, requestId), fullUrl);
    }

    public void requestNorBasePostNetwork(RequestBody requestBody, String url, NetworkStateChangeListener changeListener) {
        String language = getLanguage();
        // Posts to an absolute url with the common headers but no Authorization header.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader("Client", "1")
                .addHeader("App-Client", SystemStaticValue.isSvakomMode ? "1" : "2")
                .addHeader("Accept-Language", language)
                .post(requestBody);
        String requestId = UUID.randomUUID().toString();
        builder.tag(requestId);
        Request request = builder.build();
        enqueueRequest(request, new StateChangeListenerBean(changeListener, request, requestId), url);
    }

    /**
     * 解密响应中加密的data字段
     */
    private String getDecryStringToos(String value, String url) {
        try {
            // Matches only the first "data" whose value is a JSON string without quote characters;
            // an object or array value does not match, and the body is returned unchanged.
            Pattern pattern = Pattern.compile("\"data\"\\s*:\\s*\"([^\"]*)\"");
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                String encryptedString = matcher.group(1);
                if (encryptedString == null || encryptedString.trim().isEmpty()) {
                    return value;
                }
                String aesKey;
                // Firmware URLs always use the OTA key. Otherwise the first set mode flag decides,
                // checked in this order, and LiWuMao and Svakom Plus 2.0 share one key.
                if (url.contains("api/v2/firmware")) {
                    aesKey = SecurityKeyHelper.getOTAEncryptionKey();
                } else if (SystemStaticValue.isBeYourLoverMode) {
                    aesKey = SecurityKeyHelper.getBeYourLoverEncryptionKey();
                } else if (SystemStaticValue.isLiWuMaoMode) {
                    aesKey = SecurityKeyHelper.getNewLiWuMaoEncryptionKey();
                } else if (SystemStaticValue.isSvakomPlusMode_2_0) {
                    aesKey = SecurityKeyHelper.getNewLiWuMaoEncryptionKey();
                } else {
                    aesKey = SecurityKeyHelper.getEncryptionKey();
                }
                String decrypted = DecryptToos.aesGCMDecrypt(aesKey, encryptedString);
                if (decrypted == null || decrypted.trim().isEmpty()) {
                    // An empty result becomes the JSON empty string so the rewritten body stays
                    // valid JSON.
                    decrypted = "\"\"";
                } else {
                    String trimmed = decrypted.trim();
                    char firstChar = trimmed.charAt(0);
                    // Text that does not already start like a JSON object, array or string is
                    // escaped and quoted: ok becomes "ok" and 42 becomes "42".
                    if (firstChar != '{' && firstChar != '[' && firstChar != '"') {
                        String escaped = decrypted.replace("\\", "\\\\")
                                .replace("\"", "\\\"")
                                .replace("\n", "\\n")
                                .replace("\r", "\\r")
                                .replace("\t", "\\t");
                        decrypted = "\"" + escaped + "\"";
                    }
                }
                // quoteReplacement stops backslashes and dollar signs in the decrypted text from
                // being read as group references. For example {"code":200,"data":"<cipher>"} with
                // plaintext {"a":1} becomes {"code":200,"data":{"a":1}}, and spaces around the
                // colon are not kept.
                String replacement = "\"data\":" + Matcher.quoteReplacement(decrypted);
                return matcher.replaceFirst(replacement);
            }
            return value;
        } catch (Exception e) {
            Log.e("NetworkManager", "getDecryStringToos error", e);
            // On any error the original body is passed through, still holding the encrypted
            // string.
            return value;
        }
    }

    /**
     * 根据请求URL获取超时时间
     */
    private long getTimeoutForUrl(String url) {
        // Checks run in this order, so a URL containing both ota and photo gets the 180-second
        // deadline.
        if (url.contains("firmware") || url.contains("ota")) {
            return OTA_REQUEST_TIMEOUT_MS;
        }
        if (url.contains("upload") || url.contains("photo") || url.contains("/client/api/v2/member/photo")) {
            return UPLOAD_REQUEST_TIMEOUT_MS;
        }
        return NORMAL_REQUEST_TIMEOUT_MS;
    }

    /**
     * 定时取消超时请求，由请求失败回调通知调用方
     */
    private void scheduleTimeoutCleanup(StateChangeListenerBean bean, long timeoutMs) {
        mainHandler.postDelayed(() -> {
            // The bean is still listed only if no result has been delivered, cleared or cancelled,
            // so a timer for a finished request does nothing.
            if (changeListenerBeans.contains(bean)) {
                String url = bean.getRequest().url().toString();
                for (Call call : client.dispatcher().queuedCalls()) {
                    // Calls are matched by their UUID tag in both the waiting and running queues.
                    // OkHttp reports a cancelled call through onFailure, which reaches the
                    // listener the usual way.
                    if (bean.getRequestId().equals(call.request().tag())) {
                        call.cancel();
                    }
                }
                for (Call call : client.dispatcher().runningCalls()) {
                    if (bean.getRequestId().equals(call.request().tag())) {
                        call.cancel();
                    }
                }
                Log.w("NetworkManager", "Request timeout, cancel: " + url);
            }
        }, timeoutMs);
    }

    /**
     * 根据URL关键字移除相关请求的回调
     */
    public void cancelRequests(String urlKeyword) {
        // Matching is a substring test on the full URL. Once the bean is removed,
        // busMessageEventBus drops any later result for that call, and removing its URL lets a
        // duplicate-checked post be sent again.
        for (StateChangeListenerBean bean : changeListenerBeans) {
            if (bean.getRequest().url().toString().contains(urlKeyword)) {
                client.dispatcher().executorService().execute(() -> {
                });
                changeListenerBeans.remove(bean);
                removePendingUrl(bean.getRequest().url().toString());
            }
        }
    }

    /**
     * 清除所有未完成的回调
     */
    public void clearAllListeners() {
        // Outstanding calls keep running, but their results find no bean and reach no listener;
        // their timers also do nothing.
        changeListenerBeans.clear();
        synchronized (pendingRequestUrls) {
            pendingRequestUrls.clear();
        }
        Log.d("NetworkManager", "All listeners cleared");
    }

    /**
     * 获取当前未完成的请求数量
     */
    public int getPendingRequestCount() {
        // Counts requests whose listener has not yet been called, cleared or cancelled.
        return changeListenerBeans.size();
    }

    /**
     * Runs on the main thread, so listeners may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(OKHttpBean okHttpBean) {
        try {
            // Every request built here carries a String UUID tag; the reference comparison below
            // covers a call whose tag is missing.
            String requestTag = (String) okHttpBean.call.request().tag();
            if (requestTag == null) {
                Log.w("NetworkManager", "Request has no tag, fallback to reference comparison");
            }
            Iterator<StateChangeListenerBean> iterator = changeListenerBeans.iterator();
            // The list is copy-on-write, so the iteration sees a snapshot and removing the matched
            // bean inside it is allowed.
            while (iterator.hasNext()) {
                StateChangeListenerBean bean = iterator.next();
                boolean matched = false;
                if (requestTag != null && requestTag.equals(bean.getRequestId())) {
                    matched = true;
                } else if (bean.getRequest() == okHttpBean.call.request()) {
                    matched = true;
                }
                if (matched) {
                    if (bean.getChangeListener() != null) {
                        // A listener exception is logged and does not stop the bean from being
                        // removed.
                        try {
                            if (okHttpBean.okHttpEnum == OKHttpEnum.onFailure) {
                                bean.getChangeListener().onFailure(okHttpBean.call, okHttpBean.e);
                            } else {
                                bean.getChangeListener().onSuccess(okHttpBean.call, okHttpBean.body);
                            }
                        } catch (Exception e) {
                            Log.e("NetworkManager", "Callback error", e);
                        }
                    }
                    changeListenerBeans.remove(bean);
                    removePendingUrl(bean.getRequest().url().toString());
                    // At most one bean is answered per result.
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("NetworkManager", "EventBus handler error", e);
        }
    }
}
