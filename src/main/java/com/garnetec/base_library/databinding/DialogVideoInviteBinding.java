/*
 * Wraps the dialog_video_invite layout, whose root is a RelativeLayout, and holds direct
 * references to its two text buttons, its header image and its hint text. Both inflate overloads
 * lead into bind, and a caller can also call bind directly on a view tree it already has. bind
 * looks up every child by id and builds the instance only if all four are found. Once an instance
 * exists, every field is non-null; otherwise bind throws before any object is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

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
   * Private, so instances come only from bind, which has already checked each view for null.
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
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters and attaching is
    // done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInviteBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogVideoInviteBinding((RelativeLayout) rootView, acceptTextView,
          avDefaultHeader, avHintTxt, rejectTextView);
    }
    // id still holds the lookup that failed. For example, if av_hint_txt is absent, the two
    // earlier lookups have already succeeded and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
