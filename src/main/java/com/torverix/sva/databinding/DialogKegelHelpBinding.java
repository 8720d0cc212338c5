/*
 * Wraps the dialog_kegel_help layout and exposes its close ImageView and a WebView as final
 * fields. inflate produces the view tree, and bind checks that both children exist before the
 * private constructor stores them. A caller holding an instance can therefore use both views
 * without null checks.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogKegelHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView kegelCloseBtn;

  @NonNull
  public final WebView webView;

  private DialogKegelHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView kegelCloseBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.kegelCloseBtn = kegelCloseBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKegelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKegelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root is the layout's own RelativeLayout, which
    // bind needs; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_kegel_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKegelHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.kegel_close_btn;
      ImageView kegelCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (kegelCloseBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type passes both lookups and
      // then throws ClassCastException.
      return new DialogKegelHelpBinding((RelativeLayout) rootView, kegelCloseBtn, webView);
    }
    // kegel_close_btn is checked before webView, so it is the id named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
