/*
 * Binds the remote_dialog_music layout: a RelativeLayout root with an ImageView, a ListView, a
 * plain View and a TextView as children. The two inflate methods produce the view tree and pass it
 * to bind. bind resolves the four children in a fixed order, throwing for the first absent one,
 * and stores them in final fields. The binding never looks views up again; getRoot returns the
 * root passed to bind.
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

public final class RemoteDialogMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView remoteMusicClose;

  @NonNull
  public final ListView remoteMusicList;

  @NonNull
  public final View remoteMusicListLine;

  @NonNull
  public final TextView remoteMusicTitle;

  /**
   * Only bind calls this, once every child it needs has been found.
   */
  private RemoteDialogMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView remoteMusicClose, @NonNull ListView remoteMusicList,
      @NonNull View remoteMusicListLine, @NonNull TextView remoteMusicTitle) {
    this.rootView = rootView;
    this.remoteMusicClose = remoteMusicClose;
    this.remoteMusicList = remoteMusicList;
    this.remoteMusicListLine = remoteMusicListLine;
    this.remoteMusicTitle = remoteMusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater to attach would make it return the parent instead of this root, so
    // attachToRoot stays false and the attach is done separately below.
    View root = inflater.inflate(R.layout.remote_dialog_music, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogMusicBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // The id is written before each lookup so that, after a break, it identifies the child that
    // came back null; for example, a missing remote_music_list is reported even if
    // remote_music_title is also absent, since it is checked first.
    missingId: {
      id = R.id.remote_music_close;
      ImageView remoteMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicClose == null) {
        break missingId;
      }

      id = R.id.remote_music_list;
      // remote_music_list is typed as a plain ListView; a view with that id of another class fails
      // the assignment with ClassCastException.
      ListView remoteMusicList = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicList == null) {
        break missingId;
      }

      id = R.id.remote_music_list_line;
      View remoteMusicListLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicListLine == null) {
        break missingId;
      }

      id = R.id.remote_music_title;
      TextView remoteMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RemoteDialogMusicBinding((RelativeLayout) rootView, remoteMusicClose,
          remoteMusicList, remoteMusicListLine, remoteMusicTitle);
    }
    // Produces the package:id/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
