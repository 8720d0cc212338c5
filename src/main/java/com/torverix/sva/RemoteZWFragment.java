/*
 * Drives a remote-control screen with two independent channels, suck and zhen. Each channel has a
 * play toggle and a set of mode buttons split across two radio groups. A user tap updates the
 * selection, posts a code-129 BusMessageBean on the EventBus and mirrors the choice as a
 * "sendCode:" text over the shared RemoteActivity.conversation. The zhen channel also carries the
 * strongSeek progress as its level, and releasing the seek bar re-sends the current zhen mode
 * while zhen is playing. Code-134 events flow the other way: six-byte frames are decoded into
 * checked buttons without sending anything back.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessageOption;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteZWFragment extends Fragment {
    /**
     * Released in onDestroyView; the bound view fields must not be touched after that.
     */
    private Unbinder unbinder;
    /**
     * Host activity, cast in onCreateView, so hosting this fragment in any other activity type
     * throws ClassCastException there. It is used only to record successful sends.
     */
    private RemoteActivity remoteActivity;
    /**
     * Last suck mode the user tapped, restored when suck_play is switched back on; starts at mode
     * one. Incoming device frames check buttons but never change it.
     */
    private int suckModeID = R.id.suck_one_btn;

    /**
     * Same role for the zhen channel. The seek bar listener also reads it to pick the mode index 1
     * to 5 passed to getModeData.
     */
    private int zhenModeID = R.id.zhen_check_one;

    @BindView(R.id.suck_play)
    ImageView suckPlay;
    /**
     * Modes one to five live in this group and six to ten in suckRadioGroup_2. Every selection
     * clears the other group, so at most one suck mode shows as checked.
     */
    @BindView(R.id.suck_radioGroup_1)
    RadioGroup suckRadioGroup_1;
    @BindView(R.id.suck_radioGroup_2)
    RadioGroup suckRadioGroup_2;

    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    /**
     * zhen_check_one to three live here and four and five in suckZhenGroup2, with the same
     * clear-the-other-group rule.
     */
    @BindView(R.id.suck_zhen_group)
    RadioGroup suckZhenGroup;
    @BindView(R.id.suck_zhen_group_2)
    RadioGroup suckZhenGroup2;

    /**
     * Level for the zhen channel. Its progress is the second argument to getModeData and the text
     * after "sendCode:".
     */
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_zw_suck, container, false);
        // Binding must happen before the listener below is attached to strongSeek, or the field is
        // still null.
        unbinder = ButterKnife.bind(this, view);

        remoteActivity = (RemoteActivity) getActivity();
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the release of the thumb sends anything, so one drag yields one command rather
            // than one per progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While zhen is stopped, moving the bar only changes the stored level; the new
                // level is used the next time a zhen mode or zhen_play is tapped.
                if (!zhenPlay.isSelected()) return;
                // Mode index follows zhenModeID: with zhen_check_three and the thumb released at
                // 40, this posts getModeData(3, 40) and sends "sendCode:40".
                switch (zhenModeID) {
                    case R.id.zhen_check_one: {
                        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(1, strongSeek.getProgress()));
                        EventBus.getDefault().post(busMessageBean);
                        String str = strongSeek.getProgress() + "";
                        sendModeStr(str);
                        break;

                    }
                    case R.id.zhen_check_two: {
                        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(2, strongSeek.getProgress()));
                        EventBus.getDefault().post(busMessageBean);
                        String str = strongSeek.getProgress() + "";
                        sendModeStr(str);
                        break;

                    }
                    case R.id.zhen_check_three: {
                        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(3, strongSeek.getProgress()));
                        EventBus.getDefault().post(busMessageBean);
                        String str = strongSeek.getProgress() + "";
                        sendModeStr(str);
                        break;

                    }
                    case R.id.zhen_check_four: {
                        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(4, strongSeek.getProgress()));
                        EventBus.getDefault().post(busMessageBean);
                        String str = strongSeek.getProgress() + "";
                        sendModeStr(str);
                        break;

                    }
                    case R.id.zhen_check_five: {
                        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(5, strongSeek.getProgress()));
                        EventBus.getDefault().post(busMessageBean);
                        String str = strongSeek.getProgress() + "";
                        sendModeStr(str);
                        break;

                    }
                }
            }
        });


        return view;
    }

    /**
     * MAIN thread mode lets the handler touch views directly even when the post came from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        int messageCode = busMessageBean.getMessageCode();
        // Only code 134 is handled. The code-129 messages this fragment posts also reach this
        // subscriber but fall through here, so its own commands do not loop back into the UI.
        if (messageCode == 134) {
            byte[] array = busMessageBean.getBytes();
            // Frames of any other length are dropped, which also keeps the reads up to index 4 in
            // bounds.
            if (array.length != 6) {
                return;
            }
            // Masking with 0xff turns each signed Java byte into 0 to 255 before comparing. Bytes
            // 0 and 1 pick the suck channel and byte 4 is the mode: 1 to 5 go to the first group,
            // 6 to 10 to the second, and 0 switches the channel off. For example, a frame with 85,
            // 9 at the front and 7 at index 4 selects suck_play, checks suck_seven_btn and clears
            // group one.
            if ((array[0] & 0xff) == 85 && (array[1] & 0xff) == 9) {
                if ((array[4] & 0xff) == 1) {
                    suckPlay.setSelected(true);
                    // RadioGroup.check does not fire the @OnClick handler, so reflecting device
                    // state here never re-sends a command, and suckModeID keeps the user's last
                    // choice.
                    suckRadioGroup_1.check(R.id.suck_one_btn);
                    suckRadioGroup_2.clearCheck();
                } else if ((array[4] & 0xff) == 2) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_1.check(R.id.suck_two_btn);
                    suckRadioGroup_2.clearCheck();
                } else if ((array[4] & 0xff) == 3) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_1.check(R.id.suck_three_btn);
                    suckRadioGroup_2.clearCheck();
                } else if ((array[4] & 0xff) == 4) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_1.check(R.id.suck_four_btn);
                    suckRadioGroup_2.clearCheck();
                } else if ((array[4] & 0xff) == 5) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_1.check(R.id.suck_five_btn);
                    suckRadioGroup_2.clearCheck();
                } else if ((array[4] & 0xff) == 6) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_2.check(R.id.suck_six_btn);
                    suckRadioGroup_1.clearCheck();
                } else if ((array[4] & 0xff) == 7) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_2.check(R.id.suck_seven_btn);
                    suckRadioGroup_1.clearCheck();
                } else if ((array[4] & 0xff) == 8) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_2.check(R.id.suck_eight_btn);
                    suckRadioGroup_1.clearCheck();
                } else if ((array[4] & 0xff) == 9) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_2.check(R.id.suck_nine_btn);
                    suckRadioGroup_1.clearCheck();
                } else if ((array[4] & 0xff) == 10) {
                    suckPlay.setSelected(true);
                    suckRadioGroup_2.check(R.id.suck_ten_btn);
                    suckRadioGroup_1.clearCheck();
                } else if ((array[4] & 0xff) == 0) {
                    suckPlay.setSelected(false);
                    suckRadioGroup_2.clearCheck();
                    suckRadioGroup_1.clearCheck();
                }
            } else if ((array[0] & 0xff) == 85 && (array[1] & 0xff) == 3 && (array[2] & 0xff) == 3) {
                if ((array[4] & 0xff) == 1) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_one);
                    suckZhenGroup2.clearCheck();
                } else if ((array[4] & 0xff) == 2) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_two);
                    suckZhenGroup2.clearCheck();
                } else if ((array[4] & 0xff) == 3) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_three);
                    suckZhenGroup2.clearCheck();
                } else if ((array[4] & 0xff) == 4) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup2.check(R.id.zhen_check_four);
                    suckZhenGroup.clearCheck();
                } else if ((array[4] & 0xff) == 5) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup2.check(R.id.zhen_check_five);
                    suckZhenGroup.clearCheck();
                } else if ((array[4] & 0xff) == 0) {
                    zhenPlay.setSelected(false);
                    suckZhenGroup2.clearCheck();
                    suckZhenGroup.clearCheck();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Unregistering right after, on the same main thread,
        // means no MAIN-mode event can be delivered between the two steps and reach null views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every button in the layout. Each branch updates the selection state
     * before posting and sending, so the UI reflects the choice even when no conversation exists.
     */
    @OnClick({R.id.suck_one_btn, R.id.suck_play, R.id.suck_two_btn, R.id.suck_three_btn, R.id.suck_four_btn, R.id.suck_five_btn, R.id.suck_six_btn, R.id.suck_seven_btn, R.id.suck_eight_btn, R.id.suck_nine_btn, R.id.suck_ten_btn, R.id.zhen_play, R.id.zhen_check_one, R.id.zhen_check_two, R.id.zhen_check_three, R.id.zhen_check_four, R.id.zhen_check_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Suck modes one to five remember the mode, light suck_play and clear group two. The
            // posted payload is an empty array and the sent text is just "sendCode:".
            case R.id.suck_one_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_one_btn;
                this.suckRadioGroup_2.clearCheck();
                BusMessageBean busMessageBean_1 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_1);
                sendModeStr("");
                break;
            case R.id.suck_two_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_two_btn;
                this.suckRadioGroup_2.clearCheck();

                BusMessageBean busMessageBean_2 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_2);
                sendModeStr("");

                break;
            case R.id.suck_three_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_three_btn;
                this.suckRadioGroup_2.clearCheck();
                BusMessageBean busMessageBean_3 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_3);
                sendModeStr("");
                break;
            case R.id.suck_four_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_four_btn;
                this.suckRadioGroup_2.clearCheck();
                BusMessageBean busMessageBean_4 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_4);
                sendModeStr("");
                break;
            case R.id.suck_five_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_five_btn;
                this.suckRadioGroup_2.clearCheck();
                BusMessageBean busMessageBean_5 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_5);
                sendModeStr("");
                break;
            // Modes six to ten mirror the branches above but clear group one, since their buttons
            // sit in suckRadioGroup_2.
            case R.id.suck_six_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_six_btn;
                this.suckRadioGroup_1.clearCheck();
                BusMessageBean busMessageBean_6 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_6);
                sendModeStr("");
                break;
            case R.id.suck_seven_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_seven_btn;
                this.suckRadioGroup_1.clearCheck();
                BusMessageBean busMessageBean_7 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_7);
                sendModeStr("");
                break;
            case R.id.suck_eight_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_eight_btn;
                this.suckRadioGroup_1.clearCheck();
                BusMessageBean busMessageBean_8 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_8);
                sendModeStr("");
                break;
            case R.id.suck_nine_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_nine_btn;
                this.suckRadioGroup_1.clearCheck();
                BusMessageBean busMessageBean_9 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_9);
                sendModeStr("");
                break;
            case R.id.suck_ten_btn:
                this.suckPlay.setSelected(true);
                this.suckModeID = R.id.suck_ten_btn;
                this.suckRadioGroup_1.clearCheck();
                BusMessageBean busMessageBean_10 = new BusMessageBean(129, new byte[]{});
                EventBus.getDefault().post(busMessageBean_10);
                sendModeStr("");
                break;
            // Zhen modes pass their index and the current strongSeek progress. A tap on
            // zhen_check_two with progress 15 posts getModeData(2, 15) and sends "sendCode:15".
            case R.id.zhen_check_one:
                this.zhenModeID = R.id.zhen_check_one;
                this.zhenPlay.setSelected(true);
                this.suckZhenGroup2.clearCheck();

                BusMessageBean busMessageBean_11 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(1, strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean_11);
                String str_11 = strongSeek.getProgress() + "";
                sendModeStr(str_11);
                break;
            case R.id.zhen_check_two:
                this.zhenModeID = R.id.zhen_check_two;
                this.zhenPlay.setSelected(true);
                this.suckZhenGroup2.clearCheck();

                BusMessageBean busMessageBean_22 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(2, strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean_22);
                String str_22 = strongSeek.getProgress() + "";
                sendModeStr(str_22);
                break;
            case R.id.zhen_check_three:
                this.zhenModeID = R.id.zhen_check_three;
                this.zhenPlay.setSelected(true);
                this.suckZhenGroup2.clearCheck();
                BusMessageBean busMessageBean_33 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(3, strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean_33);
                String str_33 = strongSeek.getProgress() + "";
                sendModeStr(str_33);
                break;
            // Four and five sit in suckZhenGroup2, so the first group is cleared instead.
            case R.id.zhen_check_four:
                this.zhenModeID = R.id.zhen_check_four;
                this.zhenPlay.setSelected(true);
                this.suckZhenGroup.clearCheck();
                BusMessageBean busMessageBean_44 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(4, strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean_44);
                String str_44 = strongSeek.getProgress() + "";
                sendModeStr(str_44);
                break;
            case R.id.zhen_check_five:
                this.zhenModeID = R.id.zhen_check_five;
                this.zhenPlay.setSelected(true);
                this.suckZhenGroup.clearCheck();
                BusMessageBean busMessageBean_55 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(5, strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean_55);
                String str_55 = strongSeek.getProgress() + "";
                sendModeStr(str_55);
                break;
            case R.id.suck_play:
                // Toggle first, then branch on the new state. Turning on restores suckModeID into
                // whichever group holds it, and turning off clears both groups.
                this.suckPlay.setSelected(!this.suckPlay.isSelected());
                if (this.suckPlay.isSelected()) {
                    // suckModeID is only ever assigned one of the ten suck ids, so exactly one of
                    // these branches runs.
                    switch (this.suckModeID) {
                        case R.id.suck_one_btn:
                            // Re-checking is needed because a previous stop cleared both groups.
                            this.suckRadioGroup_1.check(this.suckModeID);
                            BusMessageBean busMessageBean_111 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_111);
                            sendModeStr("");
                            break;
                        case R.id.suck_two_btn:
                            this.suckRadioGroup_1.check(this.suckModeID);
                            BusMessageBean busMessageBean_222 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_222);
                            sendModeStr("");
                            break;
                        case R.id.suck_three_btn:
                            this.suckRadioGroup_1.check(this.suckModeID);
                            BusMessageBean busMessageBean_333 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_333);
                            sendModeStr("");
                            break;
                        case R.id.suck_four_btn:
                            this.suckRadioGroup_1.check(this.suckModeID);
                            BusMessageBean busMessageBean_444 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_444);
                            sendModeStr("");
                            break;
                        case R.id.suck_five_btn:
                            this.suckRadioGroup_1.check(this.suckModeID);
                            BusMessageBean busMessageBean_555 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_555);
                            sendModeStr("");
                            break;
                        case R.id.suck_six_btn:
                            this.suckRadioGroup_2.check(this.suckModeID);
                            BusMessageBean busMessageBean_666 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_666);
                            sendModeStr("");
                            break;
                        case R.id.suck_seven_btn:
                            this.suckRadioGroup_2.check(this.suckModeID);
                            BusMessageBean busMessageBean_777 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_777);
                            sendModeStr("");
                            break;
                        case R.id.suck_eight_btn:
                            this.suckRadioGroup_2.check(this.suckModeID);
                            BusMessageBean busMessageBean_888 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_888);
                            sendModeStr("");
                            break;
                        case R.id.suck_nine_btn:
                            this.suckRadioGroup_2.check(this.suckModeID);
                            BusMessageBean busMessageBean_999 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_999);
                            sendModeStr("");
                            break;
                        case R.id.suck_ten_btn:
                            this.suckRadioGroup_2.check(this.suckModeID);
                            BusMessageBean busMessageBean_1000 = new BusMessageBean(129, new byte[]{});
                            EventBus.getDefault().post(busMessageBean_1000);
                            sendModeStr("");
                            break;
                    }
                } else {
                    // The stop path posts the same empty payload and sends the same bare
                    // "sendCode:" text as a mode tap.
                    this.suckRadioGroup_1.clearCheck();
                    this.suckRadioGroup_2.clearCheck();
                    BusMessageBean busMessageBean_1100 = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(busMessageBean_1100);
                    sendModeStr("");
                }
                break;
            case R.id.zhen_play:
                // Same toggle pattern for zhen. On restart the mode is resent at the current seek
                // level, not the level it had before stopping.
                this.zhenPlay.setSelected(!this.zhenPlay.isSelected());
                if (this.zhenPlay.isSelected()) {
                    switch (this.zhenModeID) {
                        case R.id.zhen_check_one:
                            this.suckZhenGroup.check(this.zhenModeID);
                            BusMessageBean playBean_1 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(1, strongSeek.getProgress()));
                            EventBus.getDefault().post(playBean_1);
                            String playStr_1 = strongSeek.getProgress() + "";
                            sendModeStr(playStr_1);
                            break;
                        case R.id.zhen_check_two:
                            this.suckZhenGroup.check(this.zhenModeID);
                            BusMessageBean playBean_2 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(2, strongSeek.getProgress()));
                            EventBus.getDefault().post(playBean_2);
                            String playStr_2 = strongSeek.getProgress() + "";
                            sendModeStr(playStr_2);
                            break;
                        case R.id.zhen_check_three:
                            this.suckZhenGroup.check(this.zhenModeID);
                            BusMessageBean playBean_3 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(3, strongSeek.getProgress()));
                            EventBus.getDefault().post(playBean_3);
                            String playStr_3 = strongSeek.getProgress() + "";
                            sendModeStr(playStr_3);
                            break;
                        case R.id.zhen_check_four:
                            this.suckZhenGroup2.check(this.zhenModeID);
                            BusMessageBean playBean_4 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(4, strongSeek.getProgress()));
                            EventBus.getDefault().post(playBean_4);
                            String playStr_4 = strongSeek.getProgress() + "";
                            sendModeStr(playStr_4);
                            break;
                        case R.id.zhen_check_five:
                            this.suckZhenGroup2.check(this.zhenModeID);
                            BusMessageBean playBean_5 = new BusMessageBean(129, UUIDUtils.bleBaseData.getModeData(5, strongSeek.getProgress()));
                            EventBus.getDefault().post(playBean_5);
                            String playStr_5 = strongSeek.getProgress() + "";
                            sendModeStr(playStr_5);
                            break;
                    }
                } else {
                    // Unlike the suck stop, the zhen stop posts getStopData rather than mode data;
                    // the text sent is still the bare "sendCode:".
                    this.suckZhenGroup.clearCheck();
                    this.suckZhenGroup2.clearCheck();
                    BusMessageBean busMessageBean_1100 = new BusMessageBean(129, UUIDUtils.bleBaseData.getStopData());
                    EventBus.getDefault().post(busMessageBean_1100);
                    sendModeStr("");
                }
                break;
        }
    }


    /**
     * Mirrors a command to the remote peer as "sendCode:" followed by str, for example
     * "sendCode:40". With no open conversation it returns silently, so the EventBus post already
     * made still happens but nothing is sent remotely.
     */
    private void sendModeStr(String str) {
        if (RemoteActivity.conversation == null) {
            return;
        }

        LCIMTextMessage textMessage = new LCIMTextMessage();
        LCIMMessageOption option = new LCIMMessageOption();
        // Requests a delivery receipt for the message.
        option.setReceipt(true);
        textMessage.setText("sendCode:" + str);
        RemoteActivity.conversation.sendMessage(textMessage, option, new LCIMConversationCallback() {
            @Override
            public void done(LCIMException e) {
                // The callback may arrive after the fragment has been detached. getString and
                // getContext depend on the fragment being attached, so the callback returns early
                // when it is not.
                if (!isAdded()) return;
                if (e == null) {
                    // A successful send is recorded through the host activity using a string
                    // resource.
                    remoteActivity.addStringState(getString(R.string.wfslygdz));
                } else {
                    // Error code 124 gets no toast; any other failure shows the short
                    // R.string.czsb toast.
                    if (e.getCode() != 124) {
                        Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
