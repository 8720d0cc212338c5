/*
 * Binds the dialog_remote_music layout: a close image, a ListView, a divider View and a title
 * text. inflate loads the layout detached, adds it to the parent only if asked, then passes the
 * root to bind. bind resolves the four children in order and either throws, naming the first
 * missing id, or builds the instance through the private constructor. All fields are final and
 * non-null once the instance is built.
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

public final class DialogRemoteMusicBinding implements ViewBinding {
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

  private DialogRemoteMusicBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRemoteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, for when the caller will place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is deferred so the returned root is the
    // layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_remote_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.remote_music_close;
      ImageView remoteMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicClose == null) {
        break missingId;
      }

      id = R.id.remote_music_list;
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all four
      // lookups have succeeded.
      return new DialogRemoteMusicBinding((RelativeLayout) rootView, remoteMusicClose,
          remoteMusicList, remoteMusicListLine, remoteMusicTitle);
    }
    // For example, a layout lacking both remote_music_list and remote_music_title reports
    // remote_music_list, the earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
