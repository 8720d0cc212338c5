/*
 * Binds the dialog_update layout, a LinearLayout root with the TextViews cancelButton, contentTxt
 * and okButton and a ProgressBar, progressBar. The inflate overloads pass the inflated root to
 * bind. bind checks cancel_button, content_txt, ok_button and progress_bar in that order and
 * throws naming the first one missing.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; only bind calls it, after all four lookups succeed.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView contentTxt, @NonNull TextView okButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentTxt = contentTxt;
    this.okButton = okButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added with addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with only progress_bar missing, the three earlier lookups pass and the message
    // names progress_bar. With ok_button also missing, it names ok_button instead.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Cast to ProgressBar on assignment, so a different class under this id throws
      // ClassCastException rather than a missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups.
      return new DialogUpdateBinding((LinearLayout) rootView, cancelButton, contentTxt, okButton,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
