/*
 * Hosts the automatic-mode screen. When the view is built it picks a product mode, wraps it in a
 * BaseAutoModeLayout and adds that to the binding's mode container. It then listens on EventBus,
 * on the main thread, for ShowGifBean events that start or clear the vibrate and suck GIFs.
 * getBindRootView must run before onCreateView and the event handler, because it assigns the
 * binding both of them use.
 */
package com.torverix.sva.activity.auto;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseAutoModeLayout;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.databinding.ActivityAutoBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoActivity extends BaseBackActivity {

    private ActivityAutoBinding binding;

    @Override
    public View getBindRootView() {
        binding = ActivityAutoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // AUTO is the fallback. The connected product's own mode replaces it only when BLE is
        // connected and a current product bean exists, so a null bean is never dereferenced.
        PlayBean.ProductMode mode = PlayBean.ProductMode.AUTO;
        if (bleManager.isBleConnected() && bleManager.currProductBean != null) {
            mode = bleManager.currProductBean.getCurrentProductMode();
        }
        BaseAutoModeLayout currModeView = new BaseAutoModeLayout(this, mode);
        binding.modeLayout.addView(currModeView);
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zdms);
    }

    /**
     * Each event drives one of two image views: the vibrate pair loads or clears modeGif, and the
     * suck pair loads or clears suckGif. Any other enum value leaves both views unchanged. GIFs
     * load by the bean's file name from the app's asset gif folder, with disk caching turned off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(ShowGifBean showGifBean) {
        switch (showGifBean.getModeEnum()) {
            case GIF_MODE_VIBRATE:
                Glide.with(AutoActivity.this)
                        .asGif()
                        .load("file:///android_asset/gif/" + showGifBean.getGifStr())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.modeGif);
                break;
            case GIF_MODE_HIDDEN_VIBRATE:
                binding.modeGif.setImageDrawable(null);
                break;
            case GIF_MODE_SUCK:
                Glide.with(AutoActivity.this)
                        .asGif()
                        .load("file:///android_asset/gif/" + showGifBean.getGifStr())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.suckGif);
                break;
            case GIF_MODE_HIDDEN_SUCK:
                binding.suckGif.setImageDrawable(null);
                break;
        }
    }
}
