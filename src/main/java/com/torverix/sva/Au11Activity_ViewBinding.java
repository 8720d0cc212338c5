/*
 * Binds the views of an Au11Activity to its fields and routes clicks on eighteen views to the
 * activity's single onClick method, then undoes all of it in unbind. The constructor looks up each
 * id under one root view and stores twelve of those views in the activity's fields. It also keeps
 * its own reference to every clickable view so the listeners can be removed later. All eighteen
 * listeners call the same target.onClick, so the activity has to tell the views apart by id.
 * unbind may run only once; after it, the activity's bound fields are null and no view has a
 * listener from this binder.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class Au11Activity_ViewBinding implements Unbinder {
    public Au11Activity_ViewBinding(Au11Activity target) {
        // Uses the activity window's decor view as the lookup root, so every id is searched in the
        // whole window. The content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws an IllegalStateException quoting its description string when
     * the id is absent under source. The cast variants also throw when the view has a different
     * type. A layout missing any of these ids therefore fails here, not later through a null
     * field.
     */
    public Au11Activity_ViewBinding(final Au11Activity target, View source) {
        // Stored first so unbind can treat a null target as the sign that the bindings were
        // already cleared.
        this.target = target;

        target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
        target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.modeGif = Utils.findRequiredViewAsType(source, R.id.mode_gif, "field 'modeGif'", GifImageView.class);
        // Reused for every view that needs a listener; after each lookup its value is also copied
        // into one of this binder's private fields for unbind.
        View view;
        // soundPlay is both a field and clickable, so it is found once as a plain View and then
        // cast for the activity field. The uncast reference is kept to remove the listener later.
        view = Utils.findRequiredView(source, R.id.sound_play, "field 'soundPlay' and method 'onClick'");
        target.soundPlay = Utils.castView(view, R.id.sound_play, "field 'soundPlay'", ImageView.class);
        soundPlayBtn = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. After a click it ignores further clicks on any debounced view until the main
        // thread handles its next message, so two near-simultaneous taps give one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio groups and the seek bar get fields but no listeners here, so any reaction to
        // them has to be set up by the activity itself.
        target.soundRadioGroup = Utils.findRequiredViewAsType(source, R.id.sound_radioGroup, "field 'soundRadioGroup'", RadioGroup.class);
        target.modeLayout1 = Utils.findRequiredViewAsType(source, R.id.mode_layout_1, "field 'modeLayout1'", RadioGroup.class);
        target.modeLayout2 = Utils.findRequiredViewAsType(source, R.id.mode_layout_2, "field 'modeLayout2'", RadioGroup.class);
        target.modeLayout3 = Utils.findRequiredViewAsType(source, R.id.mode_layout_3, "field 'modeLayout3'", RadioGroup.class);
        target.modeLayout4 = Utils.findRequiredViewAsType(source, R.id.mode_layout_4, "field 'modeLayout4'", RadioGroup.class);
        // Same field-plus-listener pattern as soundPlay.
        view = Utils.findRequiredView(source, R.id.zhen_play, "field 'zhenPlay' and method 'onClick'");
        target.zhenPlay = Utils.castView(view, R.id.zhen_play, "field 'zhenPlay'", ImageView.class);
        zhenPlayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
        // From here on the views have only a click binding. The activity gets no field for them,
        // and the only reference to each lives in this binder.
        view = Utils.findRequiredView(source, R.id.sound_one_btn, "method 'onClick'");
        soundOneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sound_two_btn, "method 'onClick'");
        soundTwoBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sound_three_btn, "method 'onClick'");
        soundThreeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sound_four_btn, "method 'onClick'");
        soundFourBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sound_five_btn, "method 'onClick'");
        soundFiveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Mode buttons one to eleven follow the same pattern and all forward to target.onClick, so
        // a button only has an effect if onClick handles its id.
        view = Utils.findRequiredView(source, R.id.mode_one_btn, "method 'onClick'");
        modeOneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_two_btn, "method 'onClick'");
        modeTwoBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_three_btn, "method 'onClick'");
        modeThreeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_four_btn, "method 'onClick'");
        modeFourBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_five_btn, "method 'onClick'");
        modeFiveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_six_btn, "method 'onClick'");
        modeSixBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_seven_btn, "method 'onClick'");
        modeSevenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_eight_btn, "method 'onClick'");
        modeEightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_nine_btn, "method 'onClick'");
        modeNineBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_ten_btn, "method 'onClick'");
        modeTenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_eleven_btn, "method 'onClick'");
        modeElevenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Au11Activity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected even if the activity object outlives its
        // layout.
        target.batteryImg = null;
        target.batteryTxt = null;
        target.toolbar = null;
        target.modeGif = null;
        target.soundPlay = null;
        target.soundRadioGroup = null;
        target.modeLayout1 = null;
        target.modeLayout2 = null;
        target.modeLayout3 = null;
        target.modeLayout4 = null;
        target.zhenPlay = null;
        target.strongSeek = null;

        // Listeners are removed through the binder's own references, because the click-only views
        // have no field on the activity.
        soundPlayBtn.setOnClickListener(null);
        soundPlayBtn = null;
        zhenPlayBtn.setOnClickListener(null);
        zhenPlayBtn = null;
        soundOneBtn.setOnClickListener(null);
        soundOneBtn = null;
        soundTwoBtn.setOnClickListener(null);
        soundTwoBtn = null;
        soundThreeBtn.setOnClickListener(null);
        soundThreeBtn = null;
        soundFourBtn.setOnClickListener(null);
        soundFourBtn = null;
        soundFiveBtn.setOnClickListener(null);
        soundFiveBtn = null;
        modeOneBtn.setOnClickListener(null);
        modeOneBtn = null;
        modeTwoBtn.setOnClickListener(null);
        modeTwoBtn = null;
        modeThreeBtn.setOnClickListener(null);
        modeThreeBtn = null;
        modeFourBtn.setOnClickListener(null);
        modeFourBtn = null;
        modeFiveBtn.setOnClickListener(null);
        modeFiveBtn = null;
        modeSixBtn.setOnClickListener(null);
        modeSixBtn = null;
        modeSevenBtn.setOnClickListener(null);
        modeSevenBtn = null;
        modeEightBtn.setOnClickListener(null);
        modeEightBtn = null;
        modeNineBtn.setOnClickListener(null);
        modeNineBtn = null;
        modeTenBtn.setOnClickListener(null);
        modeTenBtn = null;
        modeElevenBtn.setOnClickListener(null);
        modeElevenBtn = null;
    }

    /**
     * Non-null from construction until the first unbind call.
     */
    private Au11Activity target;

    /**
     * Kept only so unbind can remove the listeners; each holds the same View object whose
     * setOnClickListener was called in the constructor.
     */
    private View soundPlayBtn;
    private View zhenPlayBtn;
    private View soundOneBtn;
    private View soundTwoBtn;
    private View soundThreeBtn;
    private View soundFourBtn;
    private View soundFiveBtn;
    private View modeOneBtn;
    private View modeTwoBtn;
    private View modeThreeBtn;
    private View modeFourBtn;
    private View modeFiveBtn;
    private View modeSixBtn;
    private View modeSevenBtn;
    private View modeEightBtn;
    private View modeNineBtn;
    private View modeTenBtn;
    private View modeElevenBtn;
}
