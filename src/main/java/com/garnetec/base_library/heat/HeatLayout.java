/*
 * Vertical slider. While dragging, its first child's top edge follows the finger, kept between 3
 * dp and `maxValue`. On release or cancel the clamped position becomes a value from 38 at the
 * bottom to 55 at the top, which is passed to the listener.
 */
package com.garnetec.base_library.heat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class HeatLayout extends RelativeLayout {

    private final Context context;
    /**
     * Lowest allowed top for the child: height + 3 dp - width, recomputed on each layout.
     */
    private float maxValue;
    private OnValueChangeListener valueChangeListener;

    public HeatLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HeatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private View proView;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        proView = getChildAt(0);
        maxValue = getHeight() + dpToPx(3) - getWidth();
        // The touch listener is installed again on every layout pass, replacing the previous one.
        setOnTouchListener((v, event) -> {
            int top = (int) event.getY();
            // Clamps to [3 dp, `maxValue`], so the child never moves past either end.
            if (top <= dpToPx(3)) {
                top = dpToPx(3);
            } else if (top >= maxValue) {
                top = (int) maxValue;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                proView.setTop(top);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Example: with `maxValue` 600 and top 300, 38 + 17 * (1 - 0.5) = 46.5, truncated
                // to 46.
                int value = (int) (38 + 17 * (1 - top / maxValue));
                // The listener must be set before the first release.
                valueChangeListener.onValueChange(value);
            }
            return true;
        });
    }

    public void setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    private int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }
}
