/*
 * Shows a positioned popup whose title and message text come from the two constructor strings,
 * filled in once its layout is created, and whose width is the full screen width.
 */
package com.torverix.sva.activity.connect.pop;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.torverix.sva.R;

public class NotificationMsgPopup extends PositionPopupView {

    final private String titleStr;
    final private String connectStr;

    public NotificationMsgPopup(Context context, String titleStr, String connectStr) {
        super(context);
        this.titleStr = titleStr;
        this.connectStr = connectStr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout from getImplLayoutId is inflated by this point, so both text views can be
        // looked up and filled here.
        TextView msg_title_txt = findViewById(R.id.msg_title_txt);
        msg_title_txt.setText(titleStr);
        TextView msg_content_txt = findViewById(R.id.msg_content_txt);
        msg_content_txt.setText(connectStr);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_notify_msg;
    }
}
