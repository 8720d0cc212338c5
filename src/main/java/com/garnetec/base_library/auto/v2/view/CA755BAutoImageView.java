/*
 * Shows one of three images (center, top or bottom) only while a connected BLE device reports
 * product type CA755B_V or CA755B_V_2, and hides itself otherwise. While attached to a window it
 * listens on the default EventBus. It recomputes its state through autoRefresh on attach and on
 * every connect or disconnect event. autoRefresh reads the hot-mode setting and index from the
 * nearest enclosing BaseModeView. showByIndex lets a caller choose the image directly, and both
 * paths end in showCA755BImage, which makes the view visible and loads the image with Glide.
 */
package com.garnetec.base_library.auto.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CA755BAutoImageView extends AppCompatImageView {

    public CA755BAutoImageView(Context context) {
        super(context);

    }

    public CA755BAutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CA755BAutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice, which a repeated attach would otherwise cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttachedToWindow();

        // Events are not received while detached, so the state is recomputed here to catch any
        // connection change missed in the meantime.
        autoRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from holding on to, and delivering events to, a
        // view that is no longer on screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * This runs on the main thread because autoRefresh changes visibility and starts an image
     * load. Only connected and disconnected events trigger a refresh, and every other BLE state is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        //监听蓝牙变化
        if(bleStateEventBean.getMsgBus() == BleStateEnum.BleEvent_Connected || //连接上
                bleStateEventBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect //断开连接

        ) {

            autoRefresh();

        }
    }


    private final BleManager bleManager = BleManager.getInstance();


    /**
     * This returns true only when all three checks pass: the link is connected, a current
     * connection bean exists, and its product type is one of the two CA755B variants.
     */
    private boolean isShouldShow(){

        //连接了蓝牙
        if(!bleManager.isBleConnected())
            return false;

        // The connected flag alone is not enough, because a null bean would throw on the
        // product-type call below.
        if(bleManager.currConnectBean == null)
            return false;

        //CA755B_V产品
        BeYourLoverProductType productType = bleManager.currConnectBean.getBeYourLoverProductType();

        if(productType != BeYourLoverProductType.CA755B_V && productType != BeYourLoverProductType.CA755B_V_2)
            return false;

        return true;
    }

    /**
     * Each failed step sets GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public void autoRefresh(){

        if(!isShouldShow()){
            setVisibility(GONE);
            return;
        }

        BaseModeView baseModeView = findOwnerModeView();

        if(baseModeView == null){
            setVisibility(GONE);
            return;
        }

        AutoV2SettingBean autoV2SettingBean = baseModeView.getAutoV2SettingBean();

        if(autoV2SettingBean == null){
            setVisibility(GONE);
            return;
        }

        boolean isShowHot = autoV2SettingBean.isShowHotMode();

        //不显示加热，0模式展示中间
        if(!isShowHot){
            // When hot mode is off, the center image is shown whatever hotModeIndex holds.
            showCA755BImage(CA755BImageType.CA755B_CENTER);
            return;
        }

        // Only 2 selects the bottom image. Any other value, including 0 or 1, falls to the top
        // image.
        int hotModeIndex = baseModeView.hotModeIndex;

        //第一个高度 CA755B_TOP，第二个展示CA755B_BOTTOM

        if(hotModeIndex == 2){
            showCA755BImage(CA755BImageType.CA755B_BOTTOM);
        }else{//模式1显示上高度
            showCA755BImage(CA755BImageType.CA755B_TOP);
        }


    }

    /**
     * 外部告知显示谁
     */
    public void showByIndex(BeYourLoverProductType beYourLoverProductType,int index ) {

        // This path ignores the BLE state and the mode container. The two variants map indices
        // differently: index 1 gives top on CA755B_V but center on CA755B_V_2, and any index
        // outside 1 to 3 hides the view.
        if(beYourLoverProductType != BeYourLoverProductType.CA755B_V && beYourLoverProductType != BeYourLoverProductType.CA755B_V_2) {
            setVisibility(GONE);
            return;
        }

        if(beYourLoverProductType ==  BeYourLoverProductType.CA755B_V) {
            if (index == 1) {
                showCA755BImage(CA755BImageType.CA755B_TOP);
            }else if (index == 2) {
                showCA755BImage(CA755BImageType.CA755B_BOTTOM);
            }else if(index == 3){
                showCA755BImage(CA755BImageType.CA755B_CENTER);
            }else{
                setVisibility(GONE);
            }
        }else{
            if (index == 1) {
                showCA755BImage(CA755BImageType.CA755B_CENTER);
            }else if (index == 2) {
                showCA755BImage(CA755BImageType.CA755B_TOP);
            }else if(index == 3){
                showCA755BImage(CA755BImageType.CA755B_BOTTOM);
            }else{
                setVisibility(GONE);
            }
        }
    }


    /**
     * 找到包住这个控件的 Mode容器
     */
    private BaseModeView findOwnerModeView(){
        // The walk goes up the parent chain until the first BaseModeView ancestor. It returns null
        // when the view sits in no such container.
        ViewParent currentParent = getParent();
        while (currentParent != null) {
            if(currentParent instanceof BaseModeView)
                return  (BaseModeView)currentParent;
            currentParent = currentParent.getParent();
        }
        return null;
    }

    public enum CA755BImageType{
        CA755B_CENTER,
        CA755B_TOP,
        CA755B_BOTTOM
    }

    /**
     * Visibility is set first so the placeholder appears during loading, and the same drawable is
     * used on error. A null type leaves the view visible without starting a new load.
     */
    private void showCA755BImage(CA755BImageType ca755BImageType){
        setVisibility(VISIBLE);
        if(ca755BImageType == CA755BImageType.CA755B_CENTER){
            Glide.with(this)
                    .load("https://files.vendor.example/files/ca755b_center.png")
                    .placeholder(R.drawable.product_min_loading)
                    .error(R.drawable.product_min_loading)
                    .into(this);
        }else if(ca755BImageType == CA755BImageType.CA755B_TOP){
            Glide.with(this)
                    .load("https://files.vendor.example/files/ca755b_top.png")
                    .placeholder(R.drawable.product_min_loading)
                    .error(R.drawable.product_min_loading)
                    .into(this);
        }else if(ca755BImageType == CA755BImageType.CA755B_BOTTOM){
            Glide.with(this)
                    .load("https://files.vendor.example/files/ca755b_bottom.png")
                    .placeholder(R.drawable.product_min_loading)
                    .error(R.drawable.product_min_loading)
                    .into(this);
        }
    }


}
