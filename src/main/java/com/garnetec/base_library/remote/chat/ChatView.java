/*
 * A ChatLayout that paints a bubble behind its first child. Each onDraw rebuilds one path from the
 * child's current bounds: a rounded rectangle plus a small triangle pointing left from near the
 * top of its left edge. The layout's own onDraw runs before dispatchDraw draws the children, so
 * the bubble always lies beneath the text.
 */
package com.garnetec.base_library.remote.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of a received chat message: draws a speech bubble, with its point on the left, behind its
 * first child (the message text). The text's padding is the room inside the bubble; its start
 * margin leaves room for the point.
 */
public class ChatView extends ChatLayout {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final RectF bubbleRect = new RectF();
    private final float radius;
    private final float arrowSize;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the bubble would never be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp converted to pixels, for example 24 px at density 3.
        radius = 8 * density;
        arrowSize = 8 * density;
        bubblePaint.setColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Requires at least one child, because getChildAt(0) returns null in an empty layout.
        View content = getChildAt(0);
        bubbleRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        bubblePath.reset();
        bubblePath.addRoundRect(bubbleRect, radius, radius, Path.Direction.CW);
        // The point starts one corner radius below the top, so it sits on the straight part of the
        // left edge. With both sizes at 8 dp, it spans 8 to 16 dp down, with its tip 8 dp to the
        // left at 12 dp.
        float arrowTop = bubbleRect.top + radius;
        bubblePath.moveTo(bubbleRect.left, arrowTop);
        bubblePath.lineTo(bubbleRect.left - arrowSize, arrowTop + arrowSize / 2);
        bubblePath.lineTo(bubbleRect.left, arrowTop + arrowSize);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }
}
