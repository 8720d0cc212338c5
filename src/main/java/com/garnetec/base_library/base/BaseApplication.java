/*
 * Process-wide Application that keeps itself as a singleton and holds static flags and lists read
 * elsewhere. On start it initialises the Bluetooth manager and the popup colour, sets a brand flag
 * from the package name, and creates a notification channel. For two of the brands it also loads
 * settings, posts an app-open log and, when logged in, fetches the user's toy nicknames.
 * initCustomNameList and submitCurrentConnectDevice both replace customNameBeans from the server
 * reply. Each can then rename the devices in BleManager's device list by matching colon-free
 * addresses to toyId.
 */
package com.garnetec.base_library.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_library.connect.bean.CustomNameBean;
import com.garnetec.base_library.connect.bean.CustomStateBean;
import com.garnetec.base_library.connect.bean.DeviceBean;
import com.garnetec.base_library.connect.manager.BleManager;
import com.garnetec.base_library.connect.tools.SystemTools;
import com.garnetec.base_library.login.bean.IUser;
import com.garnetec.base_library.login.network.NetworkManager;
import com.garnetec.base_library.login.network.NetworkStateChangeListener;
import com.garnetec.base_library.login.network.NetworkTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, and getInstance returns whatever is stored here.
     */
    private static BaseApplication baseApplication;
    public static boolean isKEEP_SCREEN_ON = true;
    public static boolean isRemoteMode = false;
    public static boolean isLoginRemoteMode = false;
    public static boolean isOpenHot = false;
    public static boolean isSvakomMode = false;
    public static boolean isBeYourLoverMode = false;
    public static boolean isLiWuMaoMode = false;

    public static boolean isIgnoreRemoteData = false;//是否需要忽略下发的数据

    /**
     * Cleared and refilled on every successful member-toys reply. Failed or non-200 replies leave
     * the previous contents.
     */
    public static ArrayList<CustomNameBean> customNameBeans = new ArrayList<>();

    /**
     * 国际化的语言区域列表
     */
    public static ArrayList<Locale> locales = new ArrayList<>(Arrays.asList(Locale.ENGLISH, Locale.CHINA, Locale.GERMANY, new Locale("es", "ES"),
            Locale.FRANCE, Locale.ITALY, Locale.JAPAN, Locale.KOREA, new Locale("ru", "RU"), new Locale("pl", "PL"),
            new Locale("cs", "CZ")));


    /**
     * 国际化的语言显示字符串
     */
    public static String[] localStrs = {"English", "简体中文", "Deutsch", "Español", "Français", "Italiano",
            "日本語", "한국어", "Русский", "Polski", "Čeština"};

    public static BaseApplication getInstance()
    {
        return baseApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before BleManager.init so that getInstance() passed there is not null.
        baseApplication = this;

        new WebView(this).destroy();
        XPopup.setPrimaryColor(Color.BLACK);
        BleManager.getInstance().init(getInstance());


        String packageName = getPackageName();
        // contentEquals is an exact match, so at most one brand flag is set and any other package
        // leaves all three false.
        if (packageName.contentEquals("com.honggang.beyoulove")) {
            isBeYourLoverMode = true;
            // The network base is switched here, before the open-log and toy-list requests below,
            // so both of those go through the switched setup.
            NetworkManager.getInstance().initWithBeYourLoverUrl();
        } else if (packageName.contentEquals("com.torverix.sva") || packageName.contentEquals("com.garnetec.sva")) {
            isSvakomMode = true;
        } else if (packageName.contentEquals("com.byl.lwm")) {
            isLiWuMaoMode = true;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id is fixed, so calling this on every start re-registers the same channel
        // rather than adding new ones.
        NotificationChannel channel = new NotificationChannel("MUSIC_NOTIFICATION_ID", "音乐播放", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("适用于音乐播放媒体");
        notificationManager.createNotificationChannel(channel);


        // Only two of the three brand flags enter this block, and the third gets only the
        // locale-free setup above.
        if (isBeYourLoverMode || isSvakomMode) {
            SharedPreferences settingPreferences = getSharedPreferences("setting", MODE_PRIVATE);
            isKEEP_SCREEN_ON = settingPreferences.getBoolean("isKEEP_SCREEN_ON", true);

            // In a Chinese locale the open log is posted only when the stored "isFirst" flag is
            // true, and that flag defaults to false. Every other locale always posts.
            if (SystemTools.isZh(this)) {
                if (settingPreferences.getBoolean("isFirst", false)) {
                    submitAppOpenInfo();
                }
            } else {
                submitAppOpenInfo();
            }

            if (IUser.getInstance().isLogin()) {
                // false stores the nickname list without renaming any devices, since at startup
                // the device list has not been refreshed here.
                initCustomNameList(false);
            }
        }

        if (isBeYourLoverMode) {
            // locales and localStrs are parallel arrays with eleven entries each, so index i of
            // one must label index i of the other. Both are replaced together for that reason.
            locales = new ArrayList<>(Arrays.asList(Locale.ENGLISH, Locale.CHINA, Locale.TAIWAN, Locale.GERMANY, new Locale("es", "ES"),
                    Locale.FRANCE, Locale.ITALY, Locale.JAPAN, Locale.KOREA, new Locale("ru", "RU"), new Locale("pl", "PL")));
            localStrs = new String[]{"English", "简体中文", "繁體中文", "Deutsch", "Español", "Français", "Italiano",
                    "日本語", "한국어", "Русский", "Polski"};

        }


    }


    /**
     * 初始化用户对玩具的昵称列表
     */
    public void initCustomNameList(boolean isRefreshList) {
        String url = "/client/api/v1/member-toys";
        // A GET with a null body; the listener runs only on the outcome of this single request.
        NetworkManager.getInstance().requestNetwork(null, url, NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, @Nullable String dataStr) {


                // A null or unparseable body would give a null bean here; it is checked before
                // getCode() is called.
                CustomStateBean customStateBean = GsonUtils.fromJson(dataStr, CustomStateBean.class);
                if (customStateBean != null && customStateBean.getCode() == 200) {
                    customNameBeans.clear();
                    customNameBeans.addAll(customStateBean.getData());

                    BleManager bleManager = BleManager.getInstance();
                    // Renaming happens only when the caller asks for it and BleManager already
                    // knows some devices.
                    if (isRefreshList && !bleManager.deviceListBeans.isEmpty()) {

                        Collection<DeviceBean> deviceBeans = bleManager.deviceListBeans.values();
                        for (DeviceBean deviceBean : deviceBeans) {
                            boolean isFind = false;
                            for (CustomNameBean customNameBean : customNameBeans) {
                                // The colon-free address must equal toyId exactly; for example,
                                // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". Nicknames that are
                                // null are skipped, and the first match wins.
                                String deviceToyId = deviceBean.getDevice().getAddress().replaceAll(":", "");
                                if (deviceToyId.contentEquals(customNameBean.getToyId()) && customNameBean.getCustomName() != null) {
                                    deviceBean.setDeviceName(customNameBean.getCustomName());
                                    isFind = true;
                                    break;
                                }
                            }
                            // A device with no matching nickname falls back to its Bluetooth name,
                            // so a nickname removed on the server also disappears locally.
                            if (!isFind) {
                                deviceBean.setDeviceName(deviceBean.getDevice().getName());
                            }
                        }


                    }


                }


            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


    /**
     * 提交当前连接的新设备
     */
    public void submitCurrentConnectDevice(boolean isRefreshList) {
        BleManager bleManager = BleManager.getInstance();
        // Nothing is posted when no device is connected.
        if (bleManager.isBleConnected()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", bleManager.currConnectBean.getDevice().getName());
            map.put("toyId", bleManager.currConnectBean.getDevice().getAddress().replaceAll(":", ""));
            ArrayList<HashMap<String, String>> deviceMapList = new ArrayList<>();
            deviceMapList.add(map);
            HashMap<String, ArrayList<HashMap<String, String>>> finalMapList = new HashMap<>();
            // The body is {"toys":[{"name":…, "toyId":…}]}, with the same colon-free address used
            // for matching.
            finalMapList.put("toys", deviceMapList);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(finalMapList), JSON);
            String url = "/client/api/v1/member-toys";
            NetworkManager.getInstance().requestNetwork(requestBody, url, NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
                @Override
                public void onSuccess(Call call, @Nullable String dataStr) {

                    CustomStateBean customStateBean = GsonUtils.fromJson(dataStr, CustomStateBean.class);
                    // The POST reply carries the full nickname list, which replaces the local one
                    // just as in initCustomNameList.
                    if (customStateBean != null && customStateBean.getCode() == 200) {
                        customNameBeans.clear();
                        customNameBeans.addAll(customStateBean.getData());

                        // Same matching and fallback as initCustomNameList, applied to every known
                        // device, not only the connected one.
                        if (isRefreshList && !bleManager.deviceListBeans.isEmpty()) {
                            Collection<DeviceBean> deviceBeans = bleManager.deviceListBeans.values();
                            for (DeviceBean deviceBean : deviceBeans) {
                                boolean isFind = false;
                                for (CustomNameBean customNameBean : customNameBeans) {
                                    String deviceToyId = deviceBean.getDevice().getAddress().replaceAll(":", "");
                                    if (deviceToyId.contentEquals(customNameBean.getToyId()) && customNameBean.getCustomName() != null) {
                                        deviceBean.setDeviceName(customNameBean.getCustomName());
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {

                                    deviceBean.setDeviceName(deviceBean.getDevice().getName());
                                }
                            }
                        }


                    }


                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }


    }

    /**
     * 提交记录当前app打开信息
     */
    public void submitAppOpenInfo() {

        HashMap<String, Object> map = new HashMap<>();
        // Model and manufacturer are joined with a colon, for example "Pixel 7:Google".
        map.put("deviceModel", DeviceUtils.getModel() + ":" + DeviceUtils.getManufacturer());
        map.put("systemVersion", DeviceUtils.getSDKVersionName());
        map.put("identification", DeviceUtils.getUniqueDeviceId());

        IUser user = IUser.getInstance();

        if(user.isLogin())
        {
            // memberId is present only for a logged-in user, so anonymous opens are still logged.
            map.put("memberId",user.getUserInfo().getId());
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonUtils.toJson(map), JSON);
        String url = "/client/api/v1/openLog";
        // With a null listener the reply and any failure are discarded.
        NetworkManager.getInstance().requestNetwork(requestBody, url, NetworkTypeEnum.NetworkType_Post, null);
    }


    /**
     * 比较两个 Locale 的语言和国家是否相同
     *
     * @param locale1 第一个 Locale 对象
     * @param locale2 第二个 Locale 对象
     * @return 如果语言和国家相同，则返回 true；否则返回 false
     */
    public static boolean isSameLanguageCountry(Locale locale1, Locale locale2) {
        // A null on either side gives false, even when both are null.
        if (locale1 == null || locale2 == null) {
            return false;
        }

        String language1 = locale1.getLanguage();
        String country1 = locale1.getCountry();
        String language2 = locale2.getLanguage();
        String country2 = locale2.getCountry();

        // Variant and script are ignored. Locale.CHINA against Locale.TAIWAN gives false, and
        // Locale.ENGLISH against en_US gives false because their country strings ("" and "US")
        // differ.
        return language1.equals(language2) && country1.equals(country2);
    }

}
