/*
 * Binds the dialog_send_msg layout to typed fields: a RelativeLayout root, close and send
 * ImageViews, an EditText input, a RecyclerView list, a title TextView and a plain View bound as
 * lineView. The inflate overloads produce the tree and defer to bind, which fetches the six
 * children by id and builds the binding only when every one is present. Any absent child ends the
 * search and produces a NullPointerException carrying its resource name.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class DialogSendMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Bound as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Despite the field name this is a RecyclerView, not a ListView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final EditText sendEdit;

  @NonNull
  public final TextView titleTextView;

  private DialogSendMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View lineView, @NonNull RecyclerView listView, @NonNull ImageView sendBtn,
      @NonNull EditText sendEdit, @NonNull TextView titleTextView) {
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
  public static DialogSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params. A true attachToParent
    // then calls addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_btn, line_view, listView, send_btn, send_edit,
    // title_textView. id is set before each one, so the thrown message names the earliest missing
    // view.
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
      EditText sendEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendEdit == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogSendMsgBinding((RelativeLayout) rootView, closeBtn, lineView, listView,
          sendBtn, sendEdit, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
