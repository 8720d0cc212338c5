/*
 * Binds the sound_activity layout, a RelativeLayout root with eight required children, to typed
 * fields, including a SeekBar and a WaveLineView from the wlv widget library. Both inflate
 * overloads build the tree and call bind. bind checks the children in field order and either
 * constructs the immutable holder or throws, naming the first missing id. The holder keeps no
 * other state; callers use the public fields directly.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

import jaygoo.widget.wlv.WaveLineView;

public final class SoundActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView highHintTxt;

  @NonNull
  public final TextView linmingHint;

  /**
   * A RelativeLayout nested inside the root. linming_hint is still looked up from the root, so it
   * is found wherever it sits in the tree.
   */
  @NonNull
  public final RelativeLayout linmingLayout;

  @NonNull
  public final TextView lowHintTxt;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final SeekBar volumeSeek;

  @NonNull
  public final TextView waveHintTxt;

  @NonNull
  public final WaveLineView waveLineView;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private SoundActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView highHintTxt,
      @NonNull TextView linmingHint, @NonNull RelativeLayout linmingLayout,
      @NonNull TextView lowHintTxt, @NonNull ImageView openButton, @NonNull SeekBar volumeSeek,
      @NonNull TextView waveHintTxt, @NonNull WaveLineView waveLineView) {
    this.rootView = rootView;
    this.highHintTxt = highHintTxt;
    this.linmingHint = linmingHint;
    this.linmingLayout = linmingLayout;
    this.lowHintTxt = lowHintTxt;
    this.openButton = openButton;
    this.volumeSeek = volumeSeek;
    this.waveHintTxt = waveHintTxt;
    this.waveLineView = waveLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below attaches the root when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.sound_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming it. If volume_seek is the first absent
    // child, the later wave_hint_txt and waveLineView lookups never run.
    missingId: {
      id = R.id.high_hint_txt;
      TextView highHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (highHintTxt == null) {
        break missingId;
      }

      id = R.id.linming_hint;
      TextView linmingHint = ViewBindings.findChildViewById(rootView, id);
      if (linmingHint == null) {
        break missingId;
      }

      id = R.id.linming_layout;
      RelativeLayout linmingLayout = ViewBindings.findChildViewById(rootView, id);
      if (linmingLayout == null) {
        break missingId;
      }

      id = R.id.low_hint_txt;
      TextView lowHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (lowHintTxt == null) {
        break missingId;
      }

      id = R.id.open_button;
      ImageView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.volume_seek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      id = R.id.wave_hint_txt;
      TextView waveHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (waveHintTxt == null) {
        break missingId;
      }

      id = R.id.waveLineView;
      // A view with this id that is not a WaveLineView fails the assignment with
      // ClassCastException, not with the missing-view error.
      WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      return new SoundActivityBinding((RelativeLayout) rootView, highHintTxt, linmingHint,
          linmingLayout, lowHintTxt, openButton, volumeSeek, waveHintTxt, waveLineView);
    }
    // getResourceName turns the failing id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
