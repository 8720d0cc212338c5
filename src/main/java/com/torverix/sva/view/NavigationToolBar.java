/*
 * A toolbar that shows a title, a connection indicator made of two status images (the outer one
 * spins), and a battery image and text, all driven by BleManager state. onFinishInflate binds the
 * views through ButterKnife and sets the starting state from the manager. While the toolbar is
 * attached to a window it is registered on the default EventBus and updates the same views from
 * BleStateEventsBus messages on the main thread. Every view update needs the binding in
 * onFinishInflate to have run first.
 */
package com.torverix.sva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.connect.ble.BleStateEventsBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationToolBar extends Toolbar {

    @BindView(R.id.battery_img)
    ImageView batteryImg;

    @BindView(R.id.battery_txt)
    TextView batteryTxt;

    @BindView(R.id.state_nei)
    ImageView stateNeiImg;

    @BindView(R.id.state_wai)
    ImageView stateWaiImg;

    @BindView(R.id.navi_title_txt)
    TextView titleTxt;

    /**
     * Shared singleton; its currProductBean supplies the battery value and may be null.
     */
    private BleManager bleManager = BleManager.getInstance();


    public NavigationToolBar(Context context) {
        super(context);
    }

    public NavigationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs titleTxt, which is set only by the binding in onFinishInflate.
     */
    public void setTitleStr(String title) {
        titleTxt.setText(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventsBus events) {
        // Codes 16, 17 and 18 show, hide or refresh the indicator; any other code is ignored.
        if (events.getMsgBus() == 16) {
            stateWaiImg.setVisibility(VISIBLE);
            stateNeiImg.setVisibility(VISIBLE);

            // Only the outer image rotates; the linear interpolator keeps the rotation at a
            // constant speed.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            stateWaiImg.startAnimation(animation);

            batteryImg.setVisibility(VISIBLE);
            batteryTxt.setVisibility(VISIBLE);

        } else if (events.getMsgBus() == 17) {
            // The animation is cleared before hiding, because a parent keeps drawing a child that
            // still has an animation even when it is invisible.
            stateWaiImg.clearAnimation();
            stateWaiImg.setVisibility(INVISIBLE);
            stateNeiImg.setVisibility(INVISIBLE);

            batteryImg.setVisibility(INVISIBLE);
            batteryTxt.setVisibility(INVISIBLE);

        } else if (events.getMsgBus() == 18) {

            // A refresh needs product data; without it the previous battery display stays as it
            // was.
            if (null == bleManager.currProductBean) {
                return;
            }

            batteryImg.setVisibility(VISIBLE);
            // One battery value drives both the image level and the text, e.g. 75 gives level 75
            // and "75%".
            batteryImg.setImageLevel(bleManager.currProductBean.battery);
            batteryTxt.setVisibility(VISIBLE);
            batteryTxt.setText(bleManager.currProductBean.battery + "%");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding must come before the state reads below, since all five view fields are null
        // until then.
        ButterKnife.bind(this);

        // Repeats the code-16 and code-18 handling when already connected with product data, and
        // the code-17 handling otherwise, so a toolbar inflated mid-session shows the current
        // state without waiting for an event.
        if (bleManager.isBleConnected() && null != bleManager.currProductBean) {
            stateWaiImg.setVisibility(VISIBLE);
            stateNeiImg.setVisibility(VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            stateWaiImg.startAnimation(animation);

            batteryTxt.setVisibility(VISIBLE);
            batteryTxt.setText(bleManager.currProductBean.battery + "%");
            batteryImg.setVisibility(VISIBLE);
            batteryImg.setImageLevel(bleManager.currProductBean.battery);

        } else {
            stateWaiImg.clearAnimation();
            stateWaiImg.setVisibility(INVISIBLE);
            stateNeiImg.setVisibility(INVISIBLE);

            batteryImg.setVisibility(INVISIBLE);
            batteryTxt.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and is undone on detach, so events reach the
        // toolbar only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
