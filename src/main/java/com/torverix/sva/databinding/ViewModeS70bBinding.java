/*
 * Binds the view_mode_s70b layout to typed fields. The inflate methods build the view tree from
 * that layout and pass it to bind. bind looks up the five sound images, the play image, the
 * radio-group container and the seek bar by id, then stores them with the LinearLayout root.
 * Callers either inflate new views or call bind on a tree they already have. Either way, bind must
 * succeed before any field can be read.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

/**
 * Each view field is final and set once in the private constructor, so an instance exists only
 * after bind has found all eight views.
 */
public final class ViewModeS70bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout soundRadioGroup;

  @NonNull
  public final SeekBar soundSeek;

  private ViewModeS70bBinding(@NonNull LinearLayout rootView, @NonNull ImageView sound1,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeS70bBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeS70bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a constant false lets the inflater take layout params from parent
    // without attaching; attaching, when requested, is left to the addView below.
    View root = inflater.inflate(R.layout.view_mode_s70b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeS70bBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sound_1;
      // Lookups run in this fixed order and id always holds the one being tried, so if sound_1 and
      // sound_3 are both absent the error names sound_1.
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

      // The cast throws ClassCastException when the root is not a LinearLayout, and it is reached
      // only after all eight lookups returned non-null.
      return new ViewModeS70bBinding((LinearLayout) rootView, sound1, sound2, sound3, sound4,
          sound5, soundPlay, soundRadioGroup, soundSeek);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
