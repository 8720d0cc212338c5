/*
 * Binds a player screen layout rooted at a RelativeLayout. inflate builds the view tree,
 * optionally attaches it to a parent, and passes it to bind. bind resolves fourteen required
 * children by ID, among them two SeekBars, two time text fields and a CircleImageView from the
 * hdodenhof library. The holder never changes after bind; callers reach each control through its
 * public final field and use getRoot as the view to display.
 */
package com.torverix.local_music.databinding;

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

import com.torverix.local_music.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so every instance comes from bind with all fourteen views present.
 */
public final class SpotifyMusicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final TextView musicName;

  /**
   * Typed as CircleImageView, so the view with ID music_pan must be that class or a subclass; any
   * other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView musicPan;

  @NonNull
  public final RelativeLayout musicPanLayout;

  @NonNull
  public final ImageView musicPlayRepeat;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final ImageView preBtn;

  /**
   * A second SeekBar, separate from playSeek; bind fails if either ID is absent.
   */
  @NonNull
  public final SeekBar strongSeek;

  @NonNull
  public final TextView totalTime;

  /**
   * Only assigns fields; it relies on bind's checks for non-null values.
   */
  private SpotifyMusicActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView currTime,
      @NonNull ImageView listImage, @NonNull TextView musicAuthor, @NonNull TextView musicName,
      @NonNull CircleImageView musicPan, @NonNull RelativeLayout musicPanLayout,
      @NonNull ImageView musicPlayRepeat, @NonNull RelativeLayout nameLayout,
      @NonNull ImageView nextBtn, @NonNull ImageView playBtn, @NonNull SeekBar playSeek,
      @NonNull ImageView preBtn, @NonNull SeekBar strongSeek, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.listImage = listImage;
    this.musicAuthor = musicAuthor;
    this.musicName = musicName;
    this.musicPan = musicPan;
    this.musicPanLayout = musicPanLayout;
    this.musicPlayRepeat = musicPlayRepeat;
    this.nameLayout = nameLayout;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playSeek = playSeek;
    this.preBtn = preBtn;
    this.strongSeek = strongSeek;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotifyMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotifyMusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. If the parent were
    // attached here, inflate would return the parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.spotify_music_activity, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotifyMusicActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so it holds the ID of whichever view is missing when the
    // block exits. For example, if curr_time, list_image and music_author are found but music_name
    // is not, id holds R.id.music_name and the ten later lookups are skipped.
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

      id = R.id.music_author;
      TextView musicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (musicAuthor == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_pan;
      CircleImageView musicPan = ViewBindings.findChildViewById(rootView, id);
      if (musicPan == null) {
        break missingId;
      }

      id = R.id.music_pan_layout;
      RelativeLayout musicPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicPanLayout == null) {
        break missingId;
      }

      id = R.id.music_play_repeat;
      ImageView musicPlayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayRepeat == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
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

      id = R.id.strong_seek;
      SeekBar strongSeek = ViewBindings.findChildViewById(rootView, id);
      if (strongSeek == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new SpotifyMusicActivityBinding((RelativeLayout) rootView, currTime, listImage,
          musicAuthor, musicName, musicPan, musicPanLayout, musicPlayRepeat, nameLayout, nextBtn,
          playBtn, playSeek, preBtn, strongSeek, totalTime);
    }
    // The resource name makes the failure message identify the view rather than show a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
