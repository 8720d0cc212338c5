/*
 * Binds fragment_vibrate, whose root is a ScrollGridView from another library package, exposed
 * both as getRoot() and as gridView. Inflation goes through bind, which does no child lookups,
 * only a null check and a cast of the root.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnetec.base_app_library.tools.view.ScrollGridView;
import com.garnetec.base_library.R;

public final class FragmentVibrateBinding implements ViewBinding {
  @NonNull
  private final ScrollGridView rootView;

  @NonNull
  public final ScrollGridView gridView;

  private FragmentVibrateBinding(@NonNull ScrollGridView rootView,
      @NonNull ScrollGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVibrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new view, which bind
    // could not cast. That is why false is passed here and addView is called afterwards.
    View root = inflater.inflate(R.layout.fragment_vibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVibrateBinding bind(@NonNull View rootView) {
    // A runtime guard, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ScrollGridView gridView = (ScrollGridView) rootView;

    return new FragmentVibrateBinding((ScrollGridView) rootView, gridView);
  }
}
