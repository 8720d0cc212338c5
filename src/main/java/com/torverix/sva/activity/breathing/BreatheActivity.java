/*
 * Toggles between two states with one button. Each tap sends getBreathData(true or false) through
 * bleManager.sendDataToBle, then swaps the button icon and which of two images is visible.
 */
package com.torverix.sva.activity.breathing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity;

public class BreatheActivity extends BaseBackActivity {
    @BindView(R.id.breathe_gif)
    ImageView breatheGif;
    @BindView(R.id.breathe_image)
    ImageView breatheImage;
    @BindView(R.id.breathe_play)
    ImageView breathePlay;
    /**
     * Starts false, so the first tap takes the else branch and sends getBreathData(true); each
     * later tap flips it.
     */
    private boolean isPlay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breathe;
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.hxms);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.breathe_play)
    public void onViewClicked() {
        starVibrator();
        // When playing, a tap stops it: it sends false, shows the play icon and the still image,
        // and hides the animation.
        if (isPlay) {
            isPlay = false;
            byte[] breathData = bleManager.getBleData().getBreathData(false);
            bleManager.sendDataToBle(breathData);
            breathePlay.setImageResource(R.drawable.huxi_play);
            breatheGif.setVisibility(View.INVISIBLE);
            breatheImage.setVisibility(View.VISIBLE);
        } else {
            // When stopped, a tap starts it: it sends true, shows the pause icon and the
            // animation, and hides the still image.
            isPlay = true;
            byte[] breathData = bleManager.getBleData().getBreathData(true);
            bleManager.sendDataToBle(breathData);
            breathePlay.setImageResource(R.drawable.huxi_pause);
            breatheGif.setVisibility(View.VISIBLE);
            breatheImage.setVisibility(View.INVISIBLE);
        }
    }
}
