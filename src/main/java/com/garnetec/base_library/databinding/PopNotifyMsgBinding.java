/*
 * Binds the pop_notify_msg layout to typed references to its content and title text views. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves both ids and
 * wraps them with the root in a holder whose fields never change, or throws if either view is
 * absent.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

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
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout parameters. Attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_notify_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and id keeps the last id tried, so a break leaves it naming the missing
    // view. For example, if the content view is found but the title is not, the message names
    // msg_title_txt.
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new PopNotifyMsgBinding((LinearLayout) rootView, msgContentTxt, msgTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
