/*
 * Circular image view that shows a toy picture for a scanned device and falls back to the drawable
 * it was created with. setDeviceBean reuses a point or info result already cached on the
 * DeviceBean. Only when neither is cached does it ask the server through NetworkManager, store the
 * parsed reply back on the bean and redraw. A view can be rebound to another device before the
 * reply arrives, so the last bound bean is kept and compared by identity before a late result
 * touches the image.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.b2b.ToysInfoBean;
import com.garnetec.base_ble_library.bean.b2b.ToysPointBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanDeviceToysRoundImageView extends CircleImageView {
    /**
     * Read right after the superclass constructor, so it holds the drawable set from layout
     * attributes before Glide replaces it; it serves as placeholder, error image and empty state.
     */
    public Drawable defaultDrawable;
    /**
     * Most recent bean passed to setDeviceBean; reply handlers skip the image update when this no
     * longer points to their bean.
     */
    private DeviceBean boundDeviceBean;

    public ScanDeviceToysRoundImageView(Context context) {
        super(context);
        initImageView();
    }

    public ScanDeviceToysRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView();
    }

    public ScanDeviceToysRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView();
    }

    private void initImageView() {
        // 保存默认图片引用
        defaultDrawable = getDrawable();
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        boundDeviceBean = deviceBean;
        if (deviceBean.getPointBean() != null) {
            String url = deviceBean.getPointBean().getData().getCucoloris();
            Glide.with(this)
                    .load(url)
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .into(this);
        } else if (deviceBean.getInfoBean() != null) {
            // Clearing first stops an earlier Glide load for a previous device from finishing over
            // the default image.
            Glide.with(this).clear(this);
            setImageDrawable(defaultDrawable);
        } else {
            Glide.with(this).clear(this);
            setImageDrawable(defaultDrawable);
            String url;
            // Version 2.0 products are looked up by the low 24 bits of the product code:
            // 0x12ABCDEF becomes "0xabcdef" through "0x%06x", then the whole string is upper-cased
            // to "0XABCDEF". Other versions use the device name.
            if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                url = "/client/api/v2/toys/info?coding=" + String.format("0x%06x", deviceBean.getProductCode() & 0x00FFFFFF).toUpperCase();
            } else {
                url = "/client/api/v2/toys/info?name=" + deviceBean.getDevice().getName();
            }
            NetworkManager.getInstance().requestNetwork(null, url, NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onSuccess(Call call, String string) throws JSONException {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only codes 201 and 200 are handled. For any other code, or a failed request,
                    // nothing is cached, so the next setDeviceBean for this bean asks again.
                    if (jsonObject.getInt("code") == 201) {
                        ToysInfoBean toysInfoBean = GsonUtils.fromJson(string, ToysInfoBean.class);
                        deviceBean.setInfoBean(toysInfoBean);
                        // The result is cached on the bean even when the view has moved on, so the
                        // next bind of that bean skips the request.
                        if (boundDeviceBean != deviceBean) {
                            return;
                        }
                        setImageDrawable(defaultDrawable);
                    } else if (jsonObject.getInt("code") == 200) {
                        ToysPointBean pointBean = GsonUtils.fromJson(string, ToysPointBean.class);
                        deviceBean.setPointBean(pointBean);
                        if (boundDeviceBean != deviceBean) {
                            return;
                        }
                        Glide.with(ScanDeviceToysRoundImageView.this)
                                .load(pointBean.getData().getCucoloris())
                                .placeholder(defaultDrawable)
                                .error(defaultDrawable)
                                .into(ScanDeviceToysRoundImageView.this);
                    }
                }
            });
        }
    }
}
