/*
 * Drives a suction device through five modes and a strength slider, shows the battery level, and
 * closes when told to. Each user change is turned into a payload by UUIDUtils.bleBaseData and
 * posted on the default EventBus with code 129. The activity itself writes nothing to Bluetooth.
 * It also subscribes to the bus, reading battery packets that arrive with code 131 and finishing
 * on code 133. Registration in onCreate and unregistration in onDestroy keep the instance on the
 * bus for exactly the activity's lifetime.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SuctionActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.auto_mode_gif)
    GifImageView autoModeGif;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    @BindView(R.id.mode_layout_1)
    RadioGroup modeLayout1;
    @BindView(R.id.mode_layout_2)
    RadioGroup modeLayout2;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;

    /**
     * Mode 1 to 5, chosen by the buttons. It starts at 1, so the command sent from onCreate
     * selects the first mode.
     */
    private int modeIndex = 1;//所选模式
    /**
     * Last strength read from the slider, sent with every mode change. With the starting value the
     * first command from onCreate is mode 1 at strength 5.
     */
    private int strong = 5;//强度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        setContentView(R.layout.activity_suction);
        // Must run before any use of the annotated fields below, since ButterKnife fills them here
        // and also wires the mode buttons to onViewClicked.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Registering the same instance twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        ImmersionBar
                .with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor("#e7266f")
                .init();
        toolbar.setNavigationOnClickListener(v -> finish());
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {//滑动结束
                // Strength is read only when the finger lifts off the slider, so one drag sends
                // one command rather than one per progress step. The value goes out together with
                // the current modeIndex.
                strong = strongSeek.getProgress();
                BusMessageBean msg = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg);
            }
        });
        // The battery view is shown only if a GATT object exists and a positive level is already
        // stored, so a level of 0 hides it just like having no connection. INVISIBLE rather than
        // GONE keeps its layout space.
        if (ConnectActivity.mBluetoothGatt != null
                && ConnectActivity.battery > 0) {
            batteryImg.setVisibility(View.VISIBLE);
            // The percentage itself is used as the drawable level: a stored 60 gives level 60 and
            // the text "60%".
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        } else {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        }
        // Sends the starting mode and strength as soon as the screen opens, so the device runs
        // mode 1 without a tap.
        BusMessageBean msg = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
        EventBus.getDefault().post(msg);
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_1);
            // A loop count of 0 makes the GIF repeat forever. A failed load is only logged and
            // leaves the view without an animation.
            gifDrawable.setLoopCount(0);
            autoModeGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.auto_close, R.id.mode_five_btn, R.id.mode_four_btn, R.id.mode_three_btn, R.id.mode_two_btn, R.id.mode_one_btn})
    public void onViewClicked(View view) {
        // Modes 1 to 3 live in modeLayout1 and modes 4 and 5 in modeLayout2, and each case clears
        // the other group so only one button is checked across both. For example, tapping
        // mode_four_btn sets modeIndex to 4, clears modeLayout1, checks the button in modeLayout2,
        // sends getModeData(4, strong) and shows suction_4.
        switch (view.getId()) {
            case R.id.auto_close:
                // Clears both groups and the animation and sends the stop payload. modeIndex is
                // left as it was, so a later slider release sends mode data for the last chosen
                // mode again.
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                autoModeGif.setImageDrawable(null);
                BusMessageBean msg = new BusMessageBean(129, UUIDUtils.bleBaseData.getStopData());
                EventBus.getDefault().post(msg);
                break;
            case R.id.mode_five_btn:
                modeIndex = 5;
                modeLayout1.clearCheck();
                modeLayout2.check(R.id.mode_five_btn);
                BusMessageBean msg5 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg5);
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_5);
                    gifDrawable.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_four_btn:
                modeIndex = 4;
                modeLayout1.clearCheck();
                modeLayout2.check(R.id.mode_four_btn);
                BusMessageBean msg4 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg4);
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_4);
                    gifDrawable.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_three_btn:
                modeIndex = 3;
                modeLayout2.clearCheck();
                modeLayout1.check(R.id.mode_three_btn);
                BusMessageBean msg3 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg3);
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_3);
                    gifDrawable.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_two_btn:
                modeIndex = 2;
                modeLayout2.clearCheck();
                modeLayout1.check(R.id.mode_two_btn);
                BusMessageBean msg2 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg2);
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_2);
                    gifDrawable.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_one_btn:
                modeIndex = 1;
                modeLayout2.clearCheck();
                modeLayout1.check(R.id.mode_one_btn);
                BusMessageBean msg1 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(msg1);
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.suction_1);
                    gifDrawable.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean bean) {
        // ThreadMode.MAIN delivers this on the main thread, so the views can be updated directly.
        if (bean.getMessageCode() == 131) {
            byte[] b = bean.getBytes();
            // 电量数据包
            if ((b[0] & 0xff) == 0x55 && (b[1] & 0xff) == 0x80) {
                // The level goes into the shared static ConnectActivity.battery, so a later
                // onCreate here can show it straight away. The & 0xff reads the byte as unsigned,
                // giving 0 to 255.
                ConnectActivity.battery = b[5] & 0xff;
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        } else if (bean.getMessageCode() == 133) {
            finish();
        }
    }

}
