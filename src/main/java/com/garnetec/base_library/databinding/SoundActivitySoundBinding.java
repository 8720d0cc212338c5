/*
 * Binds the sound_activity_sound layout to typed references for ten child views: deviceName, three
 * hint texts, hotBtn and openButton image views, linmingHint and linmingLayout, the volume SeekBar
 * and a WaveLineView from the jaygoo wave-line library. Both inflate overloads end in bind, which
 * resolves every id before building the holder. A returned binding therefore has all fields
 * non-null, and a layout lacking any of them fails at once with an exception naming the id.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

import jaygoo.widget.wlv.WaveLineView;

public final class SoundActivitySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView highHintTxt;

  @NonNull
  public final ImageView hotBtn;

  @NonNull
  public final TextView linmingHint;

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
   * Private, so instances come only from bind, after every view has been found; the references are
   * final and stay fixed for the binding's life.
   */
  private SoundActivitySoundBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView highHintTxt, @NonNull ImageView hotBtn, @NonNull TextView linmingHint,
      @NonNull RelativeLayout linmingLayout, @NonNull TextView lowHintTxt,
      @NonNull ImageView openButton, @NonNull SeekBar volumeSeek, @NonNull TextView waveHintTxt,
      @NonNull WaveLineView waveLineView) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.highHintTxt = highHintTxt;
    this.hotBtn = hotBtn;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, any layout_ attributes on the root element that need a parent are ignored and
   * the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static SoundActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the same root view whether or not it is
    // then added to parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sound_activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundActivitySoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so whichever lookup fails leaves id holding that
    // view's id. For example, if the first nine views are found but waveLineView is not, id equals
    // R.id.waveLineView when the block is left. The lookups search beneath rootView, not rootView
    // itself.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.high_hint_txt;
      TextView highHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (highHintTxt == null) {
        break missingId;
      }

      id = R.id.hot_btn;
      ImageView hotBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotBtn == null) {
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
      WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout's root element to
      // be a LinearLayout.
      return new SoundActivitySoundBinding((LinearLayout) rootView, deviceName, highHintTxt, hotBtn,
          linmingHint, linmingLayout, lowHintTxt, openButton, volumeSeek, waveHintTxt,
          waveLineView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message; it throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
