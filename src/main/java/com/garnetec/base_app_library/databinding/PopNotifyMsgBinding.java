/*
 * View binding for the pop_notify_msg layout: a LinearLayout root with a title and a content
 * TextView. Both inflate overloads end in bind, which looks up each required child by id and
 * throws at once if one is absent, so callers never get a half-filled binding.
 */
package com.garnetec.base_app_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_app_library.R;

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
    // Parent is passed only so the root gets its layout params. Attaching is done by hand below,
    // so bind always receives the layout root and not the parent. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_notify_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the one shared throw. id still holds the lookup that failed, so
    // the message names the first missing view: for example, msg_title_txt when only the content
    // view was found.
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

      return new PopNotifyMsgBinding((LinearLayout) rootView, msgContentTxt, msgTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
