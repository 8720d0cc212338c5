/*
 * Binds the remote_dialog_send_msg layout: a RelativeLayout root with two ImageViews, a plain
 * View, a RecyclerView, an EditText and a TextView. Callers reach bind either through inflate or
 * directly with an existing tree. bind looks up the six children in a fixed order and throws on
 * the first absent id. Otherwise it builds an instance whose final fields hold those views for the
 * rest of its life.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class RemoteDialogSendMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View lineView;

  /**
   * Despite its name, listView is typed as a RecyclerView, so it needs a RecyclerView adapter and
   * layout manager, not a ListView adapter.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final EditText sendEdit;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind after each child lookup has returned a non-null view.
   */
  private RemoteDialogSendMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull View lineView, @NonNull RecyclerView listView,
      @NonNull ImageView sendBtn, @NonNull EditText sendEdit, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lineView = lineView;
    this.listView = listView;
    this.sendBtn = sendBtn;
    this.sendEdit = sendEdit;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent rather than the new root, so the root
    // is attached by hand and the inflated root reaches bind.
    View root = inflater.inflate(R.layout.remote_dialog_send_msg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogSendMsgBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // Because id is updated just before each lookup, a break leaves the missing child's id in it;
    // with close_btn and line_view found but listView absent, the message names listView and the
    // last three ids are not checked.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_edit;
      // A send_edit view that is not an EditText fails this typed assignment with
      // ClassCastException rather than yielding null.
      EditText sendEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendEdit == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which fails if the layout's root element is of another
      // type.
      return new RemoteDialogSendMsgBinding((RelativeLayout) rootView, closeBtn, lineView, listView,
          sendBtn, sendEdit, titleTextView);
    }
    // The id is reported by name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
