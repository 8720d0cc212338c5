/*
 * Lays out a title and a message in a positioned XPopup view stretched to the full screen width.
 * The two strings are fixed at construction and written into the layout's text views once the
 * popup is created. PermissionHintPopup shows it sliding in from the top.
 */
package com.garnetec.base_app_library.tools.pop;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.garnetec.base_app_library.R;

public class NotificationMsgPopup extends PositionPopupView {
    private final String titleStr;
    private final String connectStr;

    public NotificationMsgPopup(Context context, String titleStr, String connectStr) {
        super(context);
        this.titleStr = titleStr;
        this.connectStr = connectStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_notify_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These text views exist only after super.onCreate has inflated the layout returned by
        // getImplLayoutId.
        TextView titleTxt = findViewById(R.id.msg_title_txt);
        titleTxt.setText(titleStr);
        TextView msgTxt = findViewById(R.id.msg_content_txt);
        msgTxt.setText(connectStr);
    }

    @Override
    protected int getPopupWidth() {
        // Using the full screen width makes the banner span edge to edge whatever width the layout
        // declares.
        return ScreenUtils.getScreenWidth();
    }
}
