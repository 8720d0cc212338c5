/*
 * Gives typed access to the item_grid_mode layout: a LinearLayout root with a RelativeLayout, an
 * ImageView and a TextView inside. Its child ids match those of the auto and custom mode bindings,
 * but it inflates its own layout. The inflate methods create the views and call bind. bind fills
 * every field or throws, naming the first child it could not find.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ItemGridModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout modeBg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTxt;

  private ItemGridModeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout modeBg,
      @NonNull ImageView modeImg, @NonNull TextView modeTxt) {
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
  public static ItemGridModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root; a given parent is used only for layout
    // parameters at this step.
    View root = inflater.inflate(R.layout.item_grid_mode, parent, false);
    // Requires parent to be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridModeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Every lookup first records its id, so a break leaves the missing one in id. With mode_bg
      // present and mode_img absent, the message names mode_img, and mode_txt is never looked up.
      id = R.id.mode_bg;
      RelativeLayout modeBg = ViewBindings.findChildViewById(rootView, id);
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

      // This cast needs the layout root to be a LinearLayout.
      return new ItemGridModeBinding((LinearLayout) rootView, modeBg, modeImg, modeTxt);
    }
    // Reached only via a break; getResourceName maps the recorded id to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
