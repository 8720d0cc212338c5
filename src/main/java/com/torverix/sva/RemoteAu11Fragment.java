/*
 * Drives a remote control screen with two parts: an on/off toggle with eleven selectable modes and
 * a strength slider, and a second toggle with five sound choices. User actions go out two ways at
 * once: as a code-129 EventBus post carrying bytes from UUIDUtils.bleBaseData, and as a
 * "sendCode:" text message over the shared RemoteActivity.conversation. Incoming code-134 EventBus
 * frames go the other way and only update the toggles, radio groups and slider to match the
 * reported state. modeIndex and soundIndex remember the last choice so a toggle can resume it.
 * EventBus registration and view binding both last from onCreateView to onDestroyView.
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

/**
 * Must be hosted by RemoteActivity, because onCreateView casts getActivity() to it and the send
 * callback reports success through it.
 */
public class RemoteAu11Fragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * The eleven mode buttons are split over four radio groups: modes 1–3 in modeLayout1, 4–6 in
     * modeLayout2, 7–9 in modeLayout3 and 10–11 in modeLayout4. A RadioGroup only keeps one button
     * checked inside itself, so every path that picks a mode also clears the other three groups by
     * hand.
     */
    @BindView(R.id.mode_layout_1)
    RadioGroup modeLayout1;
    @BindView(R.id.mode_layout_2)
    RadioGroup modeLayout2;
    @BindView(R.id.mode_layout_3)
    RadioGroup modeLayout3;
    @BindView(R.id.mode_layout_4)
    RadioGroup modeLayout4;
    @BindView(R.id.sound_play)
    ImageView soundPlay;
    @BindView(R.id.sound_radioGroup)
    RadioGroup soundRadioGroup;
    /**
     * Last chosen mode, from 1 to 11. Mode clicks and incoming frames set it, and it is kept while
     * playback is off so the play toggle can restart the same mode.
     */
    private int modeIndex = 1;
    /**
     * Last chosen sound, from 1 to 5. Like modeIndex, it keeps its value while the sound toggle is
     * off.
     */
    private int soundIndex = 1;
    private RemoteActivity remoteActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_au11, container, false);
        // Binding must happen before the listener below is attached and before registering, since
        // the event handler writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its views exist. EventBus throws if the same object is registered twice, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        // Throws ClassCastException if the host is any other activity.
        remoteActivity = (RemoteActivity) getActivity();
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the slider only sends while the play toggle is on. When the toggle is
                // off, the new progress is just kept and used by the next start or mode pick.
                if (zhenPlay.isSelected()){
                    // Sends the same pair of outputs as a mode click: the byte frame over EventBus
                    // and a matching text command over the conversation.
                    BusMessageBean busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                    EventBus.getDefault().post(busMessageBean);
                    // The text is dash-separated decimal fields. Its leading 85-3-3 uses the same
                    // values as the 0x55 0x03 0x03 header the frame handler below reacts to (85 is
                    // 0x55), with mode and strength last; for example, mode 5 at strength 64 gives
                    // 85-3-3-0-5-64.
                    String sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                    sendModeStr(sendModeStr);
                }
            }
        });

        return view;
    }

    /**
     * Sends sendStr prefixed with "sendCode:" as a text message with a receipt requested, and does
     * nothing when no conversation is open. Callers that pass "" send the bare prefix.
     */
    private void sendModeStr(String sendStr) {
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage msg = new LCIMTextMessage();
            LCIMMessageOption option = new LCIMMessageOption();
            option.setReceipt(true);
            msg.setText( "sendCode:" +sendStr);
            RemoteActivity.conversation.sendMessage(msg, option, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // The callback can arrive after the fragment is detached, when getString and
                    // getContext would fail, so the result is dropped in that case.
                    if (!isAdded()) return;
                    if (e == null) {
                        // On success, the result is only recorded through the host activity's
                        // addStringState.
                        remoteActivity.addStringState(getString(R.string.wfslygdz));
                    }else {
                        // Errors with code 124 are ignored without a message; any other code shows
                        // a toast.
                        if (e.getCode() != 124) {
                            Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        switch (busMessageBean.getMessageCode()) {
            case 134:
                byte[] bytes = busMessageBean.getBytes();
                if (bytes.length == 6) {
                    // Each byte is masked with 0xff so values above 0x7F compare as 0–255 rather
                    // than as negatives. A 0x55 0x07 0x00 0x00 header carries the sound state in
                    // byte 4.
                    if ((bytes[0] & 0xff) == 0x55 && (bytes[1] & 0xff) == 0x07 && (bytes[2] & 0xff) == 0x00 && (bytes[3] & 0xff) == 0x00) {
                        if ((bytes[4] & 0xff) == 0x01) {
                            soundPlay.setSelected(true);
                            soundRadioGroup.check(R.id.sound_one_btn);
                        }else if ((bytes[4] & 0xff) == 0x02) {
                            soundPlay.setSelected(true);
                            soundRadioGroup.check(R.id.sound_two_btn);
                        }else if ((bytes[4] & 0xff) == 0x03) {
                            soundPlay.setSelected(true);
                            soundRadioGroup.check(R.id.sound_three_btn);
                        }else if ((bytes[4] & 0xff) == 0x04) {
                            soundPlay.setSelected(true);
                            soundRadioGroup.check(R.id.sound_four_btn);
                        }
                        else if ((bytes[4] & 0xff) == 0x05) {
                            soundPlay.setSelected(true);
                            soundRadioGroup.check(R.id.sound_five_btn);
                        }
                        else if ((bytes[4] & 0xff) == 0x00) {
                            // A byte 4 of 0 means sound off: the toggle is deselected and no
                            // choice is checked, but soundIndex keeps its value.
                            soundPlay.setSelected(false);
                            soundRadioGroup.clearCheck();
                        }
                        // Only values 1–5 update soundIndex, so 0 or an unknown value leaves the
                        // last choice in place for the next play.
                        if ((bytes[4] & 0xff) >= 0x01 && (bytes[4] & 0xff) <= 0x05) soundIndex = bytes[4] & 0xff;
                    } else if ((bytes[0] & 0xff) == 0x55 && (bytes[1] & 0xff) == 0x03 && (bytes[2] & 0xff) == 0x03) {
                        // A 0x55 0x03 0x03 header carries the mode in byte 4 and the strength in
                        // byte 5; byte 3 is not compared in this branch.
                        if ((bytes[4] & 0xff) == 0x01) {
                            zhenPlay.setSelected(true);
                            // Each mode branch checks its button in the group that owns it and
                            // clears the other three groups; for example, 0x05 checks
                            // mode_five_btn in modeLayout2.
                            modeLayout1.check(R.id.mode_one_btn);
                            modeLayout2.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }else if ((bytes[4] & 0xff) == 0x02) {
                            zhenPlay.setSelected(true);
                            modeLayout1.check(R.id.mode_two_btn);
                            modeLayout2.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }else if ((bytes[4] & 0xff) == 0x03) {
                            zhenPlay.setSelected(true);
                            modeLayout1.check(R.id.mode_three_btn);
                            modeLayout2.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }else if ((bytes[4] & 0xff) == 0x04) {
                            zhenPlay.setSelected(true);
                            modeLayout2.check(R.id.mode_four_btn);
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x05) {
                            zhenPlay.setSelected(true);
                            modeLayout2.check(R.id.mode_five_btn);
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x06) {
                            zhenPlay.setSelected(true);
                            modeLayout2.check(R.id.mode_six_btn);
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x07) {
                            zhenPlay.setSelected(true);
                            modeLayout3.check(R.id.mode_seven_btn);
                            modeLayout1.clearCheck();
                            modeLayout2.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x08) {
                            zhenPlay.setSelected(true);
                            modeLayout3.check(R.id.mode_eight_btn);
                            modeLayout1.clearCheck();
                            modeLayout2.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x09) {
                            zhenPlay.setSelected(true);
                            modeLayout3.check(R.id.mode_nine_btn);
                            modeLayout1.clearCheck();
                            modeLayout2.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x0A) {
                            zhenPlay.setSelected(true);
                            modeLayout4.check(R.id.mode_ten_btn);
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout2.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x0b) {
                            zhenPlay.setSelected(true);
                            modeLayout4.check(R.id.mode_eleven_btn);
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout2.clearCheck();
                        }
                        else if ((bytes[4] & 0xff) == 0x00) {
                            // A byte 4 of 0 means playback off: every group is cleared, but
                            // modeIndex is left as it was.
                            zhenPlay.setSelected(false);
                            modeLayout2.clearCheck();
                            modeLayout1.clearCheck();
                            modeLayout3.clearCheck();
                            modeLayout4.clearCheck();
                        }
                        // For example, the frame 55 03 03 00 05 40 selects the toggle, checks mode
                        // five, sets modeIndex to 5 and moves the slider to 0x40, which is 64.
                        if ((bytes[4] & 0xff) >= 0x01 && (bytes[4] & 0xff) <= 0x0b) modeIndex = bytes[4] & 0xff;
                        // Strength is applied for any byte 4 value, including 0 and unknown ones.
                        // Byte 5 ranges from 0 to 255, and SeekBar clamps it to its own maximum.
                        strongSeek.setProgress(bytes[5] & 0xff);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * All mode and sound buttons, plus both toggles, share one handler keyed on the view id.
     */
    @OnClick({R.id.zhen_play, R.id.sound_play,R.id.mode_one_btn, R.id.mode_two_btn,
            R.id.mode_three_btn, R.id.mode_four_btn, R.id.mode_five_btn, R.id.mode_six_btn, R.id.mode_seven_btn,
            R.id.mode_eight_btn, R.id.mode_nine_btn, R.id.mode_ten_btn, R.id.mode_eleven_btn,
            R.id.sound_one_btn, R.id.sound_two_btn,
            R.id.sound_three_btn, R.id.sound_four_btn, R.id.sound_five_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhen_play:
                // The toggle state flips first, so the branch below acts on the new state.
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()){
                    BusMessageBean busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                    EventBus.getDefault().post(busMessageBean);
                    String sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                    sendModeStr(sendModeStr);
                    // Restores the check for the remembered mode. check() does not run this click
                    // handler again, so only one frame and one text are sent.
                    switch (modeIndex){
                        case 1:
                            modeLayout1.check(R.id.mode_one_btn);
                            break;
                        case 2:
                            modeLayout1.check(R.id.mode_two_btn);
                            break;
                        case 3:
                            modeLayout1.check(R.id.mode_three_btn);
                            break;
                        case 4:
                            modeLayout2.check(R.id.mode_four_btn);
                            break;
                        case 5:
                            modeLayout2.check(R.id.mode_five_btn);
                            break;
                        case 6:
                            modeLayout2.check(R.id.mode_six_btn);
                            break;
                        case 7:
                            modeLayout3.check(R.id.mode_seven_btn);
                            break;
                        case 8:
                            modeLayout3.check(R.id.mode_eight_btn);
                            break;
                        case 9:
                            modeLayout3.check(R.id.mode_nine_btn);
                            break;
                        case 10:
                            modeLayout4.check(R.id.mode_ten_btn);
                            break;
                        case 11:
                            modeLayout4.check(R.id.mode_eleven_btn);
                            break;
                    }
                }else {
                    // Turning playback off clears every group and posts the stop frame from
                    // bleBaseData instead of a mode frame; the conversation only gets the bare
                    // "sendCode:" prefix.
                    modeLayout1.clearCheck();
                    modeLayout2.clearCheck();
                    modeLayout3.clearCheck();
                    modeLayout4.clearCheck();
                    BusMessageBean busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getStopData());
                    EventBus.getDefault().post(busMessageBean);
                    sendModeStr("");
                }
                break;
            // Each mode button sets modeIndex, forces the toggle on, clears the groups that do not
            // hold the button, then sends the new mode with the slider's current strength. The
            // group that was clicked checks the button itself.
            case R.id.mode_one_btn:
                modeIndex = 1;
                zhenPlay.setSelected(true);
                modeLayout2.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                BusMessageBean busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                String sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_two_btn:
                modeIndex = 2;
                zhenPlay.setSelected(true);
                modeLayout2.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_three_btn:
                modeIndex = 3;
                zhenPlay.setSelected(true);
                modeLayout2.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_four_btn:
                modeIndex = 4;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_five_btn:
                modeIndex = 5;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_six_btn:
                modeIndex = 6;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout3.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_seven_btn:
                modeIndex = 7;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_eight_btn:
                modeIndex = 8;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_nine_btn:
                modeIndex = 9;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                modeLayout4.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_ten_btn:
                modeIndex = 10;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                modeLayout3.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            case R.id.mode_eleven_btn:
                modeIndex = 11;
                zhenPlay.setSelected(true);
                modeLayout1.clearCheck();
                modeLayout2.clearCheck();
                modeLayout3.clearCheck();
                busMessageBean = new BusMessageBean(129,UUIDUtils.bleBaseData.getModeData(modeIndex,strongSeek.getProgress()));
                EventBus.getDefault().post(busMessageBean);
                sendModeStr = "85-3-3-0-"+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendModeStr);
                break;
            // Sound buttons record soundIndex and select the sound toggle. They post code 129 with
            // an empty byte array and send the bare prefix, so no sound number goes out from these
            // buttons.
            case R.id.sound_one_btn:
                soundIndex = 1;
                soundPlay.setSelected(true);
                BusMessageBean busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                EventBus.getDefault().post(busMessageBeanSound);
                sendModeStr("");
                break;
            case R.id.sound_two_btn:
                soundIndex = 2;
                soundPlay.setSelected(true);
                busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                EventBus.getDefault().post(busMessageBeanSound);
                sendModeStr("");
                break;
            case R.id.sound_three_btn:
                soundIndex = 3;
                soundPlay.setSelected(true);
                busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                EventBus.getDefault().post(busMessageBeanSound);
                sendModeStr("");
                break;
            case R.id.sound_four_btn:
                soundIndex = 4;
                soundPlay.setSelected(true);
                busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                EventBus.getDefault().post(busMessageBeanSound);
                sendModeStr("");
                break;
            case R.id.sound_five_btn:
                soundIndex = 5;
                soundPlay.setSelected(true);
                busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                EventBus.getDefault().post(busMessageBeanSound);
                sendModeStr("");
                break;
            case R.id.sound_play:
                soundPlay.setSelected(!soundPlay.isSelected());
                // Turning sound on sends "85-7-0-0-<soundIndex>-0", whose leading fields match the
                // 0x55 0x07 0x00 0x00 header the handler reads, and then re-checks the remembered
                // choice. The frame posted to EventBus is empty.
                if (soundPlay.isSelected()){
                    busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                    sendModeStr = "85-7-0-0-"+soundIndex+"-0";
                    sendModeStr(sendModeStr);
                    EventBus.getDefault().post(busMessageBeanSound);
                    switch (soundIndex){
                        case 1:
                            soundRadioGroup.check(R.id.sound_one_btn);
                            break;
                        case 2:
                            soundRadioGroup.check(R.id.sound_two_btn);
                            break;
                        case 3:
                            soundRadioGroup.check(R.id.sound_three_btn);
                            break;
                        case 4:
                            soundRadioGroup.check(R.id.sound_four_btn);
                            break;
                        case 5:
                            soundRadioGroup.check(R.id.sound_five_btn);
                            break;
                    }
                }else {
                    // Turning sound off clears the choice but keeps soundIndex, then posts an
                    // empty frame and sends the bare prefix.
                    soundRadioGroup.clearCheck();
                    busMessageBeanSound = new BusMessageBean(129,new byte[]{});
                    EventBus.getDefault().post(busMessageBeanSound);
                    sendModeStr("");
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here undoes the setup in onCreateView. A recreated view
        // binds and registers again, which only works because the old registration was removed
        // here.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
