/*
 * Runs an automatic-mode screen that sends the chosen mode and strength as bus messages and shows
 * a battery level reported back over the same bus. Views are bound with ButterKnife, and the
 * activity stays registered with the default EventBus from onCreate to onDestroy. It posts code
 * 129 messages built from UUIDUtils.bleBaseData and reacts to incoming codes 131 and 133. Two
 * fields, modeIndex and strong, pick the bytes for every mode message. Those messages come from a
 * mode button, a finished seek-bar drag, or the first message sent at the end of onCreate. The
 * battery level lives in the static ConnectActivity.battery, which this screen reads at start and
 * overwrites from incoming data.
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

public class AutoActivity extends AppCompatActivity {
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.auto_mode_gif)
    GifImageView autoModeGif;

    /**
     * Mode buttons one to four are checked in this group, five to eight in modeLayout2 and nine to
     * eleven in modeLayout3, going by the check calls in onViewClicked.
     */
    @BindView(R.id.mode_layout_1)
    RadioGroup modeLayout1;

    @BindView(R.id.mode_layout_2)
    RadioGroup modeLayout2;

    @BindView(R.id.mode_layout_3)
    RadioGroup modeLayout3;
    /**
     * Intensity controller
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Mode Playback Index  1-11
     */
    private int modeIndex = 1;

    /**
     * intensity data
     */
    private int strong = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible; the flag belongs to the window, so it
        // lapses when the activity finishes.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_auto);
        // Must follow setContentView so the ids can be found. It also runs before register, so the
        // subscriber method never sees unbound views.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy. The pair must stay balanced, because EventBus
        // throws if the same object registers twice.
        EventBus.getDefault().register(this);

        // Shows the bars, fits the toolbar below the status bar, uses light status-bar icons and
        // colours the navigation bar.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)//Configure hidden status bars or navigation bars
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor("#e7266f")
                .init();
        //Click Listener
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Only the end of a drag sends anything, so one message goes out per gesture rather than
        // one per progress step.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: dragging from 5 to 8 and letting go sets strong to 8 and posts the mode
                // data for the current modeIndex at strength 8. This is sent even when no mode is
                // checked after the close button.
                strong = strongSeek.getProgress();
                BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(busMessageBean);
            }
        });

        // The battery views appear only when there is a GATT object and a stored level above zero.
        // INVISIBLE rather than GONE keeps their space in the layout, so nothing shifts when they
        // appear.
        if (ConnectActivity.mBluetoothGatt != null && ConnectActivity.battery > 0) {
            batteryImg.setVisibility(View.VISIBLE);
            // The image level is set to the same number shown as the percentage text.
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        } else {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        }

        // Starts mode 1 at strength 5 as soon as the screen opens, using the defaults of modeIndex
        // and strong. The first GIF below matches this mode.
        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
        EventBus.getDefault().post(busMessageBean);
        try {
            GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_one);
            // With this GIF library a loop count of 0 means the animation repeats without end.
            gifFromResource.setLoopCount(0);
            autoModeGif.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding the finished activity and from calling
        // busMessageEventBus after it is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus notification
     *
     * @param bus Event Bus Objects
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean bus) {
        // Code 131 carries raw bytes. Only frames starting with 0x55 then 0x80 are read as battery
        // data; any other 131 frame is ignored.
        if (bus.getMessageCode() == 131) {
            byte[] returnData = bus.getBytes();
            // Masking with 0xFF turns the signed byte into a value from 0 to 255 before comparing.
            // For example, byte -128 masked gives 128, which equals 0x80; unmasked, the comparison
            // with 0x80 would fail.
            if ((returnData[0] & 0xFF) == 0x55 && (returnData[1] & 0xFF) == 0x80) {
                // Byte 5 becomes the shared battery value, masked the same way, so a raw byte of
                // -1 reads as 255. This overwrites the static ConnectActivity.battery for any code
                // that reads it.
                ConnectActivity.battery = (returnData[5] & 0xFF);
                // Unlike the check in onCreate, this path shows the views even for a level of 0
                // and does not look at the GATT object.
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        } else if (bus.getMessageCode() == 133) {
            finish();
        }
    }

    /**
     * Clear all mode options
     */
    private void cleanCheckLayout() {
        // A RadioGroup only keeps one button checked within itself, so all three groups are
        // cleared before one button is checked. This leaves a single checked mode across the
        // screen.
        modeLayout1.clearCheck();
        modeLayout2.clearCheck();
        modeLayout3.clearCheck();
    }

    /**
     * Selects a mode or stops playback
     *
     * @param view the clicked view
     */
    @OnClick({R.id.mode_eight_btn, R.id.mode_nine_btn, R.id.mode_eleven_btn, R.id.mode_five_btn,
            R.id.mode_four_btn, R.id.mode_seven_btn, R.id.mode_six_btn, R.id.mode_one_btn,
            R.id.mode_ten_btn, R.id.mode_three_btn, R.id.mode_two_btn, R.id.auto_close})
    public void onViewClicked(View view) {
        // Each mode case runs the same steps in this order: set modeIndex, clear and re-check the
        // radio buttons, post the mode data with the current strong, then load the matching GIF.
        // modeIndex must be set before the post because getModeData reads it, and the seek-bar
        // listener reuses it later.
        switch (view.getId()) {
            case R.id.mode_one_btn:
                modeIndex = 1;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_one_btn);
                BusMessageBean modeOne = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeOne);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_one);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_two_btn:
                modeIndex = 2;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_two_btn);
                BusMessageBean modeTwo = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeTwo);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_two);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mode_three_btn:
                modeIndex = 3;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_three_btn);
                BusMessageBean modeThree = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeThree);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_three);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_four_btn:
                modeIndex = 4;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_four_btn);
                BusMessageBean modeFour = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeFour);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_four);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Buttons five to eight are checked in modeLayout2; because cleanCheckLayout ran
            // first, modeLayout1 is left with nothing checked.
            case R.id.mode_five_btn:
                modeIndex = 5;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_five_btn);
                BusMessageBean modeFive = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeFive);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_five);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_six_btn:
                modeIndex = 6;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_six_btn);
                BusMessageBean modeSix = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeSix);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_six);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_seven_btn:
                modeIndex = 7;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_seven_btn);
                BusMessageBean modeSeven = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeSeven);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_seven);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_eight_btn:
                modeIndex = 8;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_eight_btn);
                BusMessageBean modeEight = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeEight);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_eight);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Buttons nine to eleven are checked in modeLayout3.
            case R.id.mode_nine_btn:
                modeIndex = 9;
                cleanCheckLayout();
                modeLayout3.check(R.id.mode_nine_btn);
                BusMessageBean modeNine = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeNine);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_nine);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_ten_btn:
                modeIndex = 10;
                cleanCheckLayout();
                modeLayout3.check(R.id.mode_ten_btn);
                BusMessageBean modeTen = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeTen);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_ten);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mode_eleven_btn:
                modeIndex = 11;
                cleanCheckLayout();
                modeLayout3.check(R.id.mode_eleven_btn);
                BusMessageBean modeEleven = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(modeIndex, strong));
                EventBus.getDefault().post(modeEleven);
                try {
                    GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.auto_mode_eleven);
                    gifFromResource.setLoopCount(0);
                    autoModeGif.setImageDrawable(gifFromResource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Close clears the checks, removes the GIF and posts stop bytes instead of mode data.
            // It leaves modeIndex and strong unchanged, so the next seek-bar release sends the
            // last chosen mode again.
            case R.id.auto_close:
                //close
                cleanCheckLayout();
                autoModeGif.setImageDrawable(null);
                BusMessageBean autoModeClose = new BusMessageBean(129, UUIDUtils.bleBaseData.getStopData());
                EventBus.getDefault().post(autoModeClose);
                break;
        }
    }
}
