/*
 * Looks up the TW05Activity screen's views by resource id, stores them in the activity's fields
 * and sends fifteen of them to the activity's single onClick handler. The constructor must run
 * after the activity's layout is set, because every lookup is a required one and Butter Knife
 * throws when an id is absent or the view has the wrong type. Each clickable view is also kept in
 * this object so unbind can detach its listener. unbind clears the activity fields and listeners,
 * then hands off to the base binding; it may run only once.
 */
package com.torverix.sva.activity.auto.tw05;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

/**
 * Extends the base auto-screen binding, so views declared on the shared base activity are bound by
 * the superclass and only this screen's own views are handled here.
 */
public class TW05Activity_ViewBinding extends AutoBaseActivity_ViewBinding {
    /**
     * The bound activity, kept until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private TW05Activity target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor; the activity's own
     * fields are cleared separately.
     */
    private View mode1View;
    private View mode2View;
    private View mode3View;
    private View mode4View;
    private View mode5View;
    private View mode6View;
    private View mode7View;
    private View mode8View;
    private View mode9View;
    private View mode10View;
    private View suck1View;
    private View suck2View;
    private View suck3View;
    private View playBtnView;
    private View shunPlayView;

    /**
     * Binds against the window's decor view, so any id in the activity's whole window can be
     * found.
     */
    public TW05Activity_ViewBinding(TW05Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view; every id looked up below must exist under source.
     */
    public TW05Activity_ViewBinding(final TW05Activity target, View source) {
        // The base binding runs first, so its fields are set before this screen's fields.
        super(target, source);
        this.target = target;

        // The strength SeekBar gets no listener here; only the lookup and cast happen.
        target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
        // Reused for each clickable view below: look it up, cast it into the activity field,
        // remember it, attach the listener.
        View view;
        // The description string appears only in the exception text if the view is missing, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onClick'");
        // Cast separately from the lookup so the raw View can still be stored and given a
        // listener; a view of another type makes this throw.
        target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
        mode1View = view;
        // Butter Knife's debouncing listener drops a further click on any debounced view until a
        // reset posted to the main thread has run, which guards against double taps firing onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // All ten mode views use the same pattern and the same handler, so onClick gets the
        // clicked view and must tell them apart itself.
        view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onClick'");
        target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
        mode2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onClick'");
        target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
        mode3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onClick'");
        target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
        mode4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onClick'");
        target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
        mode5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onClick'");
        target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
        mode6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onClick'");
        target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
        mode7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_8, "field 'mode_8' and method 'onClick'");
        target.mode_8 = Utils.castView(view, R.id.mode_8, "field 'mode_8'", DrawTopTextView.class);
        mode8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_9, "field 'mode_9' and method 'onClick'");
        target.mode_9 = Utils.castView(view, R.id.mode_9, "field 'mode_9'", DrawTopTextView.class);
        mode9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_10, "field 'mode_10' and method 'onClick'");
        target.mode_10 = Utils.castView(view, R.id.mode_10, "field 'mode_10'", DrawTopTextView.class);
        mode10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The three suck buttons are ImageViews rather than DrawTopTextViews but are wired the
        // same way to onClick.
        view = Utils.findRequiredView(source, R.id.suck_1, "field 'suck_1' and method 'onClick'");
        target.suck_1 = Utils.castView(view, R.id.suck_1, "field 'suck_1'", ImageView.class);
        suck1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.suck_2, "field 'suck_2' and method 'onClick'");
        target.suck_2 = Utils.castView(view, R.id.suck_2, "field 'suck_2'", ImageView.class);
        suck2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.suck_3, "field 'suck_3' and method 'onClick'");
        target.suck_3 = Utils.castView(view, R.id.suck_3, "field 'suck_3'", ImageView.class);
        suck3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The play button's resource id differs from its field name, as the description string
        // shows.
        view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onClick'");
        target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
        playBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last clickable view; after this, fifteen views route to onClick.
        view = Utils.findRequiredView(source, R.id.shun_play, "field 'shunPlay' and method 'onClick'");
        target.shunPlay = Utils.castView(view, R.id.shun_play, "field 'shunPlay'", ImageView.class);
        shunPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two GIF image views are looked up and cast only, with no listener, so unbind has no
        // stored view to detach for them.
        target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
        target.suckGif = Utils.findRequiredViewAsType(source, R.id.suck_gif, "field 'suckGif'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the rest of the teardown runs.
        TW05Activity target = this.target;
        // A second unbind finds null and throws instead of clearing fields again or calling
        // setOnClickListener on nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeat call hits the check above even if a later step throws.
        this.target = null;

        // Nulls all eighteen view fields this binding set on the activity; code in the activity
        // that touches them after unbind will see null.
        target.strongSeek = null;
        target.mode_1 = null;
        target.mode_2 = null;
        target.mode_3 = null;
        target.mode_4 = null;
        target.mode_5 = null;
        target.mode_6 = null;
        target.mode_7 = null;
        target.mode_8 = null;
        target.mode_9 = null;
        target.mode_10 = null;
        target.suck_1 = null;
        target.suck_2 = null;
        target.suck_3 = null;
        target.playBtn = null;
        target.shunPlay = null;
        target.modeGif = null;
        target.suckGif = null;

        // Removing each listener stops a late click from calling onClick on an unbound activity,
        // and nulling the stored view drops this object's reference to it.
        mode1View.setOnClickListener(null);
        mode1View = null;
        mode2View.setOnClickListener(null);
        mode2View = null;
        mode3View.setOnClickListener(null);
        mode3View = null;
        mode4View.setOnClickListener(null);
        mode4View = null;
        mode5View.setOnClickListener(null);
        mode5View = null;
        mode6View.setOnClickListener(null);
        mode6View = null;
        mode7View.setOnClickListener(null);
        mode7View = null;
        mode8View.setOnClickListener(null);
        mode8View = null;
        mode9View.setOnClickListener(null);
        mode9View = null;
        mode10View.setOnClickListener(null);
        mode10View = null;
        suck1View.setOnClickListener(null);
        suck1View = null;
        suck2View.setOnClickListener(null);
        suck2View = null;
        suck3View.setOnClickListener(null);
        suck3View = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        shunPlayView.setOnClickListener(null);
        shunPlayView = null;

        // The base binding is unbound last, after this screen's own fields and listeners are
        // cleared.
        super.unbind();
    }
}
