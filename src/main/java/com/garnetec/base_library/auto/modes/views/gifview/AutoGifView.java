/*
 * A layout that shows an auto-mode gif from the app assets and, in remote mode, adds hint text,
 * driven by AutoGifBean events. It subscribes to the default EventBus while attached to a window
 * and unsubscribes when detached, so only attached views react to posted beans.
 */
package com.garnetec.base_library.auto.modes.views.gifview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.AutoGifV2ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoGifView extends RelativeLayout {
    public final AutoGifV2ViewBinding binding;
    private final BleManager bleManager = BleManager.getInstance();

    public AutoGifView(Context context) {
        super(context);
        // Inflated without a parent, then added as this layout's only child.
        binding = AutoGifV2ViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    protected void onAttachedToWindow() {
        // The guard skips registration when already registered, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        // initViews is empty here and runs on every attach.
        initViews();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from keeping this view and updating it after
        // removal.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消订阅
        }
        super.onDetachedFromWindow();
    }

    public void initViews() {

    }

    public void ShowGifView(AutoGifBean autoGifBean) {
        // The name is resolved under the assets gif folder. Disk caching is off, so each show
        // loads from assets again.
        Glide.with(this).asGif().load("file:///android_asset/gif/" + autoGifBean.getGifName()).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.modeGif);
    }

    public void HiddenGifView() {
        binding.modeGif.setImageDrawable(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(AutoGifBean autoGifBean) {
        switch (autoGifBean.getGifModeType()) {
            case GIF_MODE_SHOW:
                ShowGifView(autoGifBean);
                if (SystemStaticValue.isRemoteMode) {
                    if (autoGifBean.isSendData()) {
                        binding.remoteHint.addHintTextStr(StringUtils.getString(R.string.wfslygdz));
                    }
                }
                break;
            case GIF_MODE_HIDDEN:
                HiddenGifView();
                if (SystemStaticValue.isRemoteMode) {
                    if (autoGifBean.isSendData()) {
                        binding.remoteHint.addHintTextStr(StringUtils.getString(R.string.wfslygdz));
                    }
                }
                break;
            case GIF_MODE_ONLY_DATA:
                if (SystemStaticValue.isRemoteMode) {
                    binding.remoteHint.addHintTextStr(StringUtils.getString(R.string.wfslygdz));
                }
                break;
            case GIF_RECEIVE_ONLY_DATA:
                if (SystemStaticValue.isRemoteMode) {
                    binding.remoteHint.addHintTextStr(StringUtils.getString(R.string.dfflygdz));
                }
                break;
        }
    }


}
