/*
 * Shows two vertical touch sliders and a battery readout for a connected device, keeping the
 * screen on. Dragging moves each slider's thumb, and lifting the finger turns its position into a
 * level that is posted on EventBus as a code-129 message carrying six bytes. Incoming code-131
 * messages update the shared ConnectActivity.battery value and the readout, and code 133 closes
 * the screen.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDianJiActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dianji_touch_view)
    RelativeLayout dianjiTouchView;
    @BindView(R.id.dianji_progress_view)
    RelativeLayout dianjiProgressView;
    @BindView(R.id.dianji_touch_view_2)
    RelativeLayout dianjiTouchView_2;
    @BindView(R.id.dianji_progress_view_2)
    RelativeLayout dianjiProgressView_2;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    /**
     * Thumb height in pixels; the thumb's top is kept between 0 and the touch area's height minus
     * this value.
     */
    float roundHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_new_dianji);
        ButterKnife.bind(this);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).titleBar(toolbar).navigationBarColor("").statusBarDarkFont(false).init();
        // The battery shows only with a GATT connection and a stored level above zero; otherwise
        // both views are invisible but keep their layout space.
        if (ConnectActivity.mBluetoothGatt != null && ConnectActivity.battery > 0) {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        } else {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        }
        roundHeight = getResources().getDimension(R.dimen.dp_70);

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        dianjiTouchView.setOnTouchListener((view, motionEvent) -> {
            // Centres the thumb on the finger, then clamps it inside the track.
            float v = motionEvent.getY() - roundHeight * 0.5F;
            if (v < 0) v = 0;
            else if (v > dianjiTouchView.getHeight() - roundHeight) {
                v = dianjiTouchView.getHeight() - roundHeight;
            }
            dianjiProgressView.setTop((int) v);
            // Only release or cancel sends a message, so dragging moves the thumb without sending
            // anything.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                //eventbus发送十六进制
                int noeSendLevel = Math.round((1 - v / (dianjiTouchView.getHeight() - roundHeight)) * 5);
                // The level is 5 at the top and 0 at the bottom. Example: area height 500,
                // roundHeight 70, finger at y 250 gives v 215, so (1 - 215/430) * 5 = 2.5, rounded
                // to 3, sending {0x55, 6, 1, 0, 3, 3}.
                byte[] bytes = {0x55, 6, 0x01, 0, (byte) noeSendLevel, (byte) noeSendLevel};
                BusMessageBean messageBean = new BusMessageBean(129, bytes);
                EventBus.getDefault().post(messageBean);
            }
            return true;
        });
        dianjiTouchView_2.setOnTouchListener((view, motionEvent) -> {
            float v = motionEvent.getY() - roundHeight * 0.5F;
            if (v < 0) v = 0;
            else if (v > dianjiTouchView_2.getHeight() - roundHeight) {
                v = dianjiTouchView_2.getHeight() - roundHeight;
            }
            dianjiProgressView_2.setTop((int) v);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                //eventbus发送十六进制
                int noeSendLevel = Math.round((1 - v / (dianjiTouchView_2.getHeight() - roundHeight)) * 10);
                // Same mapping scaled to 0..10; the fifth byte is 1 for any non-zero level and 0
                // only at the bottom.
                byte[] bytes = {0x55, 3, 3, 0, (byte) (noeSendLevel != 0 ? 1 : 0), (byte) noeSendLevel};
                BusMessageBean messageBean = new BusMessageBean(129, bytes);
                EventBus.getDefault().post(messageBean);
            }
            return true;
        });
        // Two empty code-129 messages go out, the second 130 ms later through a Handler on the
        // creating thread.
        BusMessageBean messageBean1 = new BusMessageBean(129, new byte[]{});
        EventBus.getDefault().post(messageBean1);
        new Handler().postDelayed(() -> {
            BusMessageBean messageBean11 = new BusMessageBean(129, new byte[]{});
            EventBus.getDefault().post(messageBean11);
        }, 130L);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means battery updates and close
        // requests arriving while the screen is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean messageBean) {
        if (messageBean.getMessageCode() == 131) {
            byte[] data = messageBean.getBytes();
            // Only frames starting 0x55 0x80 carry the battery percent, read from index 5 as an
            // unsigned 0..255 value.
            if ((0xFF & data[0]) == 0x55 && (0xFF & data[1]) == 0x80) {
                ConnectActivity.battery = (0xFF & data[5]);
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        } else if (messageBean.getMessageCode() == 133) {
            finish();
        }
    }
}
