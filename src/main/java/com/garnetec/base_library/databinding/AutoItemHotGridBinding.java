/*
 * Binds the auto_item_hot_grid layout: a LinearLayout root containing an AutoHotItemLayoutView, an
 * ImageView and a TextView. The inflate overloads produce the tree and pass it to bind. bind
 * resolves the three IDs in order, so every field of a constructed binding is a found, non-null
 * view.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.view.AutoHotItemLayoutView;

public final class AutoItemHotGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom AutoHotItemLayoutView, so the layout's mode_bg element must be that class
   * or a subclass.
   */
  @NonNull
  public final AutoHotItemLayoutView modeBg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTxt;

  private AutoItemHotGridBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHotItemLayoutView modeBg, @NonNull ImageView modeImg,
      @NonNull TextView modeTxt) {
    this.rootView = rootView;
    this.modeBg = modeBg;
    this.modeImg = modeImg;
    this.modeTxt = modeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root; attaching happens manually
    // below.
    View root = inflater.inflate(R.layout.auto_item_hot_grid, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemHotGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.mode_bg;
      // A mode_bg view of any other class passes no null check; the generic lookup throws
      // ClassCastException here instead.
      AutoHotItemLayoutView modeBg = ViewBindings.findChildViewById(rootView, id);
      if (modeBg == null) {
        break missingId;
      }

      id = R.id.mode_img;
      ImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.mode_txt;
      TextView modeTxt = ViewBindings.findChildViewById(rootView, id);
      if (modeTxt == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new AutoItemHotGridBinding((LinearLayout) rootView, modeBg, modeImg, modeTxt);
    }
    // id is the last ID tried, so with mode_bg found and mode_img absent, the message names
    // mode_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
