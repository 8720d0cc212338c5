// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * List popup built in code: an optional title (R.id.tv_title), one row per item (the row at
 * checkedPosition is checked) and, for the bottom form, a cancel row (R.id.tv_cancel). Tapping an
 * item dismisses, then calls onSelect(position, text). Centred, at the bottom, or next to the
 * builder's atView (the attach form).
 */
public class ListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final int checkedPosition;
    private final boolean bottom;
    private final int itemGravity;
    private final OnSelectListener selectListener;

    public ListPopupView(@NonNull Context context, String title, String[] data, int checkedPosition, boolean bottom,
                         int itemGravity, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.checkedPosition = checkedPosition;
        this.bottom = bottom;
        this.itemGravity = itemGravity;
        this.selectListener = selectListener;
    }

    @Override
    protected void addInnerContent() {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(new TextView(c), title, Gravity.CENTER);
            titleView.setId(R.id.tv_title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            CheckedTextView item = row(new CheckedTextView(c), data[i], itemGravity);
            item.setChecked(i == checkedPosition);
            if (i == checkedPosition) item.setTextColor(XPopup.getPrimaryColor());
            final int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, data[position]);
            });
            box.addView(item);
        }
        if (bottom) {
            TextView cancel = row(new TextView(c), c.getString(android.R.string.cancel), Gravity.CENTER);
            cancel.setId(R.id.tv_cancel);
            cancel.setOnClickListener(v -> dismiss());
            box.addView(cancel);
        }
        ScrollView scroll = new ScrollView(c);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(c, bottom ? 0 : 10));
        scroll.setBackground(bg);
        scroll.addView(box);
        int width = bottom ? LayoutParams.MATCH_PARENT
                : popupInfo.atView != null ? LayoutParams.WRAP_CONTENT : (int) (XPopupUtils.getScreenWidth(c) * 0.8f);
        if (bottom) {
            centerPopupContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        centerPopupContainer.addView(scroll, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    private <T extends TextView> T row(T tv, String text, int gravity) {
        int pad = XPopupUtils.dp2px(getContext(), 14);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
