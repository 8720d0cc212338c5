/*
 * Binds the connect_dialog_private layout: two TextViews and a WebView under a LinearLayout root.
 * inflate creates the tree from the resource and bind finds the three ids in order, building the
 * immutable binding through the private constructor. A missing id stops bind with
 * NullPointerException that carries the resource name.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

public final class ConnectDialogPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogReject;

  /**
   * The platform android.webkit WebView, looked up by R.id.webView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ConnectDialogPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogOk,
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
  public static ConnectDialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps attachment under the caller's control.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.connect_dialog_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDialogPrivateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is dialog_ok, dialog_reject, then webView. If both text views exist but the web
    // view does not, id ends at R.id.webView and that name is reported.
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

      // Reached only when every lookup succeeded.
      return new ConnectDialogPrivateBinding((LinearLayout) rootView, dialogOk, dialogReject,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
