/*
 * Holds typed references to the views of the music_activity layout, so callers need no id lookups
 * or casts. A caller gets an instance from one of the inflate overloads, which build the layout
 * and hand its root to bind, or calls bind directly on a view tree it already has. bind finds each
 * required child by id in a fixed order. It either returns a fully populated binding or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding never changes after it is built.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class MusicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPan;

  @NonNull
  public final ImageView musicPanBg;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final TextView totalTime;

  private MusicActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView currTime,
      @NonNull ImageView listImage, @NonNull TextView musicName, @NonNull ImageView musicPan,
      @NonNull ImageView musicPanBg, @NonNull ImageView nextBtn, @NonNull ImageView playBtn,
      @NonNull SeekBar playSeek, @NonNull ImageView preBtn, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.listImage = listImage;
    this.musicName = musicName;
    this.musicPan = musicPan;
    this.musicPanBg = musicPanBg;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playSeek = playSeek;
    this.preBtn = preBtn;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached case: with no parent the inflater has no layout params to supply, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it. Attachment
    // is passed as false and done by hand below, so the view is added to the parent before bind
    // runs.
    View root = inflater.inflate(R.layout.music_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if curr_time is found but list_image is not, the message names list_image.
    missingId: {
      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_pan;
      ImageView musicPan = ViewBindings.findChildViewById(rootView, id);
      if (musicPan == null) {
        break missingId;
      }

      id = R.id.music_pan_bg;
      ImageView musicPanBg = ViewBindings.findChildViewById(rootView, id);
      if (musicPanBg == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_seek;
      SeekBar playSeek = ViewBindings.findChildViewById(rootView, id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new MusicActivityBinding((LinearLayout) rootView, currTime, listImage, musicName,
          musicPan, musicPanBg, nextBtn, playBtn, playSeek, preBtn, totalTime);
    }
    // Converts the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
