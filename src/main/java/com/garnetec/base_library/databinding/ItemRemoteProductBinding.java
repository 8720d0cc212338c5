/*
 * Gives typed access to the item_remote_product layout, whose root is itself the only TextView.
 * bind does no child lookup; it casts the root once, and getRoot() and itemTxt return the same
 * object.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnetec.base_library.R;

public final class ItemRemoteProductBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTxt;

  private ItemRemoteProductBinding(@NonNull TextView rootView, @NonNull TextView itemTxt) {
    this.rootView = rootView;
    this.itemTxt = itemTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the TextView detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the TextView itself; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_remote_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteProductBinding bind(@NonNull View rootView) {
    // This check rejects a null root, since there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields take the same cast root, and any other view type throws ClassCastException.
    TextView rootView_ = (TextView) rootView;
    TextView itemTxt = (TextView) rootView;

    return new ItemRemoteProductBinding(rootView_, itemTxt);
  }
}
