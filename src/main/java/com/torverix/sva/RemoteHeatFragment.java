/*
 * Provides a vertical slider that sets a heat value from 38 to 55 and mirrors values that are
 * reported back. Releasing a drag posts the bytes from UUIDUtils.bleBaseData.getHeatData with
 * message code 129 on the default EventBus and sends a matching text through RemoteActivity's
 * shared conversation. The stop_heat view posts the stop bytes and text instead. Bus messages with
 * code 134 and a matching header move the indicator to the reported value, which relies on the
 * register in onCreateView and the unregister in onDestroyView staying paired.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class RemoteHeatFragment extends Fragment {

    @BindView(R.id.heat_touch_view)
    View heatTouchView;
    @BindView(R.id.heat_progress)
    RelativeLayout heatProgress;
    private Unbinder unbinder;
    private RemoteActivity remoteActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_heat, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        remoteActivity = (RemoteActivity) getActivity();

        // The indicator follows the finger, clamped to the height of heatProgress, but only the
        // release sends a value.
        heatProgress.setOnTouchListener((v, event) -> {
            int y = (int) event.getY();
            if (y < 0) {
                y = 0;
            } else if (y > heatProgress.getHeight()) {
                y = heatProgress.getHeight();
            }
            heatTouchView.setTop(y);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                float percentage = y / (heatProgress.getHeight() * 1.f);

                // The top of the track is 55 and the bottom is 38, with truncation. Example:
                // height 340 px and y 170 give percentage 0.5, (int) 8.5 = 8, and a value of 46.
                int anInt = (int) ((1 - percentage) * 17) + 38;

                byte[] bytes = UUIDUtils.bleBaseData.getHeatData(anInt);

                BusMessageBean busMessageBean = new BusMessageBean(129, bytes);

                EventBus.getDefault().post(busMessageBean);
                // The value appears as the fourth field, for example 85-5-1-46-0-0. This text is
                // built here and is not read back from the posted bytes.
                sendModeStr("85-5-1-" + anInt + "-0-0");
            }
            return true;
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 134) {
            byte[] bytes = busMessageBean.getBytes();
            // Only the length and the first three bytes are checked; byte 3 carries the value.
            if (bytes.length == 6 && (bytes[0] & 0xFF) == 0x55
                    && (bytes[1] & 0xFF) == 0x05 && (bytes[2] & 0xFF) == 0x01) {
                // Inverse of the touch mapping: a reported 46 gives 8, percentage about 0.53 and,
                // for 340 px, top 180. Values below 38 or above 55 give a top outside 0 to the
                // height.
                int anInt = (bytes[3] & 0xFF) - 38;
                float percentage = 1 - (anInt / 17.f);
                int top = (int) (percentage * heatProgress.getHeight());
                heatTouchView.setTop(top);
            }
        }
    }

    private void sendModeStr(String sendStr){
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage lcimTextMessage = new LCIMTextMessage();
            LCIMMessageOption lcimMessageOption = new LCIMMessageOption();
            lcimMessageOption.setReceipt(true);
            lcimTextMessage.setText("sendCode:" + sendStr);
            RemoteActivity.conversation.sendMessage(lcimTextMessage, lcimMessageOption, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // Returns early once the fragment is detached, since getString would then
                    // throw. Error code 124 shows no toast.
                    if (!isAdded()) return;
                    if (e != null) {
                        if(e.getCode() != 124){
                            Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        remoteActivity.addStringState(getString(R.string.wfslygdz));
                    }
                }
            });
        }
    }

    /**
     * Wired to the stop_heat view when ButterKnife binds. It posts the stop bytes and reports the
     * stop as 85-5-0-0-0-0.
     */
    @OnClick(R.id.stop_heat)
    public void onViewClicked() {
        BusMessageBean busMessageBean = new BusMessageBean(129, UUIDUtils.bleBaseData.getStopHeatData());
        EventBus.getDefault().post(busMessageBean);
        sendModeStr("85-5-0-0-0-0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
