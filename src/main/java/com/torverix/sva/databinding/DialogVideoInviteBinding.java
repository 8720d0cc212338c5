/*
 * Gives typed access to the dialog_video_invite layout: a RelativeLayout root with accept and
 * reject TextViews, a hint TextView and an ImageView. The inflate overloads create the view tree
 * and delegate to bind, which looks up the four children by id and builds the binding only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first child it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogVideoInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptTextView;

  @NonNull
  public final ImageView avDefaultHeader;

  @NonNull
  public final TextView avHintTxt;

  @NonNull
  public final TextView rejectTextView;

  /**
   * Private, so bind is the only place an instance is made, and every argument has already been
   * null-checked there.
   */
  private DialogVideoInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptTextView, @NonNull ImageView avDefaultHeader,
      @NonNull TextView avHintTxt, @NonNull TextView rejectTextView) {
    this.rootView = rootView;
    this.acceptTextView = acceptTextView;
    this.avDefaultHeader = avDefaultHeader;
    this.avHintTxt = avHintTxt;
    this.rejectTextView = rejectTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added
    // afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_video_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the missing child.
    // accept_textView is checked first and reject_textView last.
    missingId: {
      id = R.id.accept_textView;
      TextView acceptTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptTextView == null) {
        break missingId;
      }

      id = R.id.av_default_header;
      ImageView avDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (avDefaultHeader == null) {
        break missingId;
      }

      id = R.id.av_hint_txt;
      TextView avHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (avHintTxt == null) {
        break missingId;
      }

      id = R.id.reject_textView;
      TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      return new DialogVideoInviteBinding((RelativeLayout) rootView, acceptTextView, avDefaultHeader,
          avHintTxt, rejectTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
