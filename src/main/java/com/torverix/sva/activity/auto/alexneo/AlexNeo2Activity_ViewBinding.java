/*
 * Connects the mode screen's fields and click handling to its layout, and undoes this on unbind.
 * Construction runs the base binding first. Then, for each of the eight buttons, it finds the view
 * by id, casts it into the activity's field, keeps a private reference, and attaches a listener
 * that forwards to onViewClicked. unbind reverses this: it clears the activity's fields, detaches
 * each listener through the kept references, and finishes with the base unbind.
 */
package com.torverix.sva.activity.auto.alexneo;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class AlexNeo2Activity_ViewBinding extends AutoBaseActivity_ViewBinding {
    private AlexNeo2Activity target;

    /**
     * Kept only so unbind can detach the listeners; by that point the activity's own fields are
     * already nulled and cannot be used for this.
     */
    private View mode1ClickView;
    private View mode2ClickView;
    private View mode3ClickView;
    private View mode4ClickView;
    private View mode5ClickView;
    private View mode6ClickView;
    private View mode7ClickView;
    private View playClickView;

    /**
     * With no root given, views are searched in the activity window's decor view, so the content
     * view must already be set.
     */
    public AlexNeo2Activity_ViewBinding(AlexNeo2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlexNeo2Activity_ViewBinding(AlexNeo2Activity target, View source) {
        super(target, source);

        this.target = target;

        // The animation view gets no listener, so it needs no kept reference.
        target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
        View view;
        // Throws if the id is absent from the layout; the message names both the field and the
        // handler, so a layout mismatch is easy to trace.
        view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
        // castView fails when the view is not a DrawTopTextView, rather than leaving a wrong type
        // in the field.
        target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
        mode1ClickView = view;
        // The debouncing listener drops clicks that arrive before it is re-enabled after a handled
        // one, so a quick double tap cannot start and stop a mode in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
        target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
        mode2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
        target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
        mode3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
        target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
        mode4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
        target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
        mode5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onViewClicked'");
        target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
        mode6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onViewClicked'");
        target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
        mode7ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The play button is bound to an ImageView field but shares the same handler as the mode
        // buttons.
        view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
        target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AlexNeo2Activity target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modeGif = null;
        target.mode_1 = null;
        target.mode_2 = null;
        target.mode_3 = null;
        target.mode_4 = null;
        target.mode_5 = null;
        target.mode_6 = null;
        target.mode_7 = null;
        target.zhenPlay = null;

        // Removing the listeners stops late clicks from reaching an activity whose fields are now
        // null.
        mode1ClickView.setOnClickListener(null);
        mode1ClickView = null;
        mode2ClickView.setOnClickListener(null);
        mode2ClickView = null;
        mode3ClickView.setOnClickListener(null);
        mode3ClickView = null;
        mode4ClickView.setOnClickListener(null);
        mode4ClickView = null;
        mode5ClickView.setOnClickListener(null);
        mode5ClickView = null;
        mode6ClickView.setOnClickListener(null);
        mode6ClickView = null;
        mode7ClickView.setOnClickListener(null);
        mode7ClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;

        // The base unbind runs last, after this class's fields are released.
        super.unbind();
    }
}
