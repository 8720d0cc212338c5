/*
 * Offers seven preset modes and an auto-close button, and keeps their checked state in step with
 * both local clicks and the remote side. A click builds a packet, posts it on EventBus under code
 * 129, and sends the same bytes as dash-separated decimal "sendCode:" text through
 * RemoteActivity.conversation. RemoteActivity's message handler decodes such texts and re-posts
 * them under code 134, which busMessageEventBus turns back into a checked button. The buttons sit
 * in three RadioGroups (one to three, four to six, and seven), so the other groups are cleared by
 * hand to keep a single mode selected. The fragment must be hosted by RemoteActivity, and its
 * EventBus subscription lasts from onCreateView to onDestroyView.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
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

public class RemoteAlexFragment extends Fragment {
    @BindView(R.id.mode_one_btn)
    CustomRadioButton modeOneBtn;
    @BindView(R.id.mode_two_btn)
    CustomRadioButton modeTwoBtn;
    @BindView(R.id.mode_three_btn)
    CustomRadioButton modeThreeBtn;
    @BindView(R.id.mode_four_btn)
    CustomRadioButton modeFourBtn;
    @BindView(R.id.mode_five_btn)
    CustomRadioButton modeFiveBtn;
    @BindView(R.id.mode_six_btn)
    CustomRadioButton modeSixBtn;
    @BindView(R.id.mode_seven_btn)
    CustomRadioButton modeSevenBtn;
    private Unbinder unbinder;

    /**
     * Mode last chosen here, from 1 to 7; it becomes byte 4 of the mode packet.
     */
    private int modeIndex = 1;
    /**
     * Strength placed in the last packet byte. Nothing in this class changes it, so every mode
     * packet sent from here ends in 5.
     */
    private int strong = 5;

    @BindView(R.id.mode_layout_1)
    RadioGroup modeLayout1;
    @BindView(R.id.mode_layout_2)
    RadioGroup modeLayout2;
    @BindView(R.id.mode_layout_3)
    RadioGroup modeLayout3;
    /**
     * Used to append state lines after a successful send. The cast in onCreateView throws if the
     * fragment is placed in any other activity.
     */
    private RemoteActivity remoteActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_alex, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered together with the view because busMessageEventBus touches the bound views;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        remoteActivity = (RemoteActivity) getActivity();
        return view;
    }

    /**
     * A RadioGroup keeps single choice only within itself, so all three groups are cleared before
     * one button is checked.
     */
    private void cleanCheckLayout() {
        modeLayout1.clearCheck();
        modeLayout2.clearCheck();
        modeLayout3.clearCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        // Only code 134 is handled; other codes, including the 129 packets this fragment posts
        // itself, are ignored.
        if (busMessageBean.getMessageCode() == 134) {
            byte[] datas = busMessageBean.getBytes();
            // A six-byte packet starting 0x12,0x01,0x03 selects a mode: byte 4 from 1 to 7 checks
            // the matching button. For example, 18-1-3-0-5-5 checks mode five in the second group,
            // and any other byte 4 leaves the selection as it was. Bytes 3 and 5 are not examined.
            if (datas.length == 6) {
                if (((datas[0] & 0xFF) == 0x12) && (datas[1] & 0xFF) == 0x01 && (datas[2] & 0xFF) == 0x03) {
                    if (((datas[4] & 0xFF)) == 1) {
                        modeLayout1.check(R.id.mode_one_btn);
                        modeLayout2.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 2) {
                        modeLayout1.check(R.id.mode_two_btn);
                        modeLayout2.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 3) {
                        modeLayout1.check(R.id.mode_three_btn);
                        modeLayout2.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 4) {
                        modeLayout2.check(R.id.mode_four_btn);
                        modeLayout1.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 5) {
                        modeLayout2.check(R.id.mode_five_btn);
                        modeLayout1.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 6) {
                        modeLayout2.check(R.id.mode_six_btn);
                        modeLayout1.clearCheck();
                        modeLayout3.clearCheck();
                    } else if (((datas[4] & 0xFF)) == 7) {
                        modeLayout3.check(R.id.mode_seven_btn);
                        modeLayout1.clearCheck();
                        modeLayout2.clearCheck();
                    }
                }
            } else if (datas.length == 4) {
                // The four-byte packet 0x12,127,1,1, which is the one auto_close sends, clears
                // every group.
                if (((datas[0] & 0xFF) == 0x12) && ((datas[1] & 0xFF) == 127) && (datas[2] & 0xFF) == 1 && (datas[3] & 0xFF) == 1) {
                    modeLayout2.clearCheck();
                    modeLayout1.clearCheck();
                    modeLayout3.clearCheck();
                }
            }

        }
    }

    @OnClick({R.id.mode_one_btn, R.id.mode_two_btn, R.id.mode_three_btn, R.id.mode_four_btn, R.id.mode_five_btn,
            R.id.mode_six_btn, R.id.mode_seven_btn, R.id.auto_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_one_btn:
                modeIndex = 1;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_one_btn);
                // The text sent below carries the same six numbers in decimal (0x12 is 18), so
                // RemoteActivity on the receiving side rebuilds identical bytes from it.
                byte[] datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                BusMessageBean busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_two_btn:
                modeIndex = 2;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_two_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_three_btn:
                modeIndex = 3;
                cleanCheckLayout();
                modeLayout1.check(R.id.mode_three_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_four_btn:
                modeIndex = 4;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_four_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_five_btn:
                modeIndex = 5;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_five_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_six_btn:
                modeIndex = 6;
                cleanCheckLayout();
                modeLayout2.check(R.id.mode_six_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            case R.id.mode_seven_btn:
                modeIndex = 7;
                cleanCheckLayout();
                modeLayout3.check(R.id.mode_seven_btn);
                datas = new byte[]{0x12, 0x01, 0x03, 0x00, (byte) modeIndex, (byte) strong};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-1-3-0-" + modeIndex + "-" + strong);
                break;
            // Auto close checks no button and sends the four-byte packet that busMessageEventBus
            // treats as clearing all groups.
            case R.id.auto_close:
                cleanCheckLayout();
                datas = new byte[]{0x12, 127, 1, 1};
                busMessageBean = new BusMessageBean(129, datas);
                EventBus.getDefault().post(busMessageBean);
                sendModeStr("18-127-1-1");
                break;
        }
    }

    /**
     * Does nothing without a conversation, though the caller has already posted the local packet.
     * A receipt is requested; on success a state line is logged, and errors other than code 124
     * show a toast.
     */
    private void sendModeStr(String str) {
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage msg = new LCIMTextMessage();
            LCIMMessageOption option = new LCIMMessageOption();
            option.setReceipt(true);
            msg.setText("sendCode:" + str);
            RemoteActivity.conversation.sendMessage(msg, option, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // A reply that comes after the fragment has left RemoteActivity is dropped.
                    if (!isAdded()) return;
                    if (e == null) {
                        remoteActivity.addStringState(getString(R.string.wfslygdz));
                    } else if (e.getCode() != 124) {
                        Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription ends with the view, matching its registration in onCreateView; a later
        // onCreateView registers again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
