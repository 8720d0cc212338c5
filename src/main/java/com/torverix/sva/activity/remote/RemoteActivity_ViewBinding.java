/*
 * Binds the remote-control screen to RemoteActivity. Fourteen views are stored in activity fields,
 * and eleven views forward their clicks to the single onClick(View), which receives the clicked
 * view to decide what to do. The room id text and the eight emoji texts are both fields and click
 * sources. The state text, hint layout, two ImageViews and the ProgressBar are fields only, and
 * the send and share controls are click sources only. unbind() nulls the fields, detaches all
 * eleven listeners and then hands off to the base class.
 */
package com.torverix.sva.activity.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;
import com.torverix.sva.view.HintRelativeLayout;

public class RemoteActivity_ViewBinding extends BaseBackActivity_ViewBinding{
    private RemoteActivity target;

    /**
     * There is one private reference per click source, so unbind() can remove each listener even
     * after the activity fields are nulled. Send and share have no activity field, so these are
     * their only references.
     */
    private View view7f0d04c7;
    private View view7f090010;
    private View view7f090011;
    private View view7f090012;
    private View view7f090013;
    private View view7f090014;
    private View view7f090015;
    private View view7f090016;
    private View view7f090017;
    private View view7f09007a;
    private View view7f090143;

    public RemoteActivity_ViewBinding(RemoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * super(target, source) runs first, so the base class binds its own views before any of these
     * lookups. Every lookup is required, so a layout without one of these ids makes construction
     * fail with an exception that names the field or method.
     */
    public RemoteActivity_ViewBinding(final RemoteActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names both the field and the method, so an error for an absent
        // view says which binding needed it.
        view = Utils.findRequiredView(source, R.id.room_id_txt, "field 'roomIdTxt' and method 'onClick'");
        // castView checks that the found view is a TextView before storing it, so a different type
        // under this id fails here rather than later in the activity.
        target.roomIdTxt = Utils.castView(view, R.id.room_id_txt, "field 'roomIdTxt'", TextView.class);
        view7f0d04c7 = view;
        // All eleven listeners call the same onClick(View) with the clicked view, so adding a
        // click source means onClick must handle that view too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);

        // The eight emoji bindings repeat one pattern: a required lookup, a cast to TextView into
        // emoji_N, a copy of the view in its private field, then a debounced listener.
        view = Utils.findRequiredView(source, R.id.emoji_1, "field 'emoji_1' and method 'onClick'");
        target.emoji_1 = Utils.castView(view, R.id.emoji_1, "field 'emoji_1'", TextView.class);
        view7f090010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_2, "field 'emoji_2' and method 'onClick'");
        target.emoji_2 = Utils.castView(view, R.id.emoji_2, "field 'emoji_2'", TextView.class);
        view7f090011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_3, "field 'emoji_3' and method 'onClick'");
        target.emoji_3 = Utils.castView(view, R.id.emoji_3, "field 'emoji_3'", TextView.class);
        view7f090012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_4, "field 'emoji_4' and method 'onClick'");
        target.emoji_4 = Utils.castView(view, R.id.emoji_4, "field 'emoji_4'", TextView.class);
        view7f090013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_5, "field 'emoji_5' and method 'onClick'");
        target.emoji_5 = Utils.castView(view, R.id.emoji_5, "field 'emoji_5'", TextView.class);
        view7f090014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_6, "field 'emoji_6' and method 'onClick'");
        target.emoji_6 = Utils.castView(view, R.id.emoji_6, "field 'emoji_6'", TextView.class);
        view7f090015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_7, "field 'emoji_7' and method 'onClick'");
        target.emoji_7 = Utils.castView(view, R.id.emoji_7, "field 'emoji_7'", TextView.class);
        view7f090016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.emoji_8, "field 'emoji_8' and method 'onClick'");
        target.emoji_8 = Utils.castView(view, R.id.emoji_8, "field 'emoji_8'", TextView.class);
        view7f090017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These four views are fields only; no listener is attached, so unbind() only has to null
        // them.
        target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", HintRelativeLayout.class);
        target.modeGif = Utils.findRequiredViewAsType(source, R.id.mode_gif, "field 'modeGif'", ImageView.class);
        target.suckGif = Utils.findRequiredViewAsType(source, R.id.suck_gif, "field 'suckGif'", ImageView.class);
        target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", ProgressBar.class);

        // This is a click-only view: it is found without a cast because only
        // View.setOnClickListener is needed, and it is kept only in view7f09007a.
        view = Utils.findRequiredView(source, R.id.send_msg_btn, "method 'onClick'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick'");
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind() throw
        // instead of clearing twice. The local still lets this call reach the activity's fields.
        RemoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomIdTxt = null;
        target.stateTxt = null;

        target.emoji_1 = null;
        target.emoji_2 = null;
        target.emoji_3 = null;
        target.emoji_4 = null;
        target.emoji_5 = null;
        target.emoji_6 = null;
        target.emoji_7 = null;
        target.emoji_8 = null;

        target.hintLayout = null;
        target.modeGif = null;
        target.suckGif = null;
        target.strongSeek = null;

        // Each listener captures the activity through target, so every one is removed to stop the
        // views keeping it reachable; this step must cover all eleven private references.
        view7f0d04c7.setOnClickListener(null);
        view7f0d04c7 = null;
        view7f090010.setOnClickListener(null);
        view7f090010 = null;
        view7f090011.setOnClickListener(null);
        view7f090011 = null;
        view7f090012.setOnClickListener(null);
        view7f090012 = null;
        view7f090013.setOnClickListener(null);
        view7f090013 = null;
        view7f090014.setOnClickListener(null);
        view7f090014 = null;
        view7f090015.setOnClickListener(null);
        view7f090015 = null;
        view7f090016.setOnClickListener(null);
        view7f090016 = null;
        view7f090017.setOnClickListener(null);
        view7f090017 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;

        // The base class releases its bindings last, mirroring the constructor, where it binds
        // first.
        super.unbind();
    }
}
