/*
 * Builds a popup that shows a title and a body text, both passed in at construction and laid out
 * by pop_notify_msg. The XPopup base class inflates the layout named by getImplLayoutId and then
 * calls onCreate, where the two text views are filled. The popup spans the full screen width.
 */
package com.garnetec.base_library.pop;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.garnetec.base_library.R;

public class NotificationMsgPopup extends PositionPopupView {

    private final String connectStr;
    private final String titleStr;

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
        // The views exist only after super.onCreate has inflated the layout, so these lookups must
        // come after it.
        TextView TitlteView = findViewById(R.id.msg_title_txt);
        TextView ConnectView = findViewById(R.id.msg_content_txt);
        TitlteView.setText(titleStr);
        ConnectView.setText(connectStr);
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

}
