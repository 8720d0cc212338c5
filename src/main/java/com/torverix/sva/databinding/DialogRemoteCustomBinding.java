/*
 * Binds the dialog_remote_custom layout to a RecyclerView, a divider View, a title and a close
 * image. Either inflate overload loads the layout and calls bind, which finds the four children in
 * order and stores them through the private constructor. An instance therefore exists only when
 * every child was found. No adapter or layout manager is set on the RecyclerView here, so a caller
 * must supply both before it shows items.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class DialogRemoteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View remoteCustomListLine;

  @NonNull
  public final TextView remoteCustomTitle;

  @NonNull
  public final ImageView remoteMusicClose;

  private DialogRemoteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View remoteCustomListLine,
      @NonNull TextView remoteCustomTitle, @NonNull ImageView remoteMusicClose) {
    this.rootView = rootView;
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
  public static DialogRemoteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build the root's layout params;
    // passing a null parent loses them.
    View root = inflater.inflate(R.layout.dialog_remote_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Each lookup returns null instead of throwing, so the explicit null check is what turns an
      // absent child into the labelled break.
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

      // Casting to RelativeLayout throws ClassCastException if the layout's root element is some
      // other ViewGroup.
      return new DialogRemoteCustomBinding((RelativeLayout) rootView, recyclerView, remoteCustomListLine, remoteCustomTitle, remoteMusicClose);
    }
    // id still names the failed lookup, for example remote_custom_title when recyclerView and the
    // divider were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
