/*
 * Binds one row of the music list: name and author text, three images, a remove checkbox and the
 * row root. bind looks up six child views by id in order and throws on the first absent one. The
 * seventh field, rootLayout, needs no lookup because it is the root view itself. inflate works
 * like the other bindings: it inflates unattached and optionally adds the root to the parent.
 */
package com.torverix.local_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.local_music.R;

public final class MusicItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView musicLocalImg;

  @NonNull
  public final ImageView musicMore;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final CheckBox removeCheckbox;

  /**
   * Same object as rootView and getRoot(), so a listener set on either one applies to the whole
   * row.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private MusicItemListBinding(@NonNull RelativeLayout rootView, @NonNull TextView musicAuthor,
      @NonNull ImageView musicIcon, @NonNull ImageView musicLocalImg, @NonNull ImageView musicMore,
      @NonNull TextView musicName, @NonNull CheckBox removeCheckbox,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.musicAuthor = musicAuthor;
    this.musicIcon = musicIcon;
    this.musicLocalImg = musicLocalImg;
    this.musicMore = musicMore;
    this.musicName = musicName;
    this.removeCheckbox = removeCheckbox;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from the XML without
   * adding it to that parent.
   */
  @NonNull
  public static MusicItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id naming that
    // view, instead of needing a separate error path per field.
    missingId: {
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

      id = R.id.music_local_img;
      ImageView musicLocalImg = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalImg == null) {
        break missingId;
      }

      id = R.id.music_more;
      ImageView musicMore = ViewBindings.findChildViewById(rootView, id);
      if (musicMore == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.remove_checkbox;
      CheckBox removeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (removeCheckbox == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is this view. The cast
      // fails only if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new MusicItemListBinding((RelativeLayout) rootView, musicAuthor, musicIcon,
          musicLocalImg, musicMore, musicName, removeCheckbox, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
