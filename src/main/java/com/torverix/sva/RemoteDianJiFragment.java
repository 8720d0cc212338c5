/*
 * Provides a vertical drag control that sets a level from 0 to 5 and keeps it in sync in both
 * directions. Releasing a drag posts a six-byte array with message code 129 on the default
 * EventBus and sends the same bytes as decimal text through RemoteActivity's shared conversation.
 * Incoming bus messages with code 134 and a matching header move the progress view to the reported
 * level. The fragment registers with EventBus in onCreateView and unregisters in onDestroyView, so
 * events stop reaching it once its views are unbound.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteDianJiFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.dianji_touch_view)
    RelativeLayout dianjiTouchView;
    @BindView(R.id.dianji_progress_view)
    RelativeLayout dianjiProgressView;
    /**
     * Height in pixels of the draggable progress view, taken from the dp_70 dimension. The track
     * left for its top edge is the touch view's height minus this.
     */
    float roundHeight;
    private RemoteActivity remoteActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_dianji, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        remoteActivity = (RemoteActivity) getActivity();
        roundHeight = getResources().getDimension(R.dimen.dp_70);
        // Each touch event centres the progress view on the finger, clamped so it stays inside the
        // touch view. Returning true consumes the gesture, so later MOVE and UP events keep
        // arriving here.
        dianjiTouchView.setOnTouchListener((v, event) -> {
            float top = event.getY() - 0.5f * roundHeight;
            if (top < 0) {
                top = 0;
            } else if (top > dianjiTouchView.getHeight() - roundHeight) {
                top = dianjiTouchView.getHeight() - roundHeight;
            }
            dianjiProgressView.setTop((int) top);
            // Only the release sends anything; moves just reposition the view.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                float offsetH = dianjiTouchView.getHeight() - roundHeight;
                float percentage = top / offsetH;

                // The top position is inverted, so the top of the track is level 5 and the bottom
                // is 0. Example: a touch view of 400 px, roundHeight 140 px and a finger at y 200
                // give top 130, offsetH 260, percentage 0.5 and Math.round(2.5) = 3.
                int anInt = Math.round((1 - percentage) * 5);

                byte[] bytes = { (byte)0x55, (byte)0x06, (byte)0x01, (byte)0x00, (byte)anInt, (byte)anInt};
                BusMessageBean busMessageBean = new BusMessageBean(129, bytes);

                EventBus.getDefault().post(busMessageBean);
                // The text is the decimal form of the bytes just posted, 0x55 being 85, so for
                // level 3 it reads 85-6-1-0-3-3.
                sendModeStr("85-6-1-0-" + anInt + "-" + anInt);
            }
            return true;
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 134) {
            byte[] bytes = busMessageBean.getBytes();
            // Only six-byte arrays whose first four bytes equal the header sent above are
            // accepted. The & 0xFF keeps 0x55 and larger values from comparing as negative bytes.
            if (bytes.length == 6 && (bytes[0] & 0xFF) == 0x55
                    && (bytes[1] & 0xFF) == 0x06 && (bytes[2] & 0xFF) == 0x01 && (bytes[3] & 0xFF) == 0x00) {
                int anInt = bytes[4] & 0xFF;
                // Inverse of the touch mapping: level 3 on the same 260 px track gives percentage
                // 0.4 and top 104.
                float percentage = 1 - (anInt / 5.f);
                int top = (int) (percentage * (dianjiTouchView.getHeight() - roundHeight));
                dianjiProgressView.setTop(top);
            }
        }
    }

    /**
     * Does nothing when no conversation exists. Otherwise it sends the text with a delivery
     * receipt requested.
     */
    private void sendModeStr(String sendStr){
        if (RemoteActivity.conversation != null) {
            LCIMTextMessage lcimTextMessage = new LCIMTextMessage();
            LCIMMessageOption lcimMessageOption = new LCIMMessageOption();
            lcimMessageOption.setReceipt(true);
            lcimTextMessage.setText("sendCode:" + sendStr);
            RemoteActivity.conversation.sendMessage(lcimTextMessage, lcimMessageOption, new LCIMConversationCallback() {
                @Override
                public void done(LCIMException e) {
                    // The callback can arrive after the fragment is detached, when getString would
                    // throw, so it returns early in that case. Error code 124 is passed over
                    // without a toast.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. Without it, a recreated view would register the
        // same instance again, which EventBus refuses.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
