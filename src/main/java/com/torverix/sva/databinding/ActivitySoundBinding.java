/*
 * Binds the activity_sound layout to eight typed fields under a LinearLayout root, including a
 * SeekBar and a WaveLineView from an external library. Inflating through either inflate overload,
 * or handing an existing root to bind, leads to the same id lookups. The private constructor runs
 * only after every one of them has succeeded, and the object then just holds those references.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

import jaygoo.widget.wlv.WaveLineView;

public final class ActivitySoundBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind either confirms it is a LinearLayout or fails with a cast
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highHintTxt;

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

  /**
   * Typed as the library's WaveLineView, so the view with id waveLineView in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final WaveLineView waveLineView;

  private ActivitySoundBinding(@NonNull LinearLayout rootView, @NonNull TextView highHintTxt,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; the addView
    // that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in the listed order and stops at the first failure. If volume_seek were
   * missing, the five lookups before it succeed, the exception names volume_seek, and later ids
   * are never checked.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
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

      // Unlike the other ids here, this one is camel case, and it must match the layout's id
      // exactly for the lookup to find it.
      id = R.id.waveLineView;
      WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      return new ActivitySoundBinding((LinearLayout) rootView, highHintTxt, linmingHint,
          linmingLayout, lowHintTxt, openButton, volumeSeek, waveHintTxt, waveLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
