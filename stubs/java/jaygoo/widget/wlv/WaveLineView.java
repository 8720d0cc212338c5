// Small replacement for WaveLineView (jaygoo.widget.wlv), written for this project: a moving sine line
// while animated, a flat line otherwise.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one grey sine line, redrawn on the UI thread each animation frame and flattened when
 * stopped, whereas the library renders several volume-driven wave lines on its own surface.
 */
public class WaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private boolean paused;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void release() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float middle = getHeight() / 2f;
        float amplitude = running ? getHeight() / 4f : 0;
        path.reset();
        path.moveTo(0, middle);
        for (int x = 4; x <= width; x += 4) {
            path.lineTo(x, middle + amplitude * (float) Math.sin(4 * Math.PI * x / width + phase));
        }
        canvas.drawPath(path, paint);
        if (running && !paused) {
            phase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
