/*
 * Drives a mode-selection screen. Each of seven mode buttons stores a mode number and becomes the
 * only checked button across three radio groups. It then posts a six-byte frame under code 129 on
 * the default event bus and plays a matching looping animation. A close button posts a different
 * four-byte frame and clears both the selection and the animation. Incoming bus messages either
 * update the battery display shared through ConnectActivity (code 131) or close the screen (code
 * 133).
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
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

public class AlexNeoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.auto_mode_gif)
    GifImageView autoModeGif;
    @BindView(R.id.mode_layout_1)
    RadioGroup modeLayout1;
    @BindView(R.id.mode_layout_2)
    RadioGroup modeLayout2;
    @BindView(R.id.mode_layout_3)
    RadioGroup modeLayout3;
    /**
     * Mode number written into byte 4 of each six-byte frame. It starts at 1 to match the frame
     * and animation sent from onCreate, and only the mode buttons change it, to values 1 through
     * 7.
     */
    private int modeIndex = 1;//模式
    /**
     * Strength written into byte 5 of each frame. 0x0F & 0x05 evaluates to 5, and nothing
     * reassigns it, so every frame carries 5.
     */
    private int strong = 0x0F & 0x05;//强度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_alex_neo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Keeps the system bars shown and uses the toolbar as the title bar. It also sets a fixed
        // navigation bar colour and light status bar icons.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).titleBar(R.id.toolbar).navigationBarColor("#e7266f").statusBarDarkFont(false).init();
        toolbar.setNavigationOnClickListener(v -> finish());
        // Same rule as the about screen: both views stay hidden without a GATT connection or with
        // a level that is not positive.
        if (ConnectActivity.mBluetoothGatt == null || ConnectActivity.battery <= 0) {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        } else {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        }
        // Sends the mode-one frame as soon as the screen opens. With the default fields the frame
        // is 0x12, 0x01, 0x03, 0x00, 0x01, 0x05.
        byte[] data = new byte[6];
        data[0] = 0x12;
        data[1] = 0x01;
        data[2] = 0x03;
        data[3] = 0x00;
        data[4] = (byte) modeIndex;//模式
        data[5] = (byte) strong;//强度
        BusMessageBean busMessageBean = new BusMessageBean(129, data);
        EventBus.getDefault().post(busMessageBean);
        try {
            // Starts the mode-one animation to match the frame just posted, and a loop count of 0
            // repeats it endlessly. If decoding fails, only the stack trace is printed and the
            // view stays empty.
            GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_one);
            gifFromResource7.setLoopCount(0);
            autoModeGif.setImageDrawable(gifFromResource7);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the views can be touched directly. Messages with any code other
     * than 131 or 133 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 131) {
            byte[] bytes = busMessageBean.getBytes();
            // This screen expects a 0x12, 0x80 header and reads the level from byte 3. The about
            // screen instead uses a 0x55 header and byte 5. The masked value (0..255) goes into
            // the shared static, so it persists after this screen closes.
            if ((bytes[0] & 0xff) == 0x12 && (bytes[1] & 0xff) == 0x80) {
                ConnectActivity.battery = bytes[3] & 0xff;
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        } else if (busMessageBean.getMessageCode() == 133) {
            // Closing here leads to onDestroy, which unregisters the activity from the bus.
            finish();
        }
    }

    /**
     * The seven buttons are spread over three separate radio groups, and a group only unchecks its
     * own buttons. Clearing all three before checking one therefore leaves a single selection on
     * screen.
     */
    private void cleanCheckLayout() {
        modeLayout1.clearCheck();
        modeLayout2.clearCheck();
        modeLayout3.clearCheck();
    }

    /**
     * Each mode case follows the same order: set modeIndex, clear all groups and check one button,
     * build and post the frame, then swap the animation.
     */
    @OnClick({R.id.auto_close, R.id.mode_five_btn, R.id.mode_four_btn, R.id.mode_one_btn, R.id.mode_seven_btn, R.id.mode_six_btn, R.id.mode_three_btn, R.id.mode_two_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_close:
                // Removes the selection and stops the animation by dropping its drawable.
                // modeIndex keeps its last value.
                cleanCheckLayout();
                autoModeGif.setImageDrawable(null);
                // A four-byte frame, 0x12, 0x7F, 0x01, 0x01, with no mode or strength bytes. It is
                // posted under the same code 129 as the mode frames.
                byte[] data = new byte[4];
                data[0] = 0x12;
                data[1] = 0x7F;
                data[2] = 0x01;
                data[3] = 0x01;
                BusMessageBean busMessageBean = new BusMessageBean(129, data);
                EventBus.getDefault().post(busMessageBean);
                break;
            case R.id.mode_five_btn:
                // Assigned before the frame is built because byte 4 reads this field. For mode
                // five the frame is 0x12, 0x01, 0x03, 0x00, 0x05, 0x05.
                modeIndex = 5;
                cleanCheckLayout();
                // Modes four, five and six belong to the second group, modes one to three to the
                // first, and mode seven to the third.
                modeLayout2.check(R.id.mode_five_btn);
                byte[] data1 = new byte[6];
                data1[0] = 0x12;
                data1[1] = 0x01;
                data1[2] = 0x03;
                data1[3] = 0x00;
                data1[4] = (byte) modeIndex;//模式
                data1[5] = (byte) strong;//强度
                BusMessageBean busMessageBean1 = new BusMessageBean(129, data1);
                EventBus.getDefault().post(busMessageBean1);
                try {
                    // Decodes and loops the same way as in onCreate. Replacing the drawable stops
                    // the previous animation from showing.
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_five);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_four_btn:
                modeIndex = 4;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_four_btn);
                byte[] data2 = new byte[6];
                data2[0] = 0x12;
                data2[1] = 0x01;
                data2[2] = 0x03;
                data2[3] = 0x00;
                data2[4] = (byte) modeIndex;//模式
                data2[5] = (byte) strong;//强度
                BusMessageBean busMessageBean2 = new BusMessageBean(129, data2);
                EventBus.getDefault().post(busMessageBean2);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_four);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_one_btn:
                // Mode one resends exactly the frame and animation that onCreate sent.
                modeIndex = 1;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_one_btn);
                byte[] data3 = new byte[6];
                data3[0] = 0x12;
                data3[1] = 0x01;
                data3[2] = 0x03;
                data3[3] = 0x00;
                data3[4] = (byte) modeIndex;//模式
                data3[5] = (byte) strong;//强度
                BusMessageBean busMessageBean3 = new BusMessageBean(129, data3);
                EventBus.getDefault().post(busMessageBean3);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_one);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_seven_btn:
                // Mode seven is the only button in the third group.
                modeIndex = 7;
                cleanCheckLayout();
                modeLayout3.check(R.id.mode_seven_btn);
                byte[] data4 = new byte[6];
                data4[0] = 0x12;
                data4[1] = 0x01;
                data4[2] = 0x03;
                data4[3] = 0x00;
                data4[4] = (byte) modeIndex;//模式
                data4[5] = (byte) strong;//强度
                BusMessageBean busMessageBean4 = new BusMessageBean(129, data4);
                EventBus.getDefault().post(busMessageBean4);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_seven);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_six_btn:
                modeIndex = 6;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_six_btn);
                byte[] data5 = new byte[6];
                data5[0] = 0x12;
                data5[1] = 0x01;
                data5[2] = 0x03;
                data5[3] = 0x00;
                data5[4] = (byte) modeIndex;//模式
                data5[5] = (byte) strong;//强度
                BusMessageBean busMessageBean5 = new BusMessageBean(129, data5);
                EventBus.getDefault().post(busMessageBean5);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_six);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_three_btn:
                modeIndex = 3;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_three_btn);
                byte[] data6 = new byte[6];
                data6[0] = 0x12;
                data6[1] = 0x01;
                data6[2] = 0x03;
                data6[3] = 0x00;
                data6[4] = (byte) modeIndex;//模式
                data6[5] = (byte) strong;//强度
                BusMessageBean busMessageBean6 = new BusMessageBean(129, data6);
                EventBus.getDefault().post(busMessageBean6);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_three);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_two_btn:
                modeIndex = 2;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_two_btn);
                byte[] data7 = new byte[6];
                data7[0] = 0x12;
                data7[1] = 0x01;
                data7[2] = 0x03;
                data7[3] = 0x00;
                data7[4] = (byte) modeIndex;//模式
                data7[5] = (byte) strong;//强度
                BusMessageBean busMessageBean7 = new BusMessageBean(129, data7);
                EventBus.getDefault().post(busMessageBean7);
                try {
                    GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.drawable.alex_gif_two);
                    gifFromResource7.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Ids outside the listed cases fall through with no effect.
            default:
                break;
        }
    }

}
