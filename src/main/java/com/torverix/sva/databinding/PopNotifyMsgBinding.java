/*
 * Binds the pop_notify_msg layout: a LinearLayout root with title and content TextViews. inflate
 * inflates without attaching, adds the root to the parent only when asked, and hands it to bind.
 * bind looks up msg_content_txt, then msg_title_txt, and then builds the holder. If either view is
 * missing, it throws a NullPointerException that names that view's id.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class PopNotifyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgContentTxt;

  @NonNull
  public final TextView msgTitleTxt;

  private PopNotifyMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView msgContentTxt,
      @NonNull TextView msgTitleTxt) {
    this.rootView = rootView;
    this.msgContentTxt = msgContentTxt;
    this.msgTitleTxt = msgTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns this layout's own root, which bind requires.
    // The optional add to parent happens on the next lines.
    View root = inflater.inflate(R.layout.pop_notify_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    // Content is looked up before title, so a layout missing both reports msg_content_txt.
    missingId: {
      id = R.id.msg_content_txt;
      TextView msgContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTxt == null) {
        break missingId;
      }

      id = R.id.msg_title_txt;
      TextView msgTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTxt == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new PopNotifyMsgBinding((LinearLayout) rootView, msgContentTxt, msgTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
