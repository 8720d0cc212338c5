/*
 * Wraps the netword_test_dialog layout with typed fields for three TextViews, a ProgressBar and a
 * ScrollView. Instances come from inflate, which builds the layout and delegates to bind, or from
 * calling bind on a tree already in hand. bind checks the five ids in a fixed order and stops at
 * the first absent one with a NullPointerException carrying its resource name. A partially filled
 * binding is never returned.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class NetwordTestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a TextView, so the view with id test_webview must be a TextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView testWebview;

  @NonNull
  public final TextView titleTxt;

  private NetwordTestDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTxt,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView testWebview, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.testWebview = testWebview;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetwordTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetwordTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the addView below and the following bind happen in a
    // fixed order.
    View root = inflater.inflate(R.layout.netword_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetwordTestDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run in declaration order: if both progress_bar and title_txt are missing, only
    // progress_bar is reported, because the first break ends the block.
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_webview;
      TextView testWebview = ViewBindings.findChildViewById(rootView, id);
      if (testWebview == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a RelativeLayout.
      return new NetwordTestDialogBinding((RelativeLayout) rootView, contentTxt, progressBar,
          scrollView, testWebview, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
