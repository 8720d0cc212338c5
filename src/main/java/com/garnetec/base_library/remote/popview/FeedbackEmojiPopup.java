/*
 * Shows a centered popup with a text and an emoji, both parsed from one string, and closes itself
 * 1.5 seconds after it is created. addInnerContent inflates the layout and centers it in the popup
 * container before onCreate runs, so onCreate fills a binding that already exists.
 */
package com.garnetec.base_library.remote.popview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetec.base_library.databinding.RemoteItemEmojiBinding;

public class FeedbackEmojiPopup extends CenterPopupView {

    private final String emojiStr;
    private RemoteItemEmojiBinding remoteItemEmojiBinding;

    public FeedbackEmojiPopup(Context context, String emojiStr) {
        super(context);
        this.emojiStr = emojiStr;
    }

    @Override
    protected void addInnerContent() {
        remoteItemEmojiBinding = RemoteItemEmojiBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        // 1. 获取 LayoutParams
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) remoteItemEmojiBinding.getRoot().getLayoutParams();
// 2. 修改级参数（例如：设置为居中）
        layoutParams.gravity = Gravity.CENTER;
// 3. 使用修改后的 LayoutParams 添加视图到父容器
        centerPopupContainer.addView(remoteItemEmojiBinding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        String[] contents;
        // Every "isEmoji:" in the string is removed, and the rest is split on "-" into the text
        // and then the emoji. For example, "isEmoji:Nice-X" gives the text "Nice" and the emoji
        // "X".
        if (emojiStr.startsWith("isEmoji:")) {
            contents = emojiStr.replace("isEmoji:", "").split("-");
        } else {
            contents = emojiStr.split("-");
        }

        // Any other number of parts, such as a text that itself contains "-", leaves both views as
        // inflated.
        if (contents.length == 2) {
            remoteItemEmojiBinding.emojiText.setText(contents[1]);
            remoteItemEmojiBinding.contentText.setText(contents[0]);
        }
        // The popup closes by itself 1500 ms after onCreate, with no user action.
        postDelayed(() -> {
            FeedbackEmojiPopup.this.dismiss();
        }, 1500);
    }
}
