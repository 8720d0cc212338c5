/*
 * Drives a remote control screen with two channels. The mode channel has five mode buttons split
 * across two radio groups, a seek bar and a play toggle; the sound channel has five buttons in one
 * group, a seek bar and a play toggle. Each user change builds a five-byte command, posts it on
 * EventBus with code 129, and sends matching text through RemoteActivity's static conversation.
 * Incoming EventBus messages with code 134 that carry the same headers set the buttons, seek bars
 * and stored indices. onCreateView binds views and registers on EventBus, and onDestroyView undoes
 * both.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class RemoteS70BFragment extends Fragment {

    @BindView(R.id.alex_mode_five)
    CustomRadioButton alexModeFive;
    @BindView(R.id.alex_mode_four)
    CustomRadioButton alexModeFour;
    @BindView(R.id.alex_mode_one)
    CustomRadioButton alexModeOne;
    @BindView(R.id.alex_mode_three)
    CustomRadioButton alexModeThree;
    @BindView(R.id.alex_mode_two)
    CustomRadioButton alexModeTwo;
    @BindView(R.id.sound_five_btn)
    RadioButton soundFiveBtn;
    @BindView(R.id.sound_four_btn)
    RadioButton soundFourBtn;
    @BindView(R.id.sound_one_btn)
    RadioButton soundOneBtn;
    @BindView(R.id.sound_play)
    ImageView soundPlay;
    @BindView(R.id.sound_radioGroup)
    RadioGroup soundRadioGroup;
    @BindView(R.id.sound_seek)
    SeekBar soundSeek;
    @BindView(R.id.sound_three_btn)
    RadioButton soundThreeBtn;
    @BindView(R.id.sound_two_btn)
    RadioButton soundTwoBtn;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    @BindView(R.id.suck_zhen_group)
    RadioGroup suckZhenGroup;
    @BindView(R.id.suck_zhen_group_2)
    RadioGroup suckZhenGroup2;
    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    /**
     * Kept so onDestroyView can release the views ButterKnife bound.
     */
    private Unbinder unbinder;
    /**
     * Holds only values 1 to 5, whether set by a button or by an incoming frame; starting at 1
     * means turning play on before choosing a mode sends mode 1.
     */
    private int modeIndex = 1;               // 当前吸针模式
    /**
     * Same rule as modeIndex: only 1 to 5 are ever stored, and the value starts at 1.
     */
    private int soundIndex = 1;
    /**
     * Cast from getActivity, so this fragment must be hosted by RemoteActivity or onCreateView
     * throws ClassCastException; it is used only to log successful sends.
     */
    private RemoteActivity remoteActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_s70b, container, false);
        // Views are bound before EventBus registration, so the subscriber never runs against
        // unbound fields.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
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
                // A command goes out only while the mode play toggle is on, and only when the
                // finger lifts, so a drag sends one frame instead of many. With modeIndex 3 and
                // progress 40 the frame is {0x12, 0x6F, 0x02, 3, 40} and the text is 3-40. A
                // progress above 127 becomes a negative byte but keeps its low eight bits, which
                // the receiver reads back with & 0xFF.
                if (zhenPlay.isSelected()) {
                    byte[] bytes = new byte[5];
                    bytes[0] = 0x12;
                    bytes[1] = 0x6F;
                    bytes[2] = 0x02;
                    bytes[3] = (byte) modeIndex;
                    bytes[4] = (byte) strongSeek.getProgress();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    // The mode text carries only the index and progress, while the sound text also
                    // repeats the header values.
                    String sendStr = ""+modeIndex+"-"+strongSeek.getProgress();
                    sendModeStr(sendStr);
                }
            }
        });
        soundSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (soundPlay.isSelected()) {
                    byte[] bytes = new byte[5];
                    bytes[0] = 0x12;
                    bytes[1] = 0x5F;
                    bytes[2] = 0x02;
                    bytes[3] = (byte) soundIndex;
                    bytes[4] = (byte) soundSeek.getProgress();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    // The prefix 18-95-2 is the three header bytes 0x12, 0x5F and 0x02 written in
                    // decimal. With soundIndex 2 and progress 60 the text is 18-95-2-2-60.
                    String sendStr = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                    sendModeStr(sendStr);
                }
            }
        });
        return view;
    }

    /**
     * Sends sendStr with a sendCode: prefix as a text message that requests a receipt. It uses the
     * static conversation on RemoteActivity, and sends nothing and gives no feedback while that
     * conversation is null. The empty string used for stop yields just sendCode:.
     */
    private void sendModeStr(String sendStr) {
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage textMsg = new LCIMTextMessage();
            LCIMMessageOption option = new LCIMMessageOption();
            option.setReceipt(true);
            textMsg.setText("sendCode:"+sendStr);
            RemoteActivity.conversation.sendMessage(textMsg, option, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // The callback can arrive after the fragment has left its activity; getString,
                    // getContext and remoteActivity are only meaningful while it is added, so the
                    // result is dropped then.
                    if (!isAdded()) return;
                    // A failure with code 124 is ignored silently, any other failure shows a short
                    // toast, and success appends a status string to the activity.
                    if (e != null) {
                        // 弹出消息发送失败的 toast
                        if (e.getCode() != 124) {
                            Toast.makeText(getContext(),getString(R.string.czsb),Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        remoteActivity.addStringState(getString(R.string.wfslygdz));
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread because it changes views. It applies only code 134 payloads of
     * exactly five bytes whose first and third bytes are 0x12 and 0x02 and whose second byte is
     * 0x5F (the header the sound controls send) or 0x6F (the header the mode controls send);
     * anything else is ignored. Byte 3 picks a button from 1 to 5 or turns the channel off when it
     * is 0, and byte 4 sets the seek bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 134) {
            byte[] bytes = busMessageBean.getBytes();
            if (bytes.length == 5) {
                // & 0xFF reads each byte as unsigned, so values from 128 to 255 compare as
                // positive numbers.
                if ((bytes[0] & 0xFF) == 0x12 && (bytes[1] & 0xFF) == 0x5F && (bytes[2] & 0xFF) == 0x02) {
                    if ((bytes[3] & 0xFF) == 0x01) {
                        soundPlay.setSelected(true);
                        soundRadioGroup.check(R.id.sound_one_btn);
                    } else if ((bytes[3] & 0xFF) == 0x02) {
                        soundPlay.setSelected(true);
                        soundRadioGroup.check(R.id.sound_two_btn);
                    } else if ((bytes[3] & 0xFF) == 0x03) {
                        soundPlay.setSelected(true);
                        soundRadioGroup.check(R.id.sound_three_btn);
                    } else if ((bytes[3] & 0xFF) == 0x04) {
                        soundPlay.setSelected(true);
                        soundRadioGroup.check(R.id.sound_four_btn);
                    } else if ((bytes[3] & 0xFF) == 0x05) {
                        soundPlay.setSelected(true);
                        soundRadioGroup.check(R.id.sound_five_btn);
                    } else if ((bytes[3] & 0xFF) == 0x00) {
                        soundPlay.setSelected(false);
                        soundRadioGroup.clearCheck();
                    }
                    // The index is stored only for 1 to 5, so a 0 turns the channel off but keeps
                    // the last choice for the next play toggle. For example, {0x12, 0x5F, 0x02, 0,
                    // 30} deselects play, clears the group, leaves soundIndex unchanged and moves
                    // the seek bar to 30. A byte 3 above 5 changes no button and no index but
                    // still moves the seek bar.
                    if ((bytes[3] & 0xFF) >= 0x01 && (bytes[3] & 0xFF) <= 0x05) soundIndex = bytes[3] & 0xFF;
                    soundSeek.setProgress((bytes[4] & 0xFF));
                }else if ((bytes[0] & 0xFF) == 0x12 && (bytes[1] & 0xFF) == 0x6F && (bytes[2] & 0xFF) == 0x02) {
                    // Modes 1 to 3 live in suckZhenGroup and modes 4 and 5 in suckZhenGroup2.
                    // Whenever one group is checked the other is cleared, so only one mode ever
                    // shows as chosen.
                    if ((bytes[3] & 0xFF) == 0x01) {
                        zhenPlay.setSelected(true);
                        suckZhenGroup.check(R.id.alex_mode_one);
                        suckZhenGroup2.clearCheck();
                    } else if ((bytes[3] & 0xFF) == 0x02) {
                        zhenPlay.setSelected(true);
                        suckZhenGroup.check(R.id.alex_mode_two);
                        suckZhenGroup2.clearCheck();
                    } else if ((bytes[3] & 0xFF) == 0x03) {
                        zhenPlay.setSelected(true);
                        suckZhenGroup.check(R.id.alex_mode_three);
                        suckZhenGroup2.clearCheck();
                    } else if ((bytes[3] & 0xFF) == 0x04) {
                        zhenPlay.setSelected(true);
                        suckZhenGroup2.check(R.id.alex_mode_four);
                        suckZhenGroup.clearCheck();
                    } else if ((bytes[3] & 0xFF) == 0x05) {
                        zhenPlay.setSelected(true);
                        suckZhenGroup2.check(R.id.alex_mode_five);
                        suckZhenGroup.clearCheck();
                    } else if ((bytes[3] & 0xFF) == 0x00) {
                        zhenPlay.setSelected(false);
                        suckZhenGroup.clearCheck();
                        suckZhenGroup2.clearCheck();
                    }
                    if ((bytes[3] & 0xFF) >= 0x01 && (bytes[3] & 0xFF) <= 0x05) modeIndex = bytes[3] & 0xFF;
                    // setProgress made from code does not fire onStopTrackingTouch, so applying an
                    // incoming frame does not send a command back out.
                    strongSeek.setProgress((bytes[4] & 0xFF));
                }
            }
        }
    }

    /**
     * Handles every mode and sound button plus both play toggles. A mode or sound button stores
     * its index, turns that channel's play toggle on and sends the command at once, even if play
     * was off. A play toggle flips its state, then either resends the stored index with the
     * current seek value or sends a stop.
     */
    @OnClick({R.id.alex_mode_five, R.id.zhen_play, R.id.alex_mode_four, R.id.alex_mode_one, R.id.alex_mode_three, R.id.alex_mode_two, R.id.sound_five_btn, R.id.sound_four_btn, R.id.sound_one_btn, R.id.sound_play, R.id.sound_three_btn, R.id.sound_two_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Modes 4 and 5 belong to the second group, and a RadioGroup unchecks only within
            // itself, so the first group has to be cleared by hand.
            case R.id.alex_mode_five:
                modeIndex = 5;
                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                byte[] bytes5 = new byte[5];
                bytes5[0] = 0x12;
                bytes5[1] = 0x6F;
                bytes5[2] = 0x02;
                bytes5[3] = (byte) modeIndex;
                bytes5[4] = (byte) strongSeek.getProgress();
                BusMessageBean busMessageBean5 = new BusMessageBean(129, bytes5);
                EventBus.getDefault().post(busMessageBean5);
                String sendStr5 = ""+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendStr5);
                break;
            // Turning play on resends the stored modeIndex with the current seek value and checks
            // that mode's button again. Turning it off clears both groups, then posts an empty
            // byte array and sends empty text, which is this class's stop signal.
            case R.id.zhen_play:
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    byte[] bytes = new byte[5];
                    bytes[0] = 0x12;
                    bytes[1] = 0x6F;
                    bytes[2] = 0x02;
                    bytes[3] = (byte) modeIndex;
                    bytes[4] = (byte) strongSeek.getProgress();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    String sendStr = ""+modeIndex+"-"+strongSeek.getProgress();
                    sendModeStr(sendStr);
                    // modeIndex is always between 1 and 5, so exactly one case matches.
                    switch (modeIndex) {
                        case 1:
                            suckZhenGroup.check(R.id.alex_mode_one);
                            break;
                        case 2:
                            suckZhenGroup.check(R.id.alex_mode_two);
                            break;
                        case 3:
                            suckZhenGroup.check(R.id.alex_mode_three);
                            break;
                        case 4:
                            suckZhenGroup2.check(R.id.alex_mode_four);
                            break;
                        case 5:
                            suckZhenGroup2.check(R.id.alex_mode_five);
                            break;
                    }
                } else {
                    suckZhenGroup.clearCheck();
                    suckZhenGroup2.clearCheck();
                    // A zero-length array, not a five-byte frame, is what this class posts for
                    // stop.
                    BusMessageBean busMessageBean = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(busMessageBean);
                    String sendStr = "";
                    sendModeStr(sendStr);
                }
                break;
            // Same steps as mode 5, with index 4, again clearing the first group.
            case R.id.alex_mode_four:
                modeIndex = 4;
                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                byte[] bytes4 = new byte[5];
                bytes4[0] = 0x12;
                bytes4[1] = 0x6F;
                bytes4[2] = 0x02;
                bytes4[3] = (byte) modeIndex;
                bytes4[4] = (byte) strongSeek.getProgress();
                BusMessageBean busMessageBean4 = new BusMessageBean(129, bytes4);
                EventBus.getDefault().post(busMessageBean4);
                String sendStr4 = ""+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendStr4);
                break;
            // Modes 1 to 3 belong to the first group, so here it is the second group that is
            // cleared by hand.
            case R.id.alex_mode_one:
                modeIndex = 1;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes1 = new byte[5];
                bytes1[0] = 0x12;
                bytes1[1] = 0x6F;
                bytes1[2] = 0x02;
                bytes1[3] = (byte) modeIndex;
                bytes1[4] = (byte) strongSeek.getProgress();
                BusMessageBean busMessageBean1 = new BusMessageBean(129, bytes1);
                EventBus.getDefault().post(busMessageBean1);
                String sendStr1 = ""+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendStr1);
                break;
            case R.id.alex_mode_three:
                modeIndex = 3;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes3 = new byte[5];
                bytes3[0] = 0x12;
                bytes3[1] = 0x6F;
                bytes3[2] = 0x02;
                bytes3[3] = (byte) modeIndex;
                bytes3[4] = (byte) strongSeek.getProgress();
                BusMessageBean busMessageBean3 = new BusMessageBean(129, bytes3);
                EventBus.getDefault().post(busMessageBean3);
                String sendStr3 = ""+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendStr3);
                break;
            case R.id.alex_mode_two:
                modeIndex = 2;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes2 = new byte[5];
                bytes2[0] = 0x12;
                bytes2[1] = 0x6F;
                bytes2[2] = 0x02;
                bytes2[3] = (byte) modeIndex;
                bytes2[4] = (byte) strongSeek.getProgress();
                BusMessageBean busMessageBean2 = new BusMessageBean(129, bytes2);
                EventBus.getDefault().post(busMessageBean2);
                String sendStr2 = ""+modeIndex+"-"+strongSeek.getProgress();
                sendModeStr(sendStr2);
                break;
            // The sound buttons share one RadioGroup, so no group is cleared by hand. The frame
            // uses header 0x5F with soundIndex and the sound seek bar's progress.
            case R.id.sound_five_btn:
                soundIndex = 5;
                soundPlay.setSelected(true);
                byte[] bytes55 = new byte[5];
                bytes55[0] = 0x12;
                bytes55[1] = 0x5F;
                bytes55[2] = 0x02;
                bytes55[3] = (byte) soundIndex;
                bytes55[4] = (byte) soundSeek.getProgress();
                BusMessageBean busMessageBean55 = new BusMessageBean(129, bytes55);
                EventBus.getDefault().post(busMessageBean55);
                String sendStr55 = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                sendModeStr(sendStr55);
                break;
            case R.id.sound_four_btn:
                soundIndex = 4;
                soundPlay.setSelected(true);
                byte[] bytes44 = new byte[5];
                bytes44[0] = 0x12;
                bytes44[1] = 0x5F;
                bytes44[2] = 0x02;
                bytes44[3] = (byte) soundIndex;
                bytes44[4] = (byte) soundSeek.getProgress();
                BusMessageBean busMessageBean44 = new BusMessageBean(129, bytes44);
                EventBus.getDefault().post(busMessageBean44);
                String sendStr44 = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                sendModeStr(sendStr44);
                break;
            case R.id.sound_one_btn:
                soundIndex = 1;
                soundPlay.setSelected(true);
                byte[] bytes11 = new byte[5];
                bytes11[0] = 0x12;
                bytes11[1] = 0x5F;
                bytes11[2] = 0x02;
                bytes11[3] = (byte) soundIndex;
                bytes11[4] = (byte) soundSeek.getProgress();
                BusMessageBean busMessageBean11 = new BusMessageBean(129, bytes11);
                EventBus.getDefault().post(busMessageBean11);
                String sendStr11 = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                sendModeStr(sendStr11);
                break;
            // Works like the mode play toggle: on resends soundIndex and checks its button; off
            // clears the group and sends the empty stop signal.
            case R.id.sound_play:
                soundPlay.setSelected(!soundPlay.isSelected());
                if (soundPlay.isSelected()) {
                    byte[] bytes = new byte[5];
                    bytes[0] = 0x12;
                    bytes[1] = 0x5F;
                    bytes[2] = 0x02;
                    bytes[3] = (byte) soundIndex;
                    bytes[4] = (byte) soundSeek.getProgress();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    String sendStr = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                    sendModeStr(sendStr);
                    // soundIndex is always between 1 and 5, so exactly one button gets checked.
                    switch (soundIndex) {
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
                } else {
                    // Only the sound group is cleared; the mode channel's state is left alone.
                    soundRadioGroup.clearCheck();
                    BusMessageBean busMessageBean = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(busMessageBean);
                    String sendStr = "";
                    sendModeStr(sendStr);
                }
                break;
            case R.id.sound_three_btn:
                soundIndex = 3;
                soundPlay.setSelected(true);
                byte[] bytes33 = new byte[5];
                bytes33[0] = 0x12;
                bytes33[1] = 0x5F;
                bytes33[2] = 0x02;
                bytes33[3] = (byte) soundIndex;
                bytes33[4] = (byte) soundSeek.getProgress();
                BusMessageBean busMessageBean33 = new BusMessageBean(129, bytes33);
                EventBus.getDefault().post(busMessageBean33);
                String sendStr33 = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                sendModeStr(sendStr33);
                break;
            case R.id.sound_two_btn:
                soundIndex = 2;
                soundPlay.setSelected(true);
                byte[] bytes22 = new byte[5];
                bytes22[0] = 0x12;
                bytes22[1] = 0x5F;
                bytes22[2] = 0x02;
                bytes22[3] = (byte) soundIndex;
                bytes22[4] = (byte) soundSeek.getProgress();
                BusMessageBean busMessageBean22 = new BusMessageBean(129, bytes22);
                EventBus.getDefault().post(busMessageBean22);
                String sendStr22 = "18-95-2-"+soundIndex+"-"+soundSeek.getProgress();
                sendModeStr(sendStr22);
                break;
        }
    }

    /**
     * Reverses onCreateView so no event reaches the views of a destroyed layout. Unregistering
     * also lets a later onCreateView register again, because EventBus rejects a second
     * registration of the same subscriber.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
