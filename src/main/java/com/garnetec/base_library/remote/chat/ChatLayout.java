/*
 * A RelativeLayout built from XML attributes whose constructor sets a fully transparent
 * background, so whatever is drawn behind it shows through.
 */
package com.garnetec.base_library.remote.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatLayout extends RelativeLayout {

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        /// 透明颜色
        setBackgroundColor(Color.parseColor("#00000000"));
    }
}
