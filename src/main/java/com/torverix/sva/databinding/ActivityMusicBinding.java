/*
 * Wires the activity_music layout, with its text, image and SeekBar views, to typed fields.
 * inflate builds the tree from that layout and hands its root to bind. bind finds nine required
 * views by id, one after another. It either returns a holder whose fields are fixed for its
 * lifetime, or throws a NullPointerException naming the first id it could not find.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class ActivityMusicBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind's cast fails with a ClassCastException if the root
   * is not a LinearLayout.
   */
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
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  /**
   * The only SeekBar in the holder. bind's assignment requires the view under play_seek to be a
   * SeekBar, otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final TextView totalTime;

  private ActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView currTime,
      @NonNull ImageView listImage, @NonNull TextView musicName, @NonNull ImageView musicPan,
      @NonNull ImageView nextBtn, @NonNull ImageView playBtn, @NonNull SeekBar playSeek,
      @NonNull ImageView preBtn, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.listImage = listImage;
    this.musicName = musicName;
    this.musicPan = musicPan;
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
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only shapes layout params, and addView below
    // attaches when asked. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The first null result breaks to the throw with id still set to that lookup. For example, if
    // curr_time and list_image exist but music_name does not, the six ids after it are never
    // searched.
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

      // Reached only after all nine views were found; the root is cast here, not earlier.
      return new ActivityMusicBinding((LinearLayout) rootView, currTime, listImage, musicName,
          musicPan, nextBtn, playBtn, playSeek, preBtn, totalTime);
    }
    // The resource name of the failed id, in the form package:id/name, becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
