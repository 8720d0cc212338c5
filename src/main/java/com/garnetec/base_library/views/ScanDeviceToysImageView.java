/*
 * Shows, on a scan-result card, either a fetched light-spot image for a device or the view's
 * default drawable. setDeviceBean uses data cached on the DeviceBean when it can: a stored point
 * bean loads its image URL through Glide, and a stored info bean means the default image.
 * Otherwise it sends a toys-info request, caches the reply on the bean, and applies it only if the
 * view is still bound to that device.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.b2b.ToysInfoBean;
import com.garnetec.base_ble_library.bean.b2b.ToysPointBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//扫描页面的卡片中 默认toys模式下设置摄像头照片 的光斑图片
public class ScanDeviceToysImageView extends AppCompatImageView {
    /**
     * The drawable the layout set as source, captured once after the super constructor applied it.
     * It serves as placeholder, error image and fallback.
     */
    public Drawable defaultDrawable;
    /**
     * The device this view was last bound to; the network callback compares against it.
     */
    private DeviceBean boundDeviceBean;

    public ScanDeviceToysImageView(Context context) {
        super(context);
        initImageView();
    }

    public ScanDeviceToysImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView();
    }

    public ScanDeviceToysImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView();
    }

    private void initImageView() {
        defaultDrawable = getDrawable();
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        boundDeviceBean = deviceBean;
        if (deviceBean.getPointBean() != null) {
            RequestOptions options = new RequestOptions();
            options = options.placeholder(defaultDrawable);
            options = options.error(defaultDrawable);
            // Glide replaces any earlier request into this view, so an older load cannot overwrite
            // the image after a rebind.
            Glide.with(this)
                    .load(deviceBean.getPointBean().getData().getCucoloris())
                    .apply(options)
                    .into(this);
            return;
        }
        if (deviceBean.getInfoBean() != null) {
            setImageDrawable(defaultDrawable);
            return;
        }
        String urlUrl;
        if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            //直接使用产品编码请求toys 信息 4字节编码，需要截取后3字节
            String formattedCodeStr = String.format("0x%06x", deviceBean.getProductCode() & 0x00FFFFFF).toUpperCase();
            urlUrl = "/client/api/v2/toys/info?coding=" + formattedCodeStr;
        } else {
            //直接使用广播名称请求toys 信息
            urlUrl = "/client/api/v2/toys/info?name=" + deviceBean.getDevice().getName();
        }
        // The callback can arrive after this view has been recycled for another device; it then
        // only stores the result on the bean and leaves this view's image alone.
        NetworkManager.getInstance().requestNetwork(null, urlUrl, NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, String responseBody) throws JSONException {
                JSONObject jsonObject = new JSONObject(responseBody);
                // Code 201 caches an info bean and shows the default image. Code 200 caches a
                // point bean with an image URL. Any other code caches nothing, so the next bind
                // sends the request again.
                if (jsonObject.getInt("code") == 201) {
                    ToysInfoBean toysInfoBean = GsonUtils.fromJson(responseBody, ToysInfoBean.class);
                    deviceBean.setInfoBean(toysInfoBean);
                    if (boundDeviceBean == deviceBean) setImageDrawable(defaultDrawable);
                } else if (jsonObject.getInt("code") == 200) {
                    ToysPointBean deviceBean1 = GsonUtils.fromJson(responseBody, ToysPointBean.class);
                    deviceBean.setPointBean(deviceBean1);
                    if (boundDeviceBean != deviceBean) return;
                    RequestOptions options = new RequestOptions();
                    options = options.placeholder(defaultDrawable);
                    options = options.error(defaultDrawable);
                    Glide.with(ScanDeviceToysImageView.this)
                            .load(deviceBean1.getData().getCucoloris())
                            .apply(options)
                            .into(ScanDeviceToysImageView.this);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
