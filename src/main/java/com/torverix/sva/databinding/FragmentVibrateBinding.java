/*
 * Binds the fragment_vibrate layout, whose top element is a ScrollGridView, so the root and the
 * gridView field are the same object. Both inflate overloads feed the inflated root to bind, which
 * only null-checks and casts it, with no child lookups.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.views.ScrollGridView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_vibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVibrateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException. Both constructor arguments
    // receive this same reference.
    ScrollGridView gridView = (ScrollGridView) rootView;

    return new FragmentVibrateBinding((ScrollGridView) rootView, gridView);
  }
}
