/*
 * SwipeRecyclerView that adds vertical-swipe handling for the shared music popup. Dragging down
 * beyond the touch slop shows the popup when allowed and while music plays; dragging up beyond it
 * hides the popup. The listener never consumes events, so swipe menus and scrolling still get
 * every touch. Each press records a new starting y.
 */
package com.torverix.local_music.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garnetec.base_library.music.manager.MusicManager;
import com.torverix.local_music.music.popview.MusicPlayPopupView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

//上下滑动监听的recyclerView
public class DirectionRecyclerView extends SwipeRecyclerView {

    private float mFirstY;
    private float mCurrentY;
    private int mTouchShop;

    /**
     * Only controls showing; upward swipes still dismiss the popup when this is false.
     */
    private boolean isCanShowPlayState = true;

    private final MusicManager musicManager = MusicManager.getInstance();

    public void setCanShowPlayState(boolean canShowPlayState) {
        isCanShowPlayState = canShowPlayState;
    }

    public DirectionRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public DirectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DirectionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Scaled touch slop in pixels for this device, used as the minimum drag distance in both
        // directions.
        mTouchShop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Measured from the press point, so a long drag keeps triggering on each
                        // move event. For example, slop 16, press at y=300 and move to y=270: 300
                        // - 270 = 30 > 16 counts as an upward swipe and dismisses the popup.
                        mCurrentY = event.getY();
                        // 手指向下滑动
                        if (mCurrentY - mFirstY > mTouchShop) {
                            if (isCanShowPlayState && musicManager.isPlaying()) {
                                MusicPlayPopupView.showPlayStatePopup(context);
                            }
                        }
                        // 手指向上滑动
                        else if (mFirstY - mCurrentY > mTouchShop) {
                            MusicPlayPopupView.dismissPlayStatePopup();
                        }
                        break;
                }
                // Returning false passes the event on to the RecyclerView's own handling.
                return false;
            }
        });
    }

}
