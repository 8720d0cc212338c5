/*
 * Drives a control screen with two mode selectors, a strength slider, a volume dialog and an image
 * carousel. Each user choice becomes a BusMessageBean with code 129 posted on the default
 * EventBus, and incoming code-131 messages become a battery readout. onCreate binds the views,
 * registers this object on the bus and wires every listener; onDestroy unregisters it, so the
 * subscriber only receives messages between the two calls. The suck radio group picks which
 * LeanCloud SuckImage records fill the shared images list that the banner adapter reads by
 * position. Two radio groups act as one five-way zhen choice, and the play toggles switch each
 * selector off or back to the mode remembered in suckModeID or zhenModeID.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leancloud.LCFile;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuckActivity_ZH extends AppCompatActivity {

    @BindView(R.id.suck_play)
    ImageView suckPlay;
    @BindView(R.id.suck_one_btn)
    RadioButton suckOneBtn;
    @BindView(R.id.suck_two_btn)
    RadioButton suckTwoBtn;
    @BindView(R.id.suck_three_btn)
    RadioButton suckThreeBtn;
    @BindView(R.id.suck_four_btn)
    RadioButton suckFourBtn;
    @BindView(R.id.suck_five_btn)
    RadioButton suckFiveBtn;
    @BindView(R.id.suck_radioGroup)
    RadioGroup suckRadioGroup;
    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    @BindView(R.id.zhen_check_one)
    CustomRadioButton zhenCheckOne;
    @BindView(R.id.zhen_check_two)
    CustomRadioButton zhenCheckTwo;
    @BindView(R.id.zhen_check_three)
    CustomRadioButton zhenCheckThree;
    @BindView(R.id.zhen_check_four)
    CustomRadioButton zhenCheckFour;
    @BindView(R.id.zhen_check_five)
    CustomRadioButton zhenCheckFive;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    @BindView(R.id.suck_zhen_group)
    RadioGroup suckZhenGroup;
    @BindView(R.id.suck_zhen_group_2)
    RadioGroup suckZhenGroup2;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Backing list for the banner. The adapter built in the constructor holds this same list, so
     * query callbacks change what the banner shows by editing it in place and then calling
     * notifyDataSetChanged.
     */
    ArrayList<LCFile> images = new ArrayList<>();

    BannerImageAdapter adapter;



    /**
     * Builds the adapter when the object is constructed, before onCreate runs, so it already
     * exists when onCreate hands it to the banner.
     */
    public SuckActivity_ZH() {
        adapter = new BannerImageAdapter<LCFile>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, LCFile data, int position, int size) {
                // FIT_XY stretches each image to fill the page whatever its aspect ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Looks the file up in images by position instead of using the data parameter, so
                // position must be in range for the list as it is now.
                LCFile imageUrl = images.get(position);
                // Glide.with on the activity ties the request to this activity's lifecycle. It
                // loads a 333 by 500 thumbnail URL rather than the full file, and the loading
                // drawable shows both while fetching and when the load fails.
                Glide.with(SuckActivity_ZH.this)
                        .load(imageUrl.getThumbnailUrl(true, 333, 500))
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading)
                        .into(holder.imageView);
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in onCreate; without it the default EventBus would keep a
        // reference to the finished activity and keep calling busMessageEventBus on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates below run on the UI thread.
     * Every BusMessageBean on the default bus arrives here, including the code-129 messages this
     * activity posts itself, but only code 131 does anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean bean) {
        switch (bean.getMessageCode()) {
            case 131:
                // Masking with 0xFF turns each signed byte into 0 to 255, so a received 0x80,
                // which Java holds as -128, compares equal to 0x80, which is 128. Once the first
                // two bytes match, the array must hold at least four bytes.
                byte[] receivedBytes = bean.getBytes();
                // 0x12 0x80 is the battery report; byte 3 carries the level
                if ((receivedBytes[0] & 0xFF) == 0x12 && (receivedBytes[1] & 0xFF) == 0x80) {
                    // Stores the level in the static ConnectActivity.battery so that onCreate can
                    // show it straight away. A raw byte 0x64 gives 100, shown as "100%".
                    ConnectActivity.battery = receivedBytes[3] & 0xFF;
                    batteryImg.setVisibility(View.VISIBLE);
                    // The 0 to 255 value goes straight to the drawable as its level, and the
                    // drawable picks its image from that level.
                    batteryImg.setImageLevel(ConnectActivity.battery);
                    batteryTxt.setVisibility(View.VISIBLE);
                    batteryTxt.setText(ConnectActivity.battery + "%");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Last chosen suck button id. onViewClicked checks it again when suck play is turned back on.
     * It starts at the first button.
     */
    private int suckModeID = R.id.suck_one_btn;
    /**
     * Last chosen zhen button id across both zhen groups. It picks the branch in the strength
     * slider and decides which group onViewClicked restores into.
     */
    private int zhenModeID = R.id.zhen_check_one;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_suck_zh);
        // Must follow setContentView because ButterKnife finds the bound views in the inflated
        // layout; before this call every @BindView field is null.
        ButterKnife.bind(this);
        // Makes busMessageEventBus receive battery reports. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor("")
                .init();
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        // Shows the last known level only when ConnectActivity.mBluetoothGatt is set and a level
        // above zero has been stored. A stored 0 counts as no reading and hides both views.
        if (ConnectActivity.mBluetoothGatt != null && ConnectActivity.battery > 0) {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        } else {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        }
        // The gallery effect shows part of each neighbouring page: 80 on each side, a page margin
        // of 10, and side pages scaled to 0.9.
        banner.setAdapter(adapter)
                .setBannerGalleryEffect(80, 80, 10, 0.9f);
        // With auto-loop off, pages change only when the user swipes. The lifecycle observer lets
        // the banner follow this activity's lifecycle.
        banner.isAutoLoop(false);
        banner.addBannerLifecycleObserver(this);
        // Tapping a page opens ShowImagesDialog with the file's full URL, while the banner itself
        // shows only the thumbnail.
        banner.setOnBannerListener((data, position) -> {
            LCFile detailImg = images.get(position);
            ShowImagesDialog showImagesDialog = new ShowImagesDialog(SuckActivity_ZH.this, detailImg.getUrl());
            showImagesDialog.show();
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Every page change posts a code-129 message with an empty payload.
            @Override
            public void onPageSelected(int position) {
                byte[] sucks1 = new byte[]{};
                BusMessageBean bean = new BusMessageBean(129, sucks1);
                EventBus.getDefault().post(bean);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // First load: SuckImage records with suckIndex 1, newest first, matching the default
        // suckModeID. include brings the detailImg file with each record so getLCFile below can
        // return it.
        LCQuery<LCObject> query = new LCQuery<>("SuckImage");
        query.orderByDescending("createdAt");
        query.whereEqualTo("suckIndex", 1);
        query.include("detailImg");
        // CACHE_ELSE_NETWORK with a one-day max age answers from a cached result of this query
        // when one is at most a day old, and only asks the server otherwise.
        query.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
        query.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {
            public void onSubscribe(Disposable disposable) {
            }

            // Appends without clearing because images is still empty on this first load. The radio
            // handlers clear first, so switching modes replaces the list.
            public void onNext(List<LCObject> students) {
                for(LCObject obj : students) {
                    LCFile detailImg = obj.getLCFile("detailImg");
                    images.add(detailImg);
                }
                // The adapter reads images directly, so this call is what makes the banner redraw
                // with the new files.
                adapter.notifyDataSetChanged();
            }

            // On error nothing is added and the banner keeps what it had.
            public void onError(Throwable throwable) {
            }

            public void onComplete() {
            }

        });
        // Both play toggles start selected, which marks both selectors as on.
        suckPlay.setSelected(true);
        zhenPlay.setSelected(true);
        // Two code-129 messages with empty payloads go out at start, the second 200 ms after the
        // first through a Handler on this thread.
        byte[] sucks1 = new byte[]{};
        BusMessageBean bean = new BusMessageBean(129, sucks1);
        EventBus.getDefault().post(bean);
        new Handler().postDelayed(() -> {
            byte[] sucks2 = new byte[]{};
            BusMessageBean bean1 = new BusMessageBean(129, sucks2);
            EventBus.getDefault().post(bean1);
        }, 200);
        // Branches on the group's current checked id. clearCheck elsewhere fires this listener
        // with no button checked (-1), which falls to default and does nothing.
        suckRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.suck_one_btn:
                    // The isChecked guard limits the branch to the button that is actually on.
                    // Choosing a mode also marks suck play as selected and remembers the id for
                    // onViewClicked.
                    if (suckOneBtn.isChecked()) {
                        suckPlay.setSelected(true);
                        suckModeID = checkedId;
                        byte[] suck1 = new byte[]{};
                        BusMessageBean bean1 = new BusMessageBean(129, suck1);
                        EventBus.getDefault().post(bean1);
                        // Reloads the banner for suckIndex 1. The other four cases differ only in
                        // the index, 2 to 5, so button n shows SuckImage records whose suckIndex
                        // is n.
                        LCQuery<LCObject> query1 = new LCQuery<>("SuckImage");
                        query1.orderByDescending("createdAt");
                        query1.whereEqualTo("suckIndex", 1);
                        query1.include("detailImg");
                        query1.include("thumbImg");
                        query1.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
                        query1.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
                        query1.findInBackground().subscribe(new Observer<List<LCObject>>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(List<LCObject> students) {
                                // Clears before adding so the banner holds only this mode's
                                // images. If two mode changes overlap, whichever query answers
                                // last decides the list.
                                images.clear();
                                for(LCObject obj : students) {
                                    LCFile detailImg = obj.getLCFile("detailImg");
                                    images.add(detailImg);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            public void onError(Throwable throwable) {
                            }

                            public void onComplete() {
                            }

                        });
                    }
                    break;
                case R.id.suck_two_btn:
                    if (suckTwoBtn.isChecked()) {
                        suckPlay.setSelected(true);
                        suckModeID = checkedId;
                        byte[] suck2 = new byte[]{};
                        BusMessageBean bean2 = new BusMessageBean(129, suck2);
                        EventBus.getDefault().post(bean2);
                        LCQuery<LCObject> query2 = new LCQuery<>("SuckImage");
                        query2.orderByDescending("createdAt");
                        // Same steps as the first case, with suckIndex 2.
                        query2.whereEqualTo("suckIndex", 2);
                        query2.include("detailImg");
                        query2.include("thumbImg");
                        query2.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
                        query2.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
                        query2.findInBackground().subscribe(new Observer<List<LCObject>>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(List<LCObject> students) {
                                images.clear();
                                for(LCObject obj : students) {
                                    LCFile detailImg = obj.getLCFile("detailImg");
                                    images.add(detailImg);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            public void onError(Throwable throwable) {
                            }

                            public void onComplete() {
                            }

                        });
                    }
                    break;
                case R.id.suck_three_btn:
                    if (suckThreeBtn.isChecked()) {
                        suckPlay.setSelected(true);
                        suckModeID = checkedId;
                        byte[] suck3 = new byte[]{};
                        BusMessageBean bean3 = new BusMessageBean(129, suck3);
                        EventBus.getDefault().post(bean3);
                        LCQuery<LCObject> query3 = new LCQuery<>("SuckImage");
                        query3.orderByDescending("createdAt");
                        // Same steps, with suckIndex 3.
                        query3.whereEqualTo("suckIndex", 3);
                        query3.include("detailImg");
                        query3.include("thumbImg");
                        query3.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
                        query3.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
                        query3.findInBackground().subscribe(new Observer<List<LCObject>>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(List<LCObject> students) {
                                images.clear();
                                for(LCObject obj : students) {
                                    LCFile detailImg = obj.getLCFile("detailImg");
                                    images.add(detailImg);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            public void onError(Throwable throwable) {
                            }

                            public void onComplete() {
                            }

                        });
                    }
                    break;
                case R.id.suck_four_btn:
                    if (suckFourBtn.isChecked()) {
                        suckPlay.setSelected(true);
                        suckModeID = checkedId;
                        byte[] suck4 = new byte[]{};
                        BusMessageBean bean4 = new BusMessageBean(129, suck4);
                        EventBus.getDefault().post(bean4);
                        LCQuery<LCObject> query4 = new LCQuery<>("SuckImage");
                        query4.orderByDescending("createdAt");
                        // Same steps, with suckIndex 4.
                        query4.whereEqualTo("suckIndex", 4);
                        query4.include("detailImg");
                        query4.include("thumbImg");
                        query4.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
                        query4.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
                        query4.findInBackground().subscribe(new Observer<List<LCObject>>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(List<LCObject> students) {
                                images.clear();
                                for(LCObject obj : students) {
                                    LCFile detailImg = obj.getLCFile("detailImg");
                                    images.add(detailImg);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            public void onError(Throwable throwable) {
                            }

                            public void onComplete() {
                            }

                        });
                    }
                    break;
                case R.id.suck_five_btn:
                    if (suckFiveBtn.isChecked()) {
                        suckPlay.setSelected(true);
                        suckModeID = checkedId;
                        byte[] suck5 = new byte[]{};
                        BusMessageBean bean5 = new BusMessageBean(129, suck5);
                        EventBus.getDefault().post(bean5);
                        LCQuery<LCObject> query5 = new LCQuery<>("SuckImage");
                        query5.orderByDescending("createdAt");
                        // Same steps, with suckIndex 5.
                        query5.whereEqualTo("suckIndex", 5);
                        query5.include("detailImg");
                        query5.include("thumbImg");
                        query5.setMaxCacheAge(TimeUnit.DAYS.toMillis(1));
                        query5.setCachePolicy(LCQuery.CachePolicy.CACHE_ELSE_NETWORK);
                        query5.findInBackground().subscribe(new Observer<List<LCObject>>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(List<LCObject> students) {
                                images.clear();
                                for(LCObject obj : students) {
                                    LCFile detailImg = obj.getLCFile("detailImg");
                                    images.add(detailImg);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            public void onError(Throwable throwable) {
                            }

                            public void onComplete() {
                            }

                        });
                    }
                    break;
                default:
                    break;
            }

        });
        // This group holds zhen choices one to three and suckZhenGroup2 holds four and five.
        // Checking one clears the other group, so only one of the five stays on. That clearCheck
        // calls the other group's listener with -1, which reaches default, so the two listeners do
        // not trigger each other in a loop.
        suckZhenGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {

                case R.id.zhen_check_one:
                    // Stores the choice for the slider and the play toggle, turns zhen play on,
                    // then posts an empty code-129 message.
                    if (zhenCheckOne.isChecked()) {
                        zhenModeID = checkedId;
                        zhenPlay.setSelected(true);
                        suckZhenGroup2.clearCheck();
                        byte[] zhens1 = new byte[]{};
                        BusMessageBean bean1 = new BusMessageBean(129, zhens1);
                        EventBus.getDefault().post(bean1);
                    }
                    break;
                case R.id.zhen_check_two:
                    if (zhenCheckTwo.isChecked()) {
                        zhenModeID = checkedId;
                        zhenPlay.setSelected(true);
                        suckZhenGroup2.clearCheck();
                        byte[] zhens2 = new byte[]{};
                        BusMessageBean bean2 = new BusMessageBean(129, zhens2);
                        EventBus.getDefault().post(bean2);
                    }
                    break;
                case R.id.zhen_check_three:
                    if (zhenCheckThree.isChecked()) {
                        zhenModeID = checkedId;
                        zhenPlay.setSelected(true);
                        suckZhenGroup2.clearCheck();
                        byte[] zhens3 = new byte[]{};
                        BusMessageBean bean3 = new BusMessageBean(129, zhens3);
                        EventBus.getDefault().post(bean3);
                    }
                    break;
                default:
                    break;
            }
        });
        // Mirror of the first zhen group for choices four and five; it clears suckZhenGroup
        // instead.
        suckZhenGroup2.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.zhen_check_four:
                    if (zhenCheckFour.isChecked()) {
                        zhenModeID = checkedId;
                        zhenPlay.setSelected(true);
                        suckZhenGroup.clearCheck();
                        byte[] zhens4 = new byte[]{};
                        BusMessageBean bean4 = new BusMessageBean(129, zhens4);
                        EventBus.getDefault().post(bean4);
                    }
                    break;
                case R.id.zhen_check_five:
                    if (zhenCheckFive.isChecked()) {
                        zhenModeID = checkedId;
                        zhenPlay.setSelected(true);
                        suckZhenGroup.clearCheck();
                        byte[] zhens5 = new byte[]{};
                        BusMessageBean bean5 = new BusMessageBean(129, zhens5);
                        EventBus.getDefault().post(bean5);
                    }
                    break;
                default:
                    break;
            }
        });

        // Only releasing the slider sends anything, so one drag posts a single message instead of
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
                // Branches on the remembered zhen choice rather than on what is checked, so a
                // release while zhen play is off still posts for the last choice. zhenModeID
                // starts at choice one and is only ever set to one of the five ids, so a case
                // always matches.
                switch (zhenModeID) {
                    case R.id.zhen_check_one:
                        byte[] zhens1 = new byte[]{};
                        BusMessageBean bean5 = new BusMessageBean(129, zhens1);
                        EventBus.getDefault().post(bean5);
                        break;
                    case R.id.zhen_check_two:
                        byte[] zhens2 = new byte[]{};
                        BusMessageBean bean6 = new BusMessageBean(129, zhens2);
                        EventBus.getDefault().post(bean6);
                        break;
                    case R.id.zhen_check_three:
                        byte[] zhens3 = new byte[]{};
                        BusMessageBean bean7 = new BusMessageBean(129, zhens3);
                        EventBus.getDefault().post(bean7);
                        break;
                    case R.id.zhen_check_four:
                        byte[] zhens4 = new byte[]{};
                        BusMessageBean bean8 = new BusMessageBean(129, zhens4);
                        EventBus.getDefault().post(bean8);
                        break;
                    case R.id.zhen_check_five:
                        byte[] zhens5 = new byte[]{};
                        BusMessageBean bean9 = new BusMessageBean(129, zhens5);
                        EventBus.getDefault().post(bean9);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * One handler, bound by ButterKnife to three view ids, for the volume icon and the two play
     * toggles.
     */
    @OnClick({R.id.sound_image, R.id.suck_play, R.id.zhen_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suck_play:
                // Each tap flips the selected state, and the branch then acts on the new state.
                suckPlay.setSelected(!suckPlay.isSelected());
                if (suckPlay.isSelected()) {
                    // Suck play can only turn on after a tap turned it off and cleared the group,
                    // so checking the remembered button here does change the group. That fires
                    // suckRadioGroup's listener, which posts its own message and reloads the
                    // banner for that mode.
                    RadioButton suckRadioButton = (RadioButton) suckRadioGroup.findViewById(suckModeID);
                    suckRadioButton.setChecked(true);
                    new Handler().postDelayed(() -> {
                        // After 200 ms it sends a four-byte payload whose last byte is the
                        // banner's current item plus one, so item 0 gives 1 and item 2 gives 3.
                        byte[] sucks2 = new byte[]{0x12, 0x07, 0x01, (byte) (banner.getCurrentItem() + 1)};
                        BusMessageBean bean2 = new BusMessageBean(129, sucks2);
                        EventBus.getDefault().post(bean2);
                    }, 200);
                } else {
                    // Unchecking every button leaves suckModeID unchanged, so the next tap on play
                    // restores the same mode. Two empty code-129 messages follow, 200 ms apart.
                    suckRadioGroup.clearCheck();
                    byte[] sucks1 = new byte[]{};
                    BusMessageBean bean = new BusMessageBean(129, sucks1);
                    EventBus.getDefault().post(bean);
                    new Handler().postDelayed(() -> {
                        byte[] zhenks = new byte[]{};
                        BusMessageBean bean1 = new BusMessageBean(129, zhenks);
                        EventBus.getDefault().post(bean1);
                    }, 200);
                }
                break;
            case R.id.zhen_play:
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    // Choices four and five live in suckZhenGroup2 and the rest in suckZhenGroup,
                    // so the remembered id must be looked up in the group that holds it. The other
                    // group is cleared to keep a single choice, and checking the button runs its
                    // group's listener, which posts that mode's message.
                    if (zhenModeID == R.id.zhen_check_four || zhenModeID == R.id.zhen_check_five) {
                        RadioButton zhenRadioButton = (RadioButton) suckZhenGroup2.findViewById(zhenModeID);
                        zhenRadioButton.setChecked(true);
                        suckZhenGroup.clearCheck();
                    } else {
                        RadioButton zhenRadioButton = (RadioButton) suckZhenGroup.findViewById(zhenModeID);
                        zhenRadioButton.setChecked(true);
                        suckZhenGroup2.clearCheck();
                    }
                } else {
                    // Clearing both groups gives both listeners -1, which they ignore, so only the
                    // message below is sent. zhenModeID is kept for the next time play is turned
                    // on.
                    suckZhenGroup.clearCheck();
                    suckZhenGroup2.clearCheck();
                    byte[] zhens1 = new byte[]{};
                    BusMessageBean bean3 = new BusMessageBean(129, zhens1);
                    EventBus.getDefault().post(bean3);
                }
                break;
            case R.id.sound_image:
                // Inflated with no parent because the dialog supplies the container for the custom
                // view.
                View contentView = LayoutInflater.from(this)
                        .inflate(R.layout.sound_dialog, null);
                // backgroundColor 0 makes the dialog's own background fully transparent, so the
                // window drawable set next is what shows.
                MaterialDialog soundDialog = new MaterialDialog.Builder(this)
                        .customView(contentView, false)
                        .canceledOnTouchOutside(true)
                        .backgroundColor(0)
                        .build();
                soundDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);
                // The seek bar sits in the dialog's custom view, so its listener is attached
                // through contentView. Each tap on the icon builds a fresh view, dialog and
                // listener.
                soundDialog.show();
                ((SeekBar) contentView.findViewById(R.id.sound_seek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Only the release sends the volume. The last byte is the progress cast to
                        // byte, so 200 becomes -56 in Java but keeps its bit pattern 0xC8 in the
                        // payload.
                        byte[] sound = new byte[]{0x12, 0x05, 0x01, (byte) seekBar.getProgress()};
                        BusMessageBean bean8 = new BusMessageBean(129, sound);
                        EventBus.getDefault().post(bean8);
                    }
                });
                break;
            default:
                break;
        }
    }
}
