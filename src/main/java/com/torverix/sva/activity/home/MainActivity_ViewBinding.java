/*
 * Binds the home screen's four DrawTopTextView buttons (play, news, product, about) to
 * MainActivity fields. Every click from them goes to the single onViewClicked(View), which
 * receives the clicked view so it can tell the buttons apart. Each button is kept twice, once in
 * the activity field and once in a private view field. That second copy lets unbind() detach
 * listeners after the activity fields have been nulled.
 */
package com.torverix.sva.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class MainActivity_ViewBinding extends BaseBackActivity_ViewBinding {
    private MainActivity target;

    /**
     * These private references are used only by unbind() to remove click listeners; each stays set
     * from construction until unbind().
     */
    private View view7f090094;
    private View view7f090118;
    private View view7f090093;
    private View view7f090030;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The same local is reused for each button: first a required lookup, then a checked cast
        // to DrawTopTextView, which fails if the layout declares a different type under that id.
        view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onViewClicked'");
        target.playButton = Utils.castView(view, R.id.play_button, "field 'playButton'", DrawTopTextView.class);
        view7f090094 = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive in rapid succession
        // before calling doClick, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.news_button, "field 'newButton' and method 'onViewClicked'");
        target.newButton = Utils.castView(view, R.id.news_button, "field 'newButton'", DrawTopTextView.class);
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.product_button, "field 'productButton' and method 'onViewClicked'");
        target.productButton = Utils.castView(view, R.id.product_button, "field 'productButton'", DrawTopTextView.class);
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.about_button, "field 'aboutButton' and method 'onViewClicked'");
        target.aboutButton = Utils.castView(view, R.id.about_button, "field 'aboutButton'", DrawTopTextView.class);
        view7f090030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled before listeners are removed; the private copies keep the
        // views reachable for that second step.
        target.playButton = null;
        target.newButton = null;
        target.productButton = null;
        target.aboutButton = null;

        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f090030.setOnClickListener(null);
        view7f090030 = null;

        super.unbind();
    }
}
