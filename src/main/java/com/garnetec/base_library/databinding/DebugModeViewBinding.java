/*
 * Binds the debug_mode_view layout, a ScrollView root holding a DebugTextView with ID result_txt.
 * inflate inflates the layout without attaching, optionally adds the root to the parent, and hands
 * it to bind, which does a single lookup and throws a NullPointerException naming result_txt when
 * that view is absent.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.debug.views.DebugTextView;

public final class DebugModeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DebugTextView resultTxt;

  private DebugModeViewBinding(@NonNull ScrollView rootView, @NonNull DebugTextView resultTxt) {
    this.rootView = rootView;
    this.resultTxt = resultTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the view returned is the ScrollView root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.debug_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModeViewBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the check throws directly, and the
    // ScrollView cast runs only once the view is found.
    int id = R.id.result_txt;
    DebugTextView resultTxt = ViewBindings.findChildViewById(rootView, id);
    if (resultTxt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DebugModeViewBinding((ScrollView) rootView, resultTxt);
  }
}
