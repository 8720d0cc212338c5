/*
 * Gives final, typed access to the close image, hint text, EditText input, join button and title
 * of the dialog_remote_join layout. Control runs from inflate, which builds and optionally
 * attaches the view tree, into bind. bind resolves each child in order and throws on the first
 * absent one, and only then calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogRemoteJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView hintTxt;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final TextView titleTxt;

  private DialogRemoteJoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView hintTxt, @NonNull EditText inputView, @NonNull TextView joinBtn,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.hintTxt = hintTxt;
    this.inputView = inputView;
    this.joinBtn = joinBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remote_join, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added here rather than
    // by inflate so that bind receives the RelativeLayout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteJoinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.input_view;
      // Typed as EditText, which gives the caller direct access to the entered text.
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // join_btn is checked after input_view, so if both are absent the exception names
      // input_view.
      id = R.id.join_btn;
      TextView joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogRemoteJoinBinding((RelativeLayout) rootView, closeBtn, hintTxt, inputView,
          joinBtn, titleTxt);
    }
    // Reached only through a break, so the NullPointerException thrown here carries the resource
    // name of the first missing view instead of failing later where that view is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
