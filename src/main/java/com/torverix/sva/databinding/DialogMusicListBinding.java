/*
 * Gives typed access to the ListView, close image, divider view and title of the dialog_music_list
 * layout. Both inflate overloads end in bind, which is the only caller of the private constructor.
 * bind either returns a binding with all four fields set or throws, so a held instance has no null
 * field. This class sets no adapter or listeners on the views; it only holds references.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class DialogMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView musicList;

  @NonNull
  public final ImageView musicListClose;

  /**
   * A plain View, found by id only; no particular widget type is required for it.
   */
  @NonNull
  public final View musicListLine;

  @NonNull
  public final TextView musicListTitle;

  private DialogMusicListBinding(@NonNull RelativeLayout rootView, @NonNull ListView musicList,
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
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.music_list;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when none carries the id.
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

      return new DialogMusicListBinding((RelativeLayout) rootView, musicList, musicListClose,
          musicListLine, musicListTitle);
    }
    // id is left at the failed lookup, so the exception names that resource. For example, if the
    // list and close image exist but the divider does not, the message names music_list_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
