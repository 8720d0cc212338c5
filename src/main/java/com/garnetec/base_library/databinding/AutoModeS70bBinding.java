/*
 * Gives typed access to the auto_mode_s70b layout, whose root is a LinearLayout rather than a
 * RelativeLayout, plus eight required children: five ImageViews sound1 to sound5, a play
 * ImageView, a LinearLayout group and a SeekBar. inflate builds the tree and delegates to bind,
 * which resolves each id in order and either constructs the binding or throws on the first absent
 * view.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoModeS70bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * sound1 to sound5 map to ids sound_1 to sound_5 and are held as separate fields, not an array,
   * so any selection logic must address each one by name.
   */
  @NonNull
  public final ImageView sound1;

  @NonNull
  public final ImageView sound2;

  @NonNull
  public final ImageView sound3;

  @NonNull
  public final ImageView sound4;

  @NonNull
  public final ImageView sound5;

  @NonNull
  public final ImageView soundPlay;

  /**
   * Declared as LinearLayout, so the view at sound_radioGroup only has to be a LinearLayout or a
   * subclass, and callers see it through that type.
   */
  @NonNull
  public final LinearLayout soundRadioGroup;

  @NonNull
  public final SeekBar soundSeek;

  private AutoModeS70bBinding(@NonNull LinearLayout rootView, @NonNull ImageView sound1,
      @NonNull ImageView sound2, @NonNull ImageView sound3, @NonNull ImageView sound4,
      @NonNull ImageView sound5, @NonNull ImageView soundPlay,
      @NonNull LinearLayout soundRadioGroup, @NonNull SeekBar soundSeek) {
    this.rootView = rootView;
    this.sound1 = sound1;
    this.sound2 = sound2;
    this.sound3 = sound3;
    this.sound4 = sound4;
    this.sound5 = sound5;
    this.soundPlay = soundPlay;
    this.soundRadioGroup = soundRadioGroup;
    this.soundSeek = soundSeek;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast in bind, so the layout's top element
   * must be a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeS70bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static AutoModeS70bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_s70b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoModeS70bBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sound_1;
      ImageView sound1 = ViewBindings.findChildViewById(rootView, id);
      if (sound1 == null) {
        break missingId;
      }

      id = R.id.sound_2;
      ImageView sound2 = ViewBindings.findChildViewById(rootView, id);
      if (sound2 == null) {
        break missingId;
      }

      id = R.id.sound_3;
      ImageView sound3 = ViewBindings.findChildViewById(rootView, id);
      if (sound3 == null) {
        break missingId;
      }

      id = R.id.sound_4;
      ImageView sound4 = ViewBindings.findChildViewById(rootView, id);
      if (sound4 == null) {
        break missingId;
      }

      id = R.id.sound_5;
      ImageView sound5 = ViewBindings.findChildViewById(rootView, id);
      if (sound5 == null) {
        break missingId;
      }

      id = R.id.sound_play;
      ImageView soundPlay = ViewBindings.findChildViewById(rootView, id);
      if (soundPlay == null) {
        break missingId;
      }

      id = R.id.sound_radioGroup;
      LinearLayout soundRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundRadioGroup == null) {
        break missingId;
      }

      id = R.id.sound_seek;
      SeekBar soundSeek = ViewBindings.findChildViewById(rootView, id);
      if (soundSeek == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException after all eight lookups succeed
      // if rootView is another ViewGroup type.
      return new AutoModeS70bBinding((LinearLayout) rootView, sound1, sound2, sound3, sound4,
          sound5, soundPlay, soundRadioGroup, soundSeek);
    }
    // id holds the failed lookup: with sound_1 to sound_5 present and sound_play absent, the
    // message names sound_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
