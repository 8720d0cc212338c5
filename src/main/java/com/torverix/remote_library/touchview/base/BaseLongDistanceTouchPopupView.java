/*
 * Base for the long-distance touch popups, holding the socket and BLE manager singletons, one
 * looping alpha animator for follow hints, and a static showing flag. onShow registers with
 * EventBus and announces TOUCH_OPEN to the room. onDismiss undoes both, announces TOUCH_CLOSE and
 * posts a scale stop 150 ms later.
 */
package com.torverix.remote_library.touchview.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;

import org.greenrobot.eventbus.EventBus;

public class BaseLongDistanceTouchPopupView extends BottomPopupView {
    /**
     * Set true on show and false on dismiss; being static, it is shared by every instance and
     * reflects the last popup to change it.
     */
    public static boolean isShowRemoteTouchDialog;
    protected final LongDistanceSocketManager socketManager = LongDistanceSocketManager.getInstance();
    protected final BleManager bleManager = BleManager.getInstance();

    public BaseLongDistanceTouchPopupView(Context context) {
        super(context);
    }

    /**
     * Created lazily on the first start call and bound to that call's view; later calls with
     * another view make that view visible but restart the same animator on the first one.
     */
    private ObjectAnimator hintAnimator;

    protected void startFollowHintAnimator(TextView view) {
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        if (hintAnimator == null) {
            // Fades 1 to 0 to 1 over 2000 ms, repeating forever in reverse until
            // stopFollowHintAnimator ends it.
            hintAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 1);
            hintAnimator.setDuration(2000);
            hintAnimator.setInterpolator(new LinearInterpolator());
            hintAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            hintAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        }
        hintAnimator.start();
    }

    protected void stopFollowHintAnimator(TextView view) {
        view.setVisibility(View.INVISIBLE);
        if (hintAnimator != null) hintAnimator.end();
    }

    @Override
    protected void onShow() {
        super.onShow();
        isShowRemoteTouchDialog = true;
        // The check keeps a repeated onShow from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rooms of type 1 always announce TOUCH_OPEN; other rooms announce it only from the room
        // controller.
        if (socketManager.getLongDistanceBean().getType() == 1) {
            LongDistanceSendBean openBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "TOUCH_OPEN");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(openBean));
        } else {
            if (socketManager.isRoomController()) {
                LongDistanceSendBean openBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "TOUCH_OPEN");
                socketManager.sendStringDataToRoom(GsonUtils.toJson(openBean));
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        isShowRemoteTouchDialog = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Posted on the main looper, so the stop runs 150 ms after the popup closes.
        new Handler(Looper.getMainLooper()).postDelayed(bleManager::sendStopScaleData, 150);

        if (socketManager.getLongDistanceBean().getType() == 1) {
            LongDistanceSendBean openBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "TOUCH_CLOSE");
            socketManager.sendStringDataToRoom(GsonUtils.toJson(openBean));
        } else {
            if (socketManager.isRoomController()) {
                LongDistanceSendBean openBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "TOUCH_CLOSE");
                socketManager.sendStringDataToRoom(GsonUtils.toJson(openBean));
            }
        }
    }
}
