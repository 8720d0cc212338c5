/*
 * Provides a vertical slider for live control. While the finger is down, levels from 0 to 10 are
 * posted on the default EventBus with message code 129, at most one every 150 ms during moves. The
 * levels of one gesture are collected in sendStr, separated by semicolons and ending in 0. On
 * release the whole sequence is sent as one text through RemoteActivity's shared conversation. The
 * byte arrays come from UUIDUtils.bleBaseData, and isShowing, kept by onStart and onStop, decides
 * whether the send result is shown.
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
import butterknife.Unbinder;

import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessageOption;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

import org.greenrobot.eventbus.EventBus;

public class RemoteFreeFragment extends Fragment {

    @BindView(R.id.heat_touch_view)
    View heatTouchView;
    @BindView(R.id.heat_progress)
    RelativeLayout heatProgress;
    private Unbinder unbinder;
    /**
     * Time of the last posted level; moves within 150 ms of it are dropped.
     */
    private long preInterval;
    private RemoteActivity remoteActivity;
    /**
     * True between onStart and onStop. The send callback checks it so that no toast or state
     * update happens while the fragment is not started.
     */
    private boolean isShowing;
    /**
     * Levels of the current gesture, reset on ACTION_DOWN and sent on release. It is a field so
     * that it persists across separate touch events.
     */
    private StringBuffer sendStr = new StringBuffer();

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_free, container, false);
        unbinder = ButterKnife.bind(this, view);
        remoteActivity = (RemoteActivity) getActivity();

        // y is clamped to the height of heatProgress, the view whose listener receives it, and the
        // indicator's top is set to it. Returning true keeps the gesture's later events coming
        // here.
        heatProgress.setOnTouchListener((v, event) -> {
            int y = (int) event.getY();
            if (y < 0) {
                y = 0;
            } else if (y > heatProgress.getHeight()) {
                y = heatProgress.getHeight();
            }
            heatTouchView.setTop(y);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // On release, either level 0 or the stop data is posted, depending on
                // UUIDUtils.Manufacturer; a trailing 0 is recorded in either case.
                if (UUIDUtils.Manufacturer == 0x26) {
                    byte[] bytes1 = UUIDUtils.bleBaseData.getRemoteTouchData(0);
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes1);
                    EventBus.getDefault().post(busMessageBean);
                } else {
                    byte[] bytes1 = UUIDUtils.bleBaseData.getStopData();
                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes1);
                    EventBus.getDefault().post(busMessageBean);
                }
                sendStr.append(";" + 0);
                sendModeStr(sendStr.toString());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                long currentTimeMillis = System.currentTimeMillis();
                // The time is updated only when a level is posted, so each 150 ms gap is measured
                // from the last post rather than from the last move event.
                if (currentTimeMillis - preInterval >= 150) {
                    float percentage = y / (heatProgress.getHeight() * 1.f);

                    // Truncation maps the top of the track to 10 and the bottom to 0. Example:
                    // height 200 px and y 50 give percentage 0.25 and (int) 7.5 = 7; only y 0
                    // reaches 10.
                    int anInt = (int) ((1 - percentage) * 10);

                    byte[] bytes = UUIDUtils.bleBaseData.getRemoteTouchData(anInt);

                    BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                    EventBus.getDefault().post(busMessageBean);
                    sendStr.append(";" + anInt);
                    preInterval = currentTimeMillis;
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                preInterval = System.currentTimeMillis();
                float percentage = y / (heatProgress.getHeight() * 1.f);

                int anInt = (int) ((1 - percentage) * 10);

                byte[] bytes = UUIDUtils.bleBaseData.getRemoteTouchData(anInt);

                BusMessageBean busMessageBean = new BusMessageBean(129, bytes);
                EventBus.getDefault().post(busMessageBean);
                // A new gesture discards the previous sequence and starts it with this first
                // level. So a press at 7, one posted move at 4 and a release send freeCode:7;4;0.
                sendStr.setLength(0);
                sendStr.append(anInt);
            }
            return true;
        });
        return view;
    }

    private void sendModeStr(String sendStr){
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage lcimTextMessage = new LCIMTextMessage();
            // Uses the prefix freeCode:, where the other remote fragments here use sendCode:.
            lcimTextMessage.setText("freeCode:" + sendStr);
            LCIMMessageOption lcimMessageOption = new LCIMMessageOption();
            lcimMessageOption.setReceipt(true);
            RemoteActivity.conversation.sendMessage(lcimTextMessage, lcimMessageOption, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // Errors with code 124 are passed over silently. Other results are shown only
                    // while isShowing is true, so a callback that arrives after onStop shows
                    // nothing.
                    if (e != null) {
                        if(e.getCode() != 124){
                            if (isShowing) {
                                Toast.makeText(getContext(), getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (isShowing) {
                            remoteActivity.addStringState(getString(R.string.wfslygdz));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This fragment never registers with EventBus, so only the view binding is released here.
        unbinder.unbind();
    }
}
