/*
 * ListView that watches vertical drags to show or hide the shared music popup. A downward move
 * past the system touch slop shows it, if showing is allowed and music is playing; an upward move
 * past the slop hides it. The touch listener returns false, so the list still scrolls and handles
 * clicks as usual. The start point is reset on each press.
 */
package com.torverix.local_music.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.garnetec.base_library.music.manager.MusicManager;
import com.torverix.local_music.music.popview.MusicPlayPopupView;

//上下滑动的监听listView
public class DirectionListView extends ListView {

    private float mFirstY;
    private float mCurrentY;
    private int mTouchShop;

    /**
     * Gates only the show path. Upward swipes hide the popup whatever this flag holds.
     */
    private boolean isCanShowPlayState = true;

    private final MusicManager musicManager = MusicManager.getInstance();

    public void setCanShowPlayState(boolean canShowPlayState) {
        isCanShowPlayState = canShowPlayState;
    }

    public DirectionListView(Context context) {
        super(context);
        init(context);
    }

    public DirectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DirectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Device touch slop in pixels: how far a finger must travel before a move counts as a
        // swipe.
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
                        // Compared with the press point, not the previous move. Every move past
                        // the slop in one drag calls show again, and showPlayStatePopup ignores
                        // repeats while the popup is showing. For example, slop 16, press at y=100
                        // and move to y=120: 20 > 16 counts as a downward swipe.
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
                // Returning false leaves the event to the ListView.
                return false;
            }
        });
    }

}
