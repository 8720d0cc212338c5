/*
 * Gives typed access to the auto_mode_heat layout: a RelativeLayout root with hot_btn,
 * overlay_view and title_txt. inflate hands the new root to bind, which checks those ids in that
 * order and throws a NullPointerException naming the first one absent.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoModeHeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotBtn;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so bind is the only way to create an instance, and every reference passed in has
   * already been checked for null.
   */
  private AutoModeHeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hotBtn,
      @NonNull View overlayView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.hotBtn = hotBtn;
    this.overlayView = overlayView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, which requires parent to
   * be non-null.
   */
  @NonNull
  public static AutoModeHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoModeHeatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hot_btn;
      ImageView hotBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // title_txt is also used as an id in other bindings here; each bind searches only beneath
      // its own rootView, so matching ids across layouts do not clash.
      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new AutoModeHeatBinding((RelativeLayout) rootView, hotBtn, overlayView, titleTxt);
    }
    // Reached only by a break; if hot_btn is absent, id is still R.id.hot_btn and the later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
