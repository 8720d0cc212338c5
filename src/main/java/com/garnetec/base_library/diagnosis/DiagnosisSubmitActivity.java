/*
 * Gathers a feedback report: product name, email, issue type and description, plus a purchase
 * channel and order number in BeYourLover mode. On submit it checks the fields in a fixed order,
 * then packs them with phone details and every known Bluetooth device into a DiagnosisBean. It
 * posts that bean as JSON to the diagnosis endpoint. onCreateView wires the listeners. The popup
 * pickers write selectTypeIndex and selectChannelIndex, and the submit handler reads them. Both
 * onCreateView and initToolbar rely on binding having already been set by getBindRootView.
 */
package com.garnetec.base_library.diagnosis;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_library.databinding.DiagnosisActivitySubmitBinding;
import com.garnetec.base_library.diagnosis.bean.DiagnosisBean;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.tools.SexXPopupCallback;
import com.garnetec.base_library.login.views.EditTypeEnum;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 提交反馈
 */
public class DiagnosisSubmitActivity extends BaseBleActivity {


    /**
     * Assigned only in getBindRootView; every other method dereferences it, so it stays null until
     * the view is inflated.
     */
    private DiagnosisActivitySubmitBinding binding;

    /**
     * Issue-type labels in popup order; the label at array index i is reported as issue type i +
     * 1.
     */
    private String typeStrings[];

    /**
     * Holds 1 to 11 once a label is picked, matching typeStrings index plus one, and is sent
     * unchanged as issueType.
     */
    private int selectTypeIndex = 0;  // 选中的问题类型，0表示未选择

    // 渠道选择（BeYourLover 模式）
    private int selectChannelIndex = -1;  // 渠道选择索引：-1=未选择，0=其他渠道，1=亚马逊，2=diagnosis_bylv 对应渠道

    @Override
    public View getBindRootView() {
        // Stores the binding for later use and hands its root to the base class as the content
        // view.
        binding = DiagnosisActivitySubmitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The order of this array is the issue-type numbering sent to the server, so inserting or
        // reordering entries changes the codes of every later item.
        typeStrings = new String[]{
                getString(R.string.AppGongNeng),
                getString(R.string.AppLywflj),
                getString(R.string.AppLyyc),
                getString(R.string.AppLydklj),
                getString(R.string.AppYcbk),
                getString(R.string.cpgn),
                getString(R.string.cpcd),
                getString(R.string.cpwfkj),
                getString(R.string.cpyckd),
                getString(R.string.cpzygd),
                getString(R.string.qtwt)
        };

        // Pre-fills the product name with the connected device's Bluetooth name; when nothing is
        // connected the user must type it.
        if (bleManager.isBleConnected()) {
            binding.productEdit.setText(bleManager.currConnectBean.getDevice().getName());
        }

        // 提交反馈
        binding.submitButton.setOnClickListener(view -> {

            // The agreement checkbox is checked first, before any field is read, so an unchecked
            // box blocks submission even with an empty form.
            if (!binding.checkBox.isChecked()) {
                // Shakes the checkbox row between -15 and +15 px: one 100 ms pass plus 5 reversed
                // repeats gives 6 passes, roughly 600 ms.
                ObjectAnimator oa = ObjectAnimator.ofFloat(binding.checkBoxLayout, "translationX", -15.0f, 15.0f);
                oa.setDuration(100);  //时间间隔0.1s
                oa.setRepeatCount(5); //重复次数5次
                oa.setRepeatMode(ObjectAnimator.REVERSE);  //重复方式为倒放
                oa.start();
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qydbtytk));
                return;
            }

            // Checks run in a fixed order: product, email empty, email format, issue type,
            // content, then channel. The first failure shows its tip and returns, so each tap
            // highlights at most one field.
            String product = binding.productEdit.getText().toString();  // 产品名称
            String content = binding.contentEdit.getText().toString();  // 反馈内容
            // requireNonNull throws a NullPointerException inside the click handler if getFullText
            // returns null.
            String email = Objects.requireNonNull(binding.emailEdit.getFullText());  // 邮箱

            KeyboardUtils.hideSoftInput(this);  // 隐藏软键盘

            if (product.isEmpty()) {
                binding.productEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qsrcpmc));
                return;
            }

            // 检查邮箱不为空以及检测邮箱格式是否正确的方法
            if (email.isEmpty()) {
                binding.emailEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qsrndyx));
                return;
            } else if (!RegexUtils.isEmail(email)) {
                binding.emailEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qsrndyx));
                return;
            }

            // Zero means the type picker was never opened, because opening it sets at least 1.
            if (selectTypeIndex == 0) {
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qxzwtlx));
                return;
            }

            if (content.isEmpty()) {
                binding.contentEdit.setBackgroundResource(com.garnetec.base_library.R.drawable.diagnosis_edit_bg_red);
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.qsrndwt));
                return;
            }

            // BeYourLover 模式：验证渠道选择
            if (SystemStaticValue.isBeYourLoverMode && selectChannelIndex == -1) {
                // Only reached in BeYourLover mode; -1 is the value before the channel picker has
                // been opened.
                TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Info, getString(R.string.diagnosis_qxzgmqd));
                return;
            }

            // The bean is built only after every check has passed, so each field set here is known
            // to be non-empty, except the order number.
            DiagnosisBean diagnosisBean = new DiagnosisBean();
            diagnosisBean.setProduct(product);
            diagnosisBean.setEmail(email);
            diagnosisBean.setIssue(content);
            diagnosisBean.setIssueType(selectTypeIndex);
            diagnosisBean.setVersion(AppUtils.getAppVersionName());  // 版本号

            // BeYourLover 模式：同时提交渠道和订单号
            if (SystemStaticValue.isBeYourLoverMode) {
                // salesChannel 参数（int类型）
                diagnosisBean.setSalesChannel(selectChannelIndex);

                // orderNumber 参数（string类型：订单号）
                // 查找订单号输入框
                LoginEditView orderNumberEdit = (LoginEditView) binding.getRoot().findViewWithTag("number_edit");
                // The order number is added only when a view tagged "number_edit" exists in the
                // layout; otherwise this code never sets it on the bean.
                if (orderNumberEdit != null && orderNumberEdit.getText() != null) {
                    diagnosisBean.setOrderNumber(orderNumberEdit.getText().toString());
                }
            } else if (SystemStaticValue.isLiWuMaoMode) {
                // LiWuMao mode has no channel picker and always reports channel 0.
                diagnosisBean.setSalesChannel(0);
            }

            // 设备相关信息
            DiagnosisBean.DeviceBean deviceBean = new DiagnosisBean.DeviceBean();
            deviceBean.setBrand(DeviceUtils.getManufacturer());  // 设备品牌
            deviceBean.setModel(DeviceUtils.getModel());  // 设备型号
            deviceBean.setOsType(1);  // 系统类型：1表示Android系统
            deviceBean.setOsVersion(DeviceUtils.getSDKVersionName());  // 系统版本
            deviceBean.setBluetoothStatus(BluetoothTools.isBluetoothOn(this) ? 1 : 0);  // 蓝牙状态：1表示开启，0表示关闭
            deviceBean.setBluetoothAuth(BluetoothTools.isBluetoothAuth(this) ? 1 : 0);  // 蓝牙权限：1表示开启，0表示关闭

            // Only the fine-location permission counts; a device granting coarse location alone is
            // reported as 0.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                deviceBean.setLocationAuth(1);  // 位置权限：1表示开启，0表示关闭
            } else {
                deviceBean.setLocationAuth(0);  // 位置权限：1表示开启，0表示关闭
            }
            // The Android ID from DeviceUtils is what fills the deviceMac field.
            deviceBean.setDeviceMac(DeviceUtils.getAndroidID());
            diagnosisBean.setDevice(deviceBean);

            // 蓝牙设备相关信息
            List<DiagnosisBean.ToyBean> toyBeanList = new ArrayList<>();
            // Iterates over a copied list of the map's current values rather than the map's live
            // values view.
            List<DeviceBean> tempDeviceBeanList = new ArrayList<>(bleManager.deviceListBeans.values());
            for (DeviceBean deviceBeanTemp : tempDeviceBeanList) {
                DiagnosisBean.ToyBean toyBean = new DiagnosisBean.ToyBean();
                toyBean.setModel(deviceBeanTemp.getDevice().getName());  // 产品型号
                // Uses reference equality, so only the very object held as currConnectBean is
                // marked connected and gets a battery reading. Every other device reports link
                // status 0 and battery 0.
                if (bleManager.isBleConnected() && bleManager.currConnectBean == deviceBeanTemp) {
                    toyBean.setLinkStatus(1);  // 连接状态：1表示已连接
                    toyBean.setElectricQuantity(bleManager.getBattery());  // 当前连接的设备电池电量
                } else {
                    toyBean.setLinkStatus(0);
                    toyBean.setElectricQuantity(0);
                }
                // String concatenation converts the firmware version, whatever its type, into the
                // string the bean expects.
                toyBean.setFirmwareVersion(deviceBeanTemp.getFirmwareVersion() + "");  // 固件版本
                toyBean.setSerialNumber(deviceBeanTemp.getDevice().getAddress());  // 设备地址
                toyBeanList.add(toyBean);
            }
            diagnosisBean.setToys(toyBeanList);

            // Serialises the whole bean with Gson into a UTF-8 JSON request body.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(GsonUtils.toJson(diagnosisBean), JSON);
            // The loading overlay is shown before the request, and each of the two callbacks below
            // hides it again.
            LoadingHubManager.ShowLoadingHub(DiagnosisSubmitActivity.this);
            NetworkManager.getInstance().requestNorBasePostNetwork(requestBody, NetworkManager.Diagnosis_URL, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure shows the network-error tip and keeps the screen open so
                    // the user can retry.
                    LoadingHubManager.HiddenLoadingHub();
                    TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String result) {
                    LoadingHubManager.HiddenLoadingHub();
                    // Success is decided by the code field in the response JSON, not by the HTTP
                    // status. With 200 the success tip closes this screen through its callback;
                    // any other code shows the failure tip and the screen stays open.
                    StateBean stateBean = GsonUtils.fromJson(result, StateBean.class);
                    if (stateBean.getCode() == 200) {
                        TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Success, getString(R.string.tjcg), () -> {
                            finish();
                        });
                    } else {
                        TipsHubManager.showTipsHub(DiagnosisSubmitActivity.this, TipHubMode.Hub_Failure, getString(R.string.tjsb));
                    }
                }
            });

        });

        // 邮箱输入
        binding.emailEdit.setEditType(EditTypeEnum.EditTypeEmail, new LoginEditView.OnIsOkChangeListener() {
            @Override
            public void isOkChange(boolean isOk) {

            }

            @Override
            public void isEmpty(boolean isEmpty) {
                // Ties the email clear button to the empty state reported by LoginEditView, using
                // INVISIBLE so the layout does not shift.
                binding.emailEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // 邮箱输入清除
        binding.emailEditClean.setOnClickListener(view -> binding.emailEdit.setText(""));

        // 产品名称输入变化
        binding.productEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s.toString().trim().isEmpty();
                // The trimmed text decides visibility, so whitespace-only input hides the product
                // clear button.
                binding.productEditClean.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // 产品名称清除
        binding.productEditClean.setOnClickListener(view -> binding.productEdit.setText(""));

        // 问题类型选择
        binding.typeEdit.setOnClickListener(view -> {
            // Tapping the field selects the first label at once, so dismissing the popup without
            // choosing still leaves issue type 1 and passes the type check.
            binding.typeEdit.setText(typeStrings[0]);  // 默认为第一项
            selectTypeIndex = 1;  // 默认选中第一项
            new XPopup.Builder(DiagnosisSubmitActivity.this).isDestroyOnDismiss(true).setPopupCallback(new SexXPopupCallback()).asBottomList(getString(R.string.wtlx), typeStrings,
                    (position, text) -> {
                        binding.typeEdit.setText(text);
                        // The popup position is zero-based, so it is shifted to the 1-based code;
                        // for example, position 3, the AppLydklj label, becomes issue type 4.
                        selectTypeIndex = position + 1;
                    }).show();
        });

        // 从设置文件中获取用户邮箱
        SharedPreferences userSP = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Reads the email saved under "user_email" in the "setting" preferences; the empty default
        // means nothing was saved and the field is left alone.
        String email = userSP.getString("user_email", "");
        if (!email.isEmpty()) {
            binding.emailEdit.setText(email);
        }

        // BeYourLover 模式：渠道选择
        if (SystemStaticValue.isBeYourLoverMode) {
            // 设置渠道选择事件
            TextView channelText = (TextView) binding.getRoot().findViewWithTag("channel_text");
            // If no view tagged "channel_text" exists, no picker is attached and
            // selectChannelIndex stays -1, so every submit in this mode stops at the channel
            // check.
            if (channelText != null) {
                channelText.setOnClickListener(view -> {
                    // Opening the picker immediately selects the Amazon channel, code 1, matching
                    // the first option shown.
                    selectChannelIndex = 1;
                    channelText.setText(getString(R.string.diagnosis_ymx));
                    
                    String[] channelOptions = new String[]{
                            getString(R.string.diagnosis_ymx),
                            getString(R.string.diagnosis_qt),
                            getString(R.string.diagnosis_bylv)
                    };
                    
                    new XPopup.Builder(DiagnosisSubmitActivity.this)
                            .setPopupCallback(new SexXPopupCallback())
                            .asBottomList(getString(R.string.diagnosis_qxzgmqd), channelOptions,
                                    (position, text) -> {
                                        channelText.setText(text);
                                        // List order and channel codes differ: position 0 (Amazon)
                                        // becomes 1, position 1 (other) becomes 0, and position 2
                                        // stays 2.
                                        switch (position) {
                                            case 0:  // 亚马逊
                                                selectChannelIndex = 1;
                                                break;
                                            case 1:  // 其他渠道
                                                selectChannelIndex = 0;
                                                break;
                                            case 2:  // diagnosis_bylv 对应渠道
                                                selectChannelIndex = 2;
                                                break;
                                        }
                                    }).show();
                });
            }
            
        }
    }

    /**
     * Hides the navigation bar and uses the toolbar as the title bar so it is laid out below the
     * status bar. The status-bar font colour comes from the is_dark boolean resource.
     */
    @Override
    public void initToolbar() {
        // 隐藏导航栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent)
                .init();

        // The toolbar's back arrow closes the screen without submitting anything.
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.naviTitleTxt.setText(getString(R.string.jcfk));
    }
}
