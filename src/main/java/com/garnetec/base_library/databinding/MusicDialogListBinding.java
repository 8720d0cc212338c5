/*
 * Binds the music_dialog_list layout, whose RelativeLayout root holds a ListView, an ImageView, a
 * plain View and a TextView. The inflate overloads build the layout and pass its root to bind;
 * bind can also be called on an existing tree. bind looks up the four children in order and
 * returns a binding only when every one is present. Otherwise it throws for the first id it cannot
 * find.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class MusicDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView musicList;

  @NonNull
  public final ImageView musicListClose;

  /**
   * Typed as plain View, so widget-specific methods need a cast at the call site.
   */
  @NonNull
  public final View musicListLine;

  @NonNull
  public final TextView musicListTitle;

  private MusicDialogListBinding(@NonNull RelativeLayout rootView, @NonNull ListView musicList,
      @NonNull ImageView musicListClose, @NonNull View musicListLine,
      @NonNull TextView musicListTitle) {
    this.rootView = rootView;
    this.musicList = musicList;
    this.musicListClose = musicListClose;
    this.musicListLine = musicListLine;
    this.musicListTitle = musicListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching stays
    // false here and is done by addView below, before binding.
    View root = inflater.inflate(R.layout.music_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDialogListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the error
    // path with id still set. If music_list is found but music_list_close is not, music_list_close
    // is the id reported.
    missingId: {
      id = R.id.music_list;
      ListView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.music_list_close;
      ImageView musicListClose = ViewBindings.findChildViewById(rootView, id);
      if (musicListClose == null) {
        break missingId;
      }

      id = R.id.music_list_line;
      View musicListLine = ViewBindings.findChildViewById(rootView, id);
      if (musicListLine == null) {
        break missingId;
      }

      id = R.id.music_list_title;
      TextView musicListTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicListTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException instead
      // of the NullPointerException below.
      return new MusicDialogListBinding((RelativeLayout) rootView, musicList, musicListClose,
          musicListLine, musicListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
