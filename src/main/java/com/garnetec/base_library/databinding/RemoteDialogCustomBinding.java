/*
 * Wraps the remote_dialog_custom layout: a RelativeLayout root with two TextViews, a RecyclerView,
 * a plain View and an ImageView beneath it. Both inflate overloads end in bind, and bind can also
 * be called on a view tree the caller already built. bind finds each child by id once and passes
 * them to the private constructor, so the public final fields are fixed for the life of the
 * instance. getRoot hands back the same root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class RemoteDialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View remoteCustomListLine;

  @NonNull
  public final TextView remoteCustomTitle;

  @NonNull
  public final ImageView remoteMusicClose;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every child is non-null.
   */
  private RemoteDialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintText,
      @NonNull RecyclerView recyclerView, @NonNull View remoteCustomListLine,
      @NonNull TextView remoteCustomTitle, @NonNull ImageView remoteMusicClose) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.remoteCustomListLine = remoteCustomListLine;
    this.remoteCustomTitle = remoteCustomTitle;
    this.remoteMusicClose = remoteMusicClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true would return the parent
    // instead of the new root, and bind needs the root; the parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.remote_dialog_custom, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent; with null this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogCustomBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // The id is stored before each lookup, so a break leaves it naming the view that was not
    // found: if hint_text resolves but recyclerView does not, the message names recyclerView and
    // the last three ids are never looked up.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remote_custom_list_line;
      View remoteCustomListLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteCustomListLine == null) {
        break missingId;
      }

      id = R.id.remote_custom_title;
      TextView remoteCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteCustomTitle == null) {
        break missingId;
      }

      id = R.id.remote_music_close;
      ImageView remoteMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteMusicClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new RemoteDialogCustomBinding((RelativeLayout) rootView, hintText, recyclerView,
          remoteCustomListLine, remoteCustomTitle, remoteMusicClose);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the id as
    // declared in resources rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
