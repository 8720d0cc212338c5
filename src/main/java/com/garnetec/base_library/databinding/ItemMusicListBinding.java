/*
 * Gives typed access to the item_music_list layout: a RelativeLayout root with an ImageView and a
 * TextView. The inflate overloads build the tree and pass it to bind, which finds both children by
 * id before it builds the holder. A missing child makes bind throw a NullPointerException that
 * names that child's id. The holder only stores final references.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView musicName;

  private ItemMusicListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImage,
      @NonNull TextView musicName) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects; attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id of the view being searched for, so the failure path can name the
      // one that was missing.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMusicListBinding((RelativeLayout) rootView, checkImage, musicName);
    }
    // Reached only through a break; getResourceName turns the remaining id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
