/*
 * Gives typed access to the item_auto_mode layout, whose LinearLayout root holds a RelativeLayout,
 * an ImageView and a TextView. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up each child by id and either returns a binding with every field set or throws, so
 * callers can read the public fields without null checks.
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

public final class ItemAutoModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout modeBg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTxt;

  private ItemAutoModeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout modeBg,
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
  public static ItemAutoModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while a non-null
    // parent still supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_auto_mode, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoModeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break it still
      // names the view that was not found; if mode_img is absent, id stays R.id.mode_img.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAutoModeBinding((LinearLayout) rootView, modeBg, modeImg, modeTxt);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
