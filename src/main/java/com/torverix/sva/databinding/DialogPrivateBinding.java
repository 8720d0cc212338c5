/*
 * Binds the dialog_private layout, rooted in a LinearLayout, to its accept and reject text views
 * and a WebView. inflate loads the layout without attaching it unless asked. bind then looks up
 * the three children in order and builds the instance only when all are present.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogReject;

  @NonNull
  public final WebView webView;

  private DialogPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogOk,
      @NonNull TextView dialogReject, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.dialogReject = dialogReject;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards so that bind gets the LinearLayout
    // root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_reject;
      TextView dialogReject = ViewBindings.findChildViewById(rootView, id);
      if (dialogReject == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new DialogPrivateBinding((LinearLayout) rootView, dialogOk, dialogReject, webView);
    }
    // If dialog_ok and webView are both absent, the message names dialog_ok, because the checks
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
