/*
 * Drives a screen with two independent mode panels, a suck panel and a zhen panel, and shows a
 * battery level. Each panel has a play toggle, radio buttons and a looping GIF. Every mode pick,
 * play toggle and strongSeek release posts a code 129 BusMessageBean on the default EventBus. The
 * screen listens on the same bus for code 131 replies carrying the battery level and for code 133,
 * which closes it. The battery level and GATT handle are static fields on ConnectActivity, so the
 * value read here on entry and the value written here on replies are shared with other screens,
 * while suckModeID and zhenModeID remember the last pick so a play toggle can restore it.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.os.Handler;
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

import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SuckActivity extends AppCompatActivity {

    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.suck_play)
    ImageView suckPlay;
    @BindView(R.id.suck_gif)
    GifImageView suckGif;
    @BindView(R.id.suck_radioGroup)
    RadioGroup suckRadioGroup;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    @BindView(R.id.suck_zhen_group)
    RadioGroup suckZhenGroup;
    @BindView(R.id.mode_gif)
    GifImageView modeGif;
    @BindView(R.id.suck_zhen_group_2)
    RadioGroup suckZhenGroup2;

    /**
     * Holds the last chosen suck button id. It defaults to the first button so the play toggle,
     * which starts selected, has a mode to restore, and it is kept when the panel is switched off.
     */
    private int suckModeID = R.id.suck_one_btn;
    /**
     * Holds the last chosen zhen button id, always one of the five zhen ids. It decides both the
     * GIF and which of the two radio groups holds the check.
     */
    private int zhenModeID = R.id.zhen_check_one;

    /**
     * MAIN thread mode makes EventBus deliver here on the UI thread even when the event is posted
     * from another thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean bean) {
        // For code 131, only a payload whose first two bytes match the pair checked below counts
        // as a battery report; any other 131 payload is ignored.
        if (bean.getMessageCode() == 131) {
            // The payload must hold at least four bytes for the byte checks and the read of byte 3
            // to succeed.
            byte[] data = bean.getBytes();
            //查询电量
            if ((data[0] & 0xff) == 0x12 && (data[1] & 0xff) == 0x80) {
                // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes 255
                // instead of -1. The value goes into the shared static, so any screen reading
                // ConnectActivity.battery, including this one's onCreate, sees it.
                ConnectActivity.battery = data[3] & 0xff;
                batteryImg.setVisibility(View.VISIBLE);
                // The percentage doubles as the drawable level. For example, a byte of 0x4B gives
                // level 75 and the text "75%".
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        } else if (bean.getMessageCode() == 133) {
            // Code 133 closes the screen, and onDestroy then unregisters it from the bus.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_suck);
        // Binding must come before every view access below, including the toolbar and battery
        // setup.
        ButterKnife.bind(this);
        // Registration is matched by the unregister in onDestroy. From here on, code 131 and 133
        // posts reach busMessageEventBus.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor("").init();
        // The toolbar's navigation button simply closes the screen, the same effect as code 133.
        toolbar.setNavigationOnClickListener(view -> finish());

        // The battery views stay hidden when there is no GATT handle or no reading above 0 yet,
        // and a later 131 reply makes them visible. INVISIBLE keeps their layout space, so nothing
        // shifts when they appear.
        if (ConnectActivity.mBluetoothGatt == null || ConnectActivity.battery <= 0) {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        } else {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        }

        // Both play toggles start on, matching the default first-button mode ids, so the first tap
        // on either toggle turns its panel off.
        suckPlay.setSelected(true);
        zhenPlay.setSelected(true);

        // GIF decoding can throw IOException. It is only logged, the view is left without this
        // drawable, and the posts that follow still run.
        try {
            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_one);
            drawable.setLoopCount(0);  // loop GIF infinitely
            suckGif.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This code 129 message goes out at once, and the Handler below posts another one 200 ms
        // later.
        BusMessageBean bean = new BusMessageBean(129, new byte[]{});
        EventBus.getDefault().post(bean);

        try {

            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_ten);
            drawable.setLoopCount(0);  // loop GIF infinitely
            modeGif.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The no-argument Handler binds to the current thread's Looper, which is the main thread
        // in onCreate, so the delayed post also runs on the UI thread.
        new Handler().postDelayed(() -> {
            byte[] mData = new byte[]{};
            BusMessageBean bean1 = new BusMessageBean(129, mData);
            EventBus.getDefault().post(bean1);
        }, 200);

        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Acts only when the thumb is released, so a drag sends one message instead of one per
            // progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // Every case posts the same code 129 message. Because zhenModeID only ever holds
                // one of these five ids, each release posts exactly once.
                switch (zhenModeID) {
                    case R.id.zhen_check_one:
                        byte[] mData = new byte[]{};

                        BusMessageBean bean = new BusMessageBean(129, mData);
                        EventBus.getDefault().post(bean);
                        break;

                    case R.id.zhen_check_two:
                        byte[] mData2 = new byte[]{};

                        BusMessageBean bean2 = new BusMessageBean(129, mData2);
                        EventBus.getDefault().post(bean2);
                        break;

                    case R.id.zhen_check_three:
                        byte[] mData3 = new byte[]{};

                        BusMessageBean bean3 = new BusMessageBean(129, mData3);
                        EventBus.getDefault().post(bean3);
                        break;

                    case R.id.zhen_check_four:
                        byte[] mData4 = new byte[]{};

                        BusMessageBean bean4 = new BusMessageBean(129, mData4);
                        EventBus.getDefault().post(bean4);
                        break;

                    case R.id.zhen_check_five:
                        byte[] mData5 = new byte[]{};

                        BusMessageBean bean5 = new BusMessageBean(129, mData5);
                        EventBus.getDefault().post(bean5);
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering must mirror the register in onCreate. Otherwise the destroyed activity
        // would keep receiving bus events and touch its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All twelve click targets, five suck buttons, five zhen buttons and the two play toggles,
     * route here, and the view id picks the branch.
     */
    @OnClick({R.id.suck_one_btn, R.id.suck_two_btn, R.id.suck_three_btn, R.id.suck_four_btn, R.id.suck_five_btn, R.id.suck_play, R.id.zhen_check_one
            , R.id.zhen_check_two, R.id.zhen_check_three, R.id.zhen_check_four, R.id.zhen_check_five, R.id.zhen_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.suck_one_btn:
                // Picking a suck mode also turns the play toggle back on, so choosing a mode while
                // paused resumes with that mode.
                suckPlay.setSelected(true);
                // Saved so the suck_play branch can restore this choice after the panel has been
                // switched off.
                suckModeID = R.id.suck_one_btn;
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_one);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    suckGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted after the try block, so the message goes out even if the GIF failed to
                // load.
                BusMessageBean bean = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(bean);
                break;
            // The second through fifth suck buttons repeat the first button's steps, each with its
            // own GIF resource and its own saved id.
            case R.id.suck_two_btn:
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_two_btn;
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_two);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    suckGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BusMessageBean bean2 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(bean2);
                break;
            case R.id.suck_three_btn:
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_three_btn;
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_three);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    suckGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BusMessageBean bean3 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(bean3);
                break;
            case R.id.suck_four_btn:
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_four_btn;
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_four);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    suckGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BusMessageBean bean4 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(bean4);
                break;
            case R.id.suck_five_btn:
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_five_btn;
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_five);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    suckGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BusMessageBean bean5 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(bean5);
                break;
            // Flips the toggle first. The new state then decides whether the saved mode is
            // restored or the panel is cleared.
            case R.id.suck_play:
                suckPlay.setSelected(!suckPlay.isSelected());
                if (suckPlay.isSelected()) {
                    // check changes the group state without a click, so it does not re-enter
                    // onViewClicked. It restores the button that was cleared when play was turned
                    // off.
                    suckRadioGroup.check(suckModeID);

                    byte[] mData;
                    // Example: pick the third button, turn play off, then turn it back on.
                    // suckModeID still holds the third button's id, so that button is re-checked,
                    // suck_mode_three reloads and a message is posted.
                    switch (suckModeID) {
                        case R.id.suck_one_btn:
                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_one);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                suckGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mData = new byte[]{};

                            BusMessageBean bean6 = new BusMessageBean(129, mData);
                            EventBus.getDefault().post(bean6);
                            break;
                        case R.id.suck_two_btn:
                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_two);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                suckGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mData = new byte[]{};

                            BusMessageBean bean7 = new BusMessageBean(129, mData);
                            EventBus.getDefault().post(bean7);
                            break;
                        case R.id.suck_three_btn:
                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_three);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                suckGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mData = new byte[]{};

                            BusMessageBean bean8 = new BusMessageBean(129, mData);
                            EventBus.getDefault().post(bean8);
                            break;
                        case R.id.suck_four_btn:
                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_four);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                suckGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mData = new byte[]{};

                            BusMessageBean bean9 = new BusMessageBean(129, mData);
                            EventBus.getDefault().post(bean9);
                            break;
                        case R.id.suck_five_btn:
                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_mode_five);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                suckGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mData = new byte[]{};

                            BusMessageBean bean10 = new BusMessageBean(129, mData);
                            EventBus.getDefault().post(bean10);
                            break;
                    }
                } else {
                    // Turning off drops the GIF and unchecks every button but leaves suckModeID
                    // untouched, which is what lets the next toggle restore it.
                    suckGif.setImageDrawable(null);
                    suckRadioGroup.clearCheck();
                    byte[] mData = new byte[]{};

                    BusMessageBean bean11 = new BusMessageBean(129, mData);
                    EventBus.getDefault().post(bean11);
                }
                break;
            // Zhen buttons one to three live in suckZhenGroup and four and five in suckZhenGroup2,
            // as the zhen_play branch shows. Each click clears the other group, so only one zhen
            // button is checked across both groups.
            case R.id.zhen_check_one:

                zhenModeID = R.id.zhen_check_one;

                // Like a suck pick, a zhen pick turns zhenPlay back on.
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_ten);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    modeGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // As in the suck branches, this post follows the try block and runs even when the
                // GIF failed to decode.
                byte[] mData6 = new byte[]{};

                BusMessageBean bean12 = new BusMessageBean(129, mData6);
                EventBus.getDefault().post(bean12);

                break;
            case R.id.zhen_check_two:

                zhenModeID = R.id.zhen_check_two;

                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_nine);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    modeGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                byte[] mData7 = new byte[]{};

                BusMessageBean bean13 = new BusMessageBean(129, mData7);
                EventBus.getDefault().post(bean13);

                break;
            case R.id.zhen_check_three:

                zhenModeID = R.id.zhen_check_three;

                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_one_gif);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    modeGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                byte[] mData8 = new byte[]{};

                BusMessageBean bean14 = new BusMessageBean(129, mData8);
                EventBus.getDefault().post(bean14);

                break;
            // Here the group roles swap: the fourth and fifth buttons clear suckZhenGroup, the
            // first group, because their own check sits in suckZhenGroup2.
            case R.id.zhen_check_four:

                zhenModeID = R.id.zhen_check_four;

                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_two);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    modeGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                byte[] mData9 = new byte[]{};

                BusMessageBean bean15 = new BusMessageBean(129, mData9);
                EventBus.getDefault().post(bean15);

                break;
            case R.id.zhen_check_five:

                zhenModeID = R.id.zhen_check_five;

                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_two_gif);
                    drawable.setLoopCount(0);  // loop GIF infinitely
                    modeGif.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                byte[] mData10 = new byte[]{};

                BusMessageBean bean16 = new BusMessageBean(129, mData10);
                EventBus.getDefault().post(bean16);

                break;
            case R.id.zhen_play:

                // Flips the zhen toggle; the new state picks between restoring zhenModeID and
                // clearing both groups.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // Each case re-checks the saved button in its own group and clears the other
                    // group, restoring the single-check rule before reloading the matching GIF and
                    // posting.
                    switch (zhenModeID) {

                        case R.id.zhen_check_one:
                            suckZhenGroup.check(zhenModeID);
                            suckZhenGroup2.clearCheck();

                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_ten);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                modeGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            byte[] mData11 = new byte[]{};
                            BusMessageBean bean22 = new BusMessageBean(129, mData11);
                            EventBus.getDefault().post(bean22);

                            break;
                        case R.id.zhen_check_two:
                            suckZhenGroup.check(zhenModeID);
                            suckZhenGroup2.clearCheck();

                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_nine);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                modeGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            byte[] mData12 = new byte[]{};
                            BusMessageBean bean17 = new BusMessageBean(129, mData12);
                            EventBus.getDefault().post(bean17);

                            break;
                        case R.id.zhen_check_three:
                            suckZhenGroup.check(zhenModeID);
                            suckZhenGroup2.clearCheck();

                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_one_gif);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                modeGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            byte[] mData13 = new byte[]{};
                            BusMessageBean bean18 = new BusMessageBean(129, mData13);
                            EventBus.getDefault().post(bean18);

                            break;
                        // The fourth and fifth ids belong to suckZhenGroup2, so they are checked
                        // there and suckZhenGroup is cleared.
                        case R.id.zhen_check_four:
                            suckZhenGroup2.check(zhenModeID);
                            suckZhenGroup.clearCheck();

                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.auto_mode_two);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                modeGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            byte[] mData14 = new byte[]{};
                            BusMessageBean bean19 = new BusMessageBean(129, mData14);
                            EventBus.getDefault().post(bean19);

                            break;
                        case R.id.zhen_check_five:
                            suckZhenGroup2.check(zhenModeID);
                            suckZhenGroup.clearCheck();

                            try {
                                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.suck_two_gif);
                                drawable.setLoopCount(0);  // loop GIF infinitely
                                modeGif.setImageDrawable(drawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            byte[] mData15 = new byte[]{};
                            BusMessageBean bean20 = new BusMessageBean(129, mData15);
                            EventBus.getDefault().post(bean20);

                            break;
                    }
                } else {

                    // Off clears both groups because the saved button may sit in either.
                    // zhenModeID is kept, so the next toggle brings back the same button and GIF.
                    suckZhenGroup.clearCheck();
                    suckZhenGroup2.clearCheck();
                    modeGif.setImageDrawable(null);

                    byte[] mData16 = new byte[]{};
                    BusMessageBean bean21 = new BusMessageBean(129, mData16);
                    EventBus.getDefault().post(bean21);
                }
                break;
        }
    }
}
