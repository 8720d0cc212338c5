/*
 * Gives typed access to the auto_mode_extended layout: a RelativeLayout root holding two TextViews
 * and a plain overlay View. inflate builds the tree and delegates to bind, which checks
 * extended_btn, overlay_view and title_txt in that order and throws on the first one that is
 * absent instead of returning a partial binding.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoModeExtendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * extendedBtn is declared as a TextView, so the view with id extended_btn must be a TextView or
   * a subclass, or the lookup's generic cast fails on assignment.
   */
  @NonNull
  public final TextView extendedBtn;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleTxt;

  private AutoModeExtendedBinding(@NonNull RelativeLayout rootView, @NonNull TextView extendedBtn,
      @NonNull View overlayView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.extendedBtn = extendedBtn;
    this.overlayView = overlayView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root afterwards, so layout params come from parent even
   * when attachToParent is false.
   */
  @NonNull
  public static AutoModeExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoModeExtendedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.extended_btn;
      TextView extendedBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedBtn == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new AutoModeExtendedBinding((RelativeLayout) rootView, extendedBtn, overlayView,
          titleTxt);
    }
    // If extended_btn and overlay_view resolve but title_txt does not, id still holds title_txt
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
