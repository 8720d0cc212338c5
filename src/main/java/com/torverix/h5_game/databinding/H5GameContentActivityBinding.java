/*
 * View binding for the h5_game_content_activity layout: a LinearLayout root holding one required
 * WebView, fetched by bind and exposed as a final field.
 */
package com.torverix.h5_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.h5_game.R;

public final class H5GameContentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private H5GameContentActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5GameContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5GameContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.h5_game_content_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5GameContentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write. This is done to
    // optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.webView;
      // If no WebView with this ID exists under the root, control jumps past the return to the
      // exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new H5GameContentActivityBinding((LinearLayout) rootView, webView);
    }
    // Resolves the missing ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
