/*
 * Binds the views of RemoteS70BFragment's layout to its fields and routes clicks on twelve of
 * those views to its onClick method, in the way ButterKnife's generated Unbinder classes do. The
 * constructor looks up each required view in the source hierarchy, casts it to the field's type
 * and stores it on the target. For clickable views it also attaches a debouncing listener and
 * keeps the view in a private field. unbind() reverses this: it nulls the target's fields,
 * detaches every listener and can run only once per binding.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The binding is live from the constructor until unbind(); target doubles as the marker that tells
 * whether unbind() has already run.
 */
public class RemoteS70BFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that null to reject a second call.
   */
  private RemoteS70BFragment target;

  /**
   * Each of these holds the same View that was stored on the target. A separate reference is
   * needed because unbind() nulls the target's fields before it detaches the listeners.
   */
  private View soundPlayListenerView;
  private View alexModeOneListenerView;
  private View alexModeTwoListenerView;
  private View alexModeThreeListenerView;
  private View alexModeFourListenerView;
  private View alexModeFiveListenerView;
  private View zhenPlayListenerView;
  private View soundOneBtnListenerView;
  private View soundTwoBtnListenerView;
  private View soundThreeBtnListenerView;
  private View soundFourBtnListenerView;
  private View soundFiveBtnListenerView;

  /**
   * Each Utils lookup fails with an exception if the id is missing from source or the view has the
   * wrong type, and the description string names the field in that error. A layout that lacks any
   * of these ids therefore cannot be bound at all.
   */
  public RemoteS70BFragment_ViewBinding(final RemoteS70BFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views follow four steps: find the view, cast it into the field, remember it for
    // unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.sound_play, "field 'soundPlay' and method 'onClick'");
    target.soundPlay = Utils.castView(view, R.id.sound_play, "field 'soundPlay'", ImageView.class);
    soundPlayListenerView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // pending. Every listener forwards to the single target.onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Radio groups are bound only as fields, with no listener; their checked state is driven by
    // the fragment.
    target.soundRadioGroup = Utils.findRequiredViewAsType(source, R.id.sound_radioGroup, "field 'soundRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.alex_mode_one, "field 'alexModeOne' and method 'onClick'");
    target.alexModeOne = Utils.castView(view, R.id.alex_mode_one, "field 'alexModeOne'", CustomRadioButton.class);
    alexModeOneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alex_mode_two, "field 'alexModeTwo' and method 'onClick'");
    target.alexModeTwo = Utils.castView(view, R.id.alex_mode_two, "field 'alexModeTwo'", CustomRadioButton.class);
    alexModeTwoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alex_mode_three, "field 'alexModeThree' and method 'onClick'");
    target.alexModeThree = Utils.castView(view, R.id.alex_mode_three, "field 'alexModeThree'", CustomRadioButton.class);
    alexModeThreeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second mode group sits between the third and fourth mode buttons, matching the order of
    // the layout lookups.
    target.suckZhenGroup = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group, "field 'suckZhenGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.alex_mode_four, "field 'alexModeFour' and method 'onClick'");
    target.alexModeFour = Utils.castView(view, R.id.alex_mode_four, "field 'alexModeFour'", CustomRadioButton.class);
    alexModeFourListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alex_mode_five, "field 'alexModeFive' and method 'onClick'");
    target.alexModeFive = Utils.castView(view, R.id.alex_mode_five, "field 'alexModeFive'", CustomRadioButton.class);
    alexModeFiveListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suckZhenGroup2 = Utils.findRequiredViewAsType(source, R.id.suck_zhen_group_2, "field 'suckZhenGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.zhen_play, "field 'zhenPlay' and method 'onClick'");
    target.zhenPlay = Utils.castView(view, R.id.zhen_play, "field 'zhenPlay'", ImageView.class);
    zhenPlayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bars get no listener here, so any change handling has to be attached by the
    // fragment itself.
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    target.soundSeek = Utils.findRequiredViewAsType(source, R.id.sound_seek, "field 'soundSeek'", SeekBar.class);
    // These five radio buttons are bound as plain RadioButton, unlike the mode buttons above,
    // which are cast to CustomRadioButton.
    view = Utils.findRequiredView(source, R.id.sound_one_btn, "field 'soundOneBtn' and method 'onClick'");
    target.soundOneBtn = Utils.castView(view, R.id.sound_one_btn, "field 'soundOneBtn'", RadioButton.class);
    soundOneBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_two_btn, "field 'soundTwoBtn' and method 'onClick'");
    target.soundTwoBtn = Utils.castView(view, R.id.sound_two_btn, "field 'soundTwoBtn'", RadioButton.class);
    soundTwoBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_three_btn, "field 'soundThreeBtn' and method 'onClick'");
    target.soundThreeBtn = Utils.castView(view, R.id.sound_three_btn, "field 'soundThreeBtn'", RadioButton.class);
    soundThreeBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_four_btn, "field 'soundFourBtn' and method 'onClick'");
    target.soundFourBtn = Utils.castView(view, R.id.sound_four_btn, "field 'soundFourBtn'", RadioButton.class);
    soundFourBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_five_btn, "field 'soundFiveBtn' and method 'onClick'");
    target.soundFiveBtn = Utils.castView(view, R.id.sound_five_btn, "field 'soundFiveBtn'", RadioButton.class);
    soundFiveBtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null.
    RemoteS70BFragment target = this.target;
    // A second unbind() on the same binding throws instead of failing later on null listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, fragment code must not touch them; a click handler or event that
    // reaches the fragment after this point would hit a null field.
    target.soundPlay = null;
    target.soundRadioGroup = null;
    target.alexModeOne = null;
    target.alexModeTwo = null;
    target.alexModeThree = null;
    target.suckZhenGroup = null;
    target.alexModeFour = null;
    target.alexModeFive = null;
    target.suckZhenGroup2 = null;
    target.zhenPlay = null;
    target.strongSeek = null;
    target.soundSeek = null;
    target.soundOneBtn = null;
    target.soundTwoBtn = null;
    target.soundThreeBtn = null;
    target.soundFourBtn = null;
    target.soundFiveBtn = null;

    // Setting the listener to null also drops the anonymous listener's captured reference to the
    // target, so a view that outlives the fragment does not keep it alive.
    soundPlayListenerView.setOnClickListener(null);
    soundPlayListenerView = null;
    alexModeOneListenerView.setOnClickListener(null);
    alexModeOneListenerView = null;
    alexModeTwoListenerView.setOnClickListener(null);
    alexModeTwoListenerView = null;
    alexModeThreeListenerView.setOnClickListener(null);
    alexModeThreeListenerView = null;
    alexModeFourListenerView.setOnClickListener(null);
    alexModeFourListenerView = null;
    alexModeFiveListenerView.setOnClickListener(null);
    alexModeFiveListenerView = null;
    zhenPlayListenerView.setOnClickListener(null);
    zhenPlayListenerView = null;
    soundOneBtnListenerView.setOnClickListener(null);
    soundOneBtnListenerView = null;
    soundTwoBtnListenerView.setOnClickListener(null);
    soundTwoBtnListenerView = null;
    soundThreeBtnListenerView.setOnClickListener(null);
    soundThreeBtnListenerView = null;
    soundFourBtnListenerView.setOnClickListener(null);
    soundFourBtnListenerView = null;
    soundFiveBtnListenerView.setOnClickListener(null);
    soundFiveBtnListenerView = null;
  }
}
