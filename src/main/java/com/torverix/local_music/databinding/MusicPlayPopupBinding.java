/*
 * Binds the popup player layout. inflate builds the view tree from R.layout.music_play_popup,
 * optionally adds it to a parent, and passes it to bind. bind looks up thirteen required child
 * views by ID and wraps them, with the RelativeLayout root, in a holder whose fields never change.
 * Callers then reach the popup's labels, buttons, images and seek bar through the public final
 * fields instead of repeated lookups, and use getRoot as the view to display.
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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class MusicPlayPopupBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout; the cast in bind is what guarantees
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView defaultAlbumCover;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlayAll;

  @NonNull
  public final ImageView musicPopupDown;

  @NonNull
  public final ImageView musicPopupPan;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final ImageView spotifyLoverBtn;

  /**
   * Only stores the views that bind has already found and does no checking of its own, so its
   * non-null fields depend on bind's null checks.
   */
  private MusicPlayPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView defaultAlbumCover,
      @NonNull TextView musicAuthor, @NonNull ImageView musicIcon, @NonNull TextView musicName,
      @NonNull ImageView musicPlayAll, @NonNull ImageView musicPopupDown,
      @NonNull ImageView musicPopupPan, @NonNull ImageView nextBtn, @NonNull ImageView playBtn,
      @NonNull SeekBar playSeek, @NonNull ImageView preBtn, @NonNull ImageView spotifyLoverBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.defaultAlbumCover = defaultAlbumCover;
    this.musicAuthor = musicAuthor;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.musicPlayAll = musicPlayAll;
    this.musicPopupDown = musicPopupDown;
    this.musicPopupPan = musicPopupPan;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playSeek = playSeek;
    this.preBtn = preBtn;
    this.spotifyLoverBtn = spotifyLoverBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false, so inflate returns the layout's own root rather than the parent, and bind gets the
    // view it expects.
    View root = inflater.inflate(R.layout.music_play_popup, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before its lookup, so a null result that breaks out leaves id
    // naming exactly the missing view. For example, if bottom_layout is found but
    // default_album_cover is not, id holds R.id.default_album_cover and the eleven later lookups
    // never run.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.default_album_cover;
      ImageView defaultAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlbumCover == null) {
        break missingId;
      }

      id = R.id.music_author;
      TextView musicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (musicAuthor == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play_all;
      ImageView musicPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayAll == null) {
        break missingId;
      }

      id = R.id.music_popup_down;
      ImageView musicPopupDown = ViewBindings.findChildViewById(rootView, id);
      if (musicPopupDown == null) {
        break missingId;
      }

      id = R.id.music_popup_pan;
      ImageView musicPopupPan = ViewBindings.findChildViewById(rootView, id);
      if (musicPopupPan == null) {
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

      id = R.id.spotify_lover_btn;
      ImageView spotifyLoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotifyLoverBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new MusicPlayPopupBinding((RelativeLayout) rootView, bottomLayout, defaultAlbumCover,
          musicAuthor, musicIcon, musicName, musicPlayAll, musicPopupDown, musicPopupPan, nextBtn,
          playBtn, playSeek, preBtn, spotifyLoverBtn);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
