/*
 * Gives typed access to the item_custom_mode layout: a LinearLayout root containing a
 * RelativeLayout, an ImageView and a TextView. It uses the same child ids and view types as the
 * auto and grid mode bindings, but inflates its own layout. The inflate methods build the tree and
 * call bind. bind returns a complete binding or throws when a child is missing.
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

public final class ItemCustomModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout modeBg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTxt;

  private ItemCustomModeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout modeBg,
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
  public static ItemCustomModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so inflate returns the item root and not the parent; the
    // parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.item_custom_mode, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomModeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it pointing at the absent view. If
      // mode_bg and mode_img resolve but mode_txt does not, the message names mode_txt.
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

      // The cast only works when the layout's root element is a LinearLayout.
      return new ItemCustomModeBinding((LinearLayout) rootView, modeBg, modeImg, modeTxt);
    }
    // Only reachable through a break; the numeric id becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
