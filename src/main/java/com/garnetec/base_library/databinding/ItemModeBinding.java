/*
 * Gives typed access to the item_mode layout, whose root is itself the one ImageView. There is no
 * child lookup, so bind just casts the root, and image and getRoot() return the same object.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnetec.base_library.R;

public final class ItemModeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemModeBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the ImageView detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ImageView itself; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeBinding bind(@NonNull View rootView) {
    // An explicit null check, because no child lookup would otherwise reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same cast root, and a root of any other type throws ClassCastException.
    ImageView rootView_ = (ImageView) rootView;
    ImageView image = (ImageView) rootView;

    return new ItemModeBinding(rootView_, image);
  }
}
