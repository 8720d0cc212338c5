/*
 * Drives a suction function and a vibration function from two sets of mode buttons, a play toggle
 * for each, and a strength seek bar. Each user action updates the selection state, posts a
 * BusMessageBean with code 129 and an empty byte array on the default EventBus, and sends a
 * "sendCode:" text message over the shared RemoteActivity.conversation. Incoming BusMessageBean
 * events with code 134 carry 6-byte vibration reports or 4-byte suction reports, which are
 * mirrored back into the buttons and the seek bar. suckModeID and zhenModeID remember the last
 * mode chosen so that turning a play toggle back on can resend it. EventBus registration in
 * onCreateView is paired with unregistration in onDestroyView.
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

//小吸盘
public class RemoteSuckFragment extends Fragment {

    @BindView(R.id.suck_play)
    ImageView suckPlay;
    @BindView(R.id.suck_radioGroup)
    RadioGroup suckRadioGroup;
    @BindView(R.id.suck_zhen_group)
    RadioGroup suckZhenGroup;
    @BindView(R.id.zhen_play)
    ImageView zhenPlay;
    @BindView(R.id.strong_seek)
    SeekBar strongSeek;
    /**
     * Starts at the first suction button, so the first time the suction toggle is turned on it
     * resends low mode, "18-6-1-1".
     */
    private int suckModeID = R.id.suck_one_btn;
    /**
     * Holds one of the five vibration ids. One, two and three live in suckZhenGroup, while four
     * and five live in suckZhenGroup2.
     */
    private int zhenModeID = R.id.zhen_check_one;
    @BindView(R.id.suck_zhen_group_2)
    RadioGroup suckZhenGroup2;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the fields above are valid only
     * in between.
     */
    private Unbinder unbinder;
    /**
     * Cast from the host activity, so hosting this fragment anywhere else throws
     * ClassCastException in onCreateView.
     */
    private RemoteActivity remoteActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false: the fragment returns the view and the framework attaches it
        // to container.
        View view = inflater.inflate(R.layout.fragment_remote_suck, container, false);
        // Binding has to happen before the seek listener below and the event subscriber can use
        // the view fields.
        unbinder = ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        // Kept for the send callback, which reports success through the activity's state list.
        remoteActivity = (RemoteActivity) getActivity();
        // Only onStopTrackingTouch acts, so a drag sends one message when the finger lifts rather
        // than one per progress step.
        strongSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While vibration is off, moving the slider only changes the local value; it is
                // sent later when a vibration mode is clicked.
                if (!zhenPlay.isSelected()) return;
                // All five branches do the same thing. A zhenModeID outside these five ids sends
                // nothing.
                switch (zhenModeID) {
                    case R.id.zhen_check_one:
                        byte[] bytes = {};
                        BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                        EventBus.getDefault().post(busMessageBean);
                        // For example, progress 42 becomes the text "sendCode:42".
                        String progress = strongSeek.getProgress() + "";
                        sendModeStr(progress);
                        break;
                    case R.id.zhen_check_two:
                        byte[] bytes1 = {};
                        BusMessageBean busMessageBean1 = new BusMessageBean(129, bytes1);
                        EventBus.getDefault().post(busMessageBean1);
                        String progress1 = strongSeek.getProgress() + "";
                        sendModeStr(progress1);
                        break;
                    case R.id.zhen_check_three:
                        byte[] bytes2 = {};
                        BusMessageBean busMessageBean2 = new BusMessageBean(129, bytes2);
                        EventBus.getDefault().post(busMessageBean2);
                        String progress2 = strongSeek.getProgress() + "";
                        sendModeStr(progress2);
                        break;
                    case R.id.zhen_check_four:
                        byte[] bytes3 = {};
                        BusMessageBean busMessageBean3 = new BusMessageBean(129, bytes3);
                        EventBus.getDefault().post(busMessageBean3);
                        String progress3 = strongSeek.getProgress() + "";
                        sendModeStr(progress3);
                        break;
                    case R.id.zhen_check_five:
                        byte[] bytes4 = {};
                        BusMessageBean busMessageBean4 = new BusMessageBean(129, bytes4);
                        EventBus.getDefault().post(busMessageBean4);
                        String progress4 = strongSeek.getProgress() + "";
                        sendModeStr(progress4);
                        break;
                }
            }
        });
        return view;
    }


    /**
     * Does nothing when RemoteActivity.conversation is null, so a click made before a conversation
     * exists is lost without a message. A delivery receipt is requested for every message.
     */
    private void sendModeStr(String s) {
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage msg = new LCIMTextMessage();
            LCIMMessageOption option = new LCIMMessageOption();
            option.setReceipt(true);
            msg.setText("sendCode:" + s);
            RemoteActivity.conversation.sendMessage(msg, option, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // The callback can arrive after the fragment has been detached. getString and
                    // getContext need an attached fragment, so the callback returns early in that
                    // case.
                    if (!isAdded()) return;
                    if (e != null) {
                        // Errors with code 124 are ignored silently; any other error shows a short
                        // toast.
                        if (e.getCode() != 124) {
                            Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On success, a status string is appended through the host activity.
                        remoteActivity.addStringState(getString(R.string.wfslygdz));
                    }
                }
            });
        }
    }

    /**
     * All twelve clickable ids share this handler. Two branches call it again recursively to
     * replay a remembered mode.
     */
    @OnClick({R.id.suck_two_btn, R.id.suck_play, R.id.suck_three_btn, R.id.suck_one_btn, R.id.suck_four_btn, R.id.suck_five_btn, R.id.zhen_check_one, R.id.zhen_check_two, R.id.zhen_check_five, R.id.zhen_check_four, R.id.zhen_check_three, R.id.zhen_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suck_play:
                //点击了吸
                suckPlay.setSelected(!suckPlay.isSelected());
                // The selected state has just been flipped, so true means suction was turned on.
                // The group is re-checked with the remembered mode, and that button's branch is
                // replayed, which resends its code. For example, after a medium choice it sends
                // "18-6-1-2".
                if (suckPlay.isSelected()) {
                    suckRadioGroup.check(suckModeID);
                    onViewClicked(getView().findViewById(suckModeID));
                } else {
                    // Turning suction off sends "18-6-1-0". This uses the same 18, 6, 1 prefix
                    // that busMessageEventBus checks in a 4-byte report, with 0 in the mode
                    // position.
                    suckRadioGroup.clearCheck();
                    byte[] bytes = {};
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    sendModeStr("18-6-1-0");
                }
                break;
            // The RadioGroup checks the tapped button itself. Each branch here marks the toggle
            // on, remembers the mode for later replay and sends "18-6-1-" followed by the mode
            // number 1 to 5.
            case R.id.suck_one_btn:
                ///低频吸
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_one_btn;
                byte[] bytes = {};
                BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-6-1-1");
                break;
            case R.id.suck_two_btn:
                ///中频吸
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_two_btn;
                byte[] bytes2 = {};
                BusMessageBean busMessageBean2 = new BusMessageBean(129, bytes2);
                EventBus.getDefault().post(busMessageBean2);
                sendModeStr("18-6-1-2");
                break;
            case R.id.suck_three_btn:
                //高频吸
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_three_btn;
                byte[] bytes3 = {};
                BusMessageBean busMessageBean3 = new BusMessageBean(129, bytes3);
                EventBus.getDefault().post(busMessageBean3);
                sendModeStr("18-6-1-3");
                break;
            case R.id.suck_four_btn:
                //缓进缓出吸
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_four_btn;
                byte[] bytes4 = {};
                BusMessageBean busMessageBean4 = new BusMessageBean(129, bytes4);
                EventBus.getDefault().post(busMessageBean4);
                sendModeStr("18-6-1-4");
                break;
            case R.id.suck_five_btn:
                //高低频吸
                suckPlay.setSelected(true);
                suckModeID = R.id.suck_five_btn;
                byte[] bytes5 = {};
                BusMessageBean busMessageBean5 = new BusMessageBean(129, bytes5);
                EventBus.getDefault().post(busMessageBean5);
                sendModeStr("18-6-1-5");
                break;
            // Four and five belong to suckZhenGroup2, so they clear suckZhenGroup; one, two and
            // three clear suckZhenGroup2. This keeps at most one vibration button checked across
            // the two groups.
            case R.id.zhen_check_five:
                //勾动作
                zhenModeID = R.id.zhen_check_five;
                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                byte[] bytes6 = {};
                BusMessageBean busMessageBean6 = new BusMessageBean(129, bytes6);
                EventBus.getDefault().post(busMessageBean6);
                // Vibration branches send only the current strength, for example "sendCode:70";
                // the chosen mode is not part of the text.
                String progress2 = strongSeek.getProgress() + "";
                sendModeStr(progress2);
                break;
            case R.id.zhen_check_four:
                //转5模式
                zhenModeID = R.id.zhen_check_four;
                zhenPlay.setSelected(true);
                suckZhenGroup.clearCheck();
                byte[] bytes7 = {};
                BusMessageBean busMessageBean7 = new BusMessageBean(129, bytes7);
                EventBus.getDefault().post(busMessageBean7);
                String progress3 = strongSeek.getProgress() + "";
                sendModeStr(progress3);
                break;
            case R.id.zhen_check_one:
                //转2模式
                zhenModeID = R.id.zhen_check_one;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes8 = {};
                BusMessageBean busMessageBean8 = new BusMessageBean(129, bytes8);
                EventBus.getDefault().post(busMessageBean8);
                String progress4 = strongSeek.getProgress() + "";
                sendModeStr(progress4);
                break;
            case R.id.zhen_check_two:
                //呼吸1模式
                zhenModeID = R.id.zhen_check_two;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes9 = {};
                BusMessageBean busMessageBean9 = new BusMessageBean(129, bytes9);
                EventBus.getDefault().post(busMessageBean9);
                String progress5 = strongSeek.getProgress() + "";
                sendModeStr(progress5);
                break;
            case R.id.zhen_check_three:
                //呼吸2模式
                zhenModeID = R.id.zhen_check_three;
                zhenPlay.setSelected(true);
                suckZhenGroup2.clearCheck();
                byte[] bytes10 = {};
                BusMessageBean busMessageBean10 = new BusMessageBean(129, bytes10);
                EventBus.getDefault().post(busMessageBean10);
                String progress6 = strongSeek.getProgress() + "";
                sendModeStr(progress6);
                break;
            // On re-enable, the remembered mode is checked in whichever group holds it. For
            // example, with zhenModeID set to four, suckZhenGroup2 checks four and suckZhenGroup
            // is cleared. Four's branch is then replayed and sends the strength.
            case R.id.zhen_play:
                zhenPlay.setSelected(!zhenPlay.isSelected());
                if (zhenPlay.isSelected()) {
                    if (zhenModeID == R.id.zhen_check_four || zhenModeID == R.id.zhen_check_five) {
                        suckZhenGroup2.check(zhenModeID);
                        suckZhenGroup.clearCheck();
                    } else {
                        suckZhenGroup.check(zhenModeID);
                        suckZhenGroup2.clearCheck();
                    }
                    onViewClicked(getView().findViewById(zhenModeID));
                } else {
                    suckZhenGroup.clearCheck();
                    suckZhenGroup2.clearCheck();
                    byte[] bytes11 = {};
                    BusMessageBean busMessageBean11 = new BusMessageBean(129, bytes11);
                    EventBus.getDefault().post(busMessageBean11);
                    // Turning vibration off sends "sendCode:" with nothing after the colon.
                    sendModeStr("");
                }

                break;
        }
    }

    /**
     * EventBus delivers on the main thread, so the views can be updated directly; all codes other
     * than 134 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 134) {
            byte[] bytes = busMessageBean.getBytes();
            // A 6-byte report must start with 18, 1, 3, 0. Byte 4 selects the vibration state:
            // 1→one, 3→two, 2→three, 5→four, 4→five, 0→off. Any other value leaves the buttons as
            // they are. Byte 5 is the strength.
            if (bytes.length == 6) {
                if ((bytes[0] & 0xff) != 18) return;
                if ((bytes[1] & 0xff) != 1) return;
                if ((bytes[2] & 0xff) != 3) return;
                if ((bytes[3] & 0xff) != 0) return;
                if ((bytes[4] & 0xff) == 1) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_one);
                    suckZhenGroup2.clearCheck();
                } else if ((bytes[4] & 0xff) == 3) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_two);
                    suckZhenGroup2.clearCheck();
                } else if ((bytes[4] & 0xff) == 2) {
                    zhenPlay.setSelected(true);
                    suckZhenGroup.check(R.id.zhen_check_three);
                    suckZhenGroup2.clearCheck();
                } else if ((bytes[4] & 0xff) == 5) {
                    //转5模式
                    zhenPlay.setSelected(true);
                    suckZhenGroup2.check(R.id.zhen_check_four);
                    suckZhenGroup.clearCheck();
                } else if ((bytes[4] & 0xff) == 4) {
                    //勾动作
                    zhenPlay.setSelected(true);
                    suckZhenGroup2.check(R.id.zhen_check_five);
                    suckZhenGroup.clearCheck();
                } else if ((bytes[4] & 0xff) == 0) {
                    //动作停止
                    zhenPlay.setSelected(false);
                    suckZhenGroup2.clearCheck();
                    suckZhenGroup.clearCheck();
                }
                // Masking with 0xff reads the byte as 0 to 255; for example, byte -56 becomes 200.
                // SeekBar limits the value to its own maximum.
                strongSeek.setProgress(bytes[5] & 0xff);
            } else if (bytes.length == 4) {
                //表示小吸盘的吸
                if ((bytes[0] & 0xff) != 18) return;
                // A 4-byte report must start with 18, 6, 1; byte 3 is the suction mode from 0 to
                // 5. Reports of any other length are ignored.
                if ((bytes[1] & 0xff) != 6) return;
                if ((bytes[2] & 0xff) != 1) return;
                // Byte 3 is compared without masking, which gives the same result for the values 0
                // to 5 tested here.
                if (bytes[3] == 1) {
                    //低频
                    suckPlay.setSelected(true);
                    suckRadioGroup.check(R.id.suck_one_btn);
                } else if (bytes[3] == 2) {
                    //中频
                    suckPlay.setSelected(true);
                    suckRadioGroup.check(R.id.suck_two_btn);
                } else if (bytes[3] == 3) {
                    //高频
                    suckPlay.setSelected(true);
                    suckRadioGroup.check(R.id.suck_three_btn);
                } else if (bytes[3] == 4) {
                    //缓进缓出
                    suckPlay.setSelected(true);
                    suckRadioGroup.check(R.id.suck_four_btn);
                } else if (bytes[3] == 5) {
                    //高低频
                    suckPlay.setSelected(true);
                    suckRadioGroup.check(R.id.suck_five_btn);
                } else if (bytes[3] == 0) {
                    //动作停止
                    suckPlay.setSelected(false);
                    suckRadioGroup.clearCheck();
                }
            }
        }
    }


    /**
     * Each new view registers with EventBus again in onCreateView, and EventBus rejects a second
     * registration of the same subscriber. Unregistering here lets the fragment build a fresh view
     * later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, so no handler may use them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
