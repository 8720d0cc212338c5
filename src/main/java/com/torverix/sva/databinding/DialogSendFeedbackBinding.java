/*
 * Exposes the views of the dialog_send_feedback layout as fields: a RelativeLayout root, a close
 * ImageView, nine TextViews emoji1 through emoji9 and a title TextView. Inflation through either
 * inflate overload ends in bind, which resolves all eleven children by id one after another and
 * constructs the binding only after every lookup succeeds. The emoji fields map one to one onto
 * ids emoji_1 through emoji_9. The class offers no array or index over them, so code that treats
 * them as a row of choices has to name each field.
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

public final class DialogSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView emoji1;

  @NonNull
  public final TextView emoji2;

  @NonNull
  public final TextView emoji3;

  @NonNull
  public final TextView emoji4;

  @NonNull
  public final TextView emoji5;

  @NonNull
  public final TextView emoji6;

  @NonNull
  public final TextView emoji7;

  @NonNull
  public final TextView emoji8;

  @NonNull
  public final TextView emoji9;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so instances come only from bind, which has already checked that all twelve arguments
   * are non-null.
   */
  private DialogSendFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView emoji1, @NonNull TextView emoji2, @NonNull TextView emoji3,
      @NonNull TextView emoji4, @NonNull TextView emoji5, @NonNull TextView emoji6,
      @NonNull TextView emoji7, @NonNull TextView emoji8, @NonNull TextView emoji9,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emoji4 = emoji4;
    this.emoji5 = emoji5;
    this.emoji6 = emoji6;
    this.emoji7 = emoji7;
    this.emoji8 = emoji8;
    this.emoji9 = emoji9;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent providing layout params. When attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // With eleven sequential lookups, id always ends at the first missing one. For example, if
    // emoji_1 through emoji_4 resolve and emoji_5 does not, the break leaves id at emoji_5 and the
    // later lookups never run.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emoji_1;
      TextView emoji1 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.emoji_2;
      TextView emoji2 = ViewBindings.findChildViewById(rootView, id);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.emoji_3;
      TextView emoji3 = ViewBindings.findChildViewById(rootView, id);
      if (emoji3 == null) {
        break missingId;
      }

      id = R.id.emoji_4;
      TextView emoji4 = ViewBindings.findChildViewById(rootView, id);
      if (emoji4 == null) {
        break missingId;
      }

      id = R.id.emoji_5;
      TextView emoji5 = ViewBindings.findChildViewById(rootView, id);
      if (emoji5 == null) {
        break missingId;
      }

      id = R.id.emoji_6;
      TextView emoji6 = ViewBindings.findChildViewById(rootView, id);
      if (emoji6 == null) {
        break missingId;
      }

      id = R.id.emoji_7;
      TextView emoji7 = ViewBindings.findChildViewById(rootView, id);
      if (emoji7 == null) {
        break missingId;
      }

      id = R.id.emoji_8;
      TextView emoji8 = ViewBindings.findChildViewById(rootView, id);
      if (emoji8 == null) {
        break missingId;
      }

      id = R.id.emoji_9;
      TextView emoji9 = ViewBindings.findChildViewById(rootView, id);
      if (emoji9 == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogSendFeedbackBinding((RelativeLayout) rootView, closeBtn, emoji1, emoji2,
          emoji3, emoji4, emoji5, emoji6, emoji7, emoji8, emoji9, titleTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
