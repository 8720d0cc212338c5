/*
 * Gives typed access to the auto_mode_electric layout: its root RelativeLayout plus ten required
 * child views. Either inflate overload builds the view tree and passes the root to bind, which
 * resolves each child id in a fixed order and constructs the binding only when all ten are found.
 * The first missing id stops the lookup with a NullPointerException naming it, so a partly filled
 * binding is never returned.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoModeElectricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * electric1 to electric5 are bound from ids electric_1 to electric_5 as five separate fields, so
   * code that treats them as a group has to list them itself.
   */
  @NonNull
  public final ImageView electric1;

  @NonNull
  public final ImageView electric2;

  @NonNull
  public final ImageView electric3;

  @NonNull
  public final ImageView electric4;

  @NonNull
  public final ImageView electric5;

  @NonNull
  public final LinearLayout electricLayout;

  @NonNull
  public final ImageView electricPlayBtn;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View titleView;

  private AutoModeElectricBinding(@NonNull RelativeLayout rootView, @NonNull ImageView electric1,
      @NonNull ImageView electric2, @NonNull ImageView electric3, @NonNull ImageView electric4,
      @NonNull ImageView electric5, @NonNull LinearLayout electricLayout,
      @NonNull ImageView electricPlayBtn, @NonNull View overlayView,
      @NonNull RelativeLayout titleLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.electric1 = electric1;
    this.electric2 = electric2;
    this.electric3 = electric3;
    this.electric4 = electric4;
    this.electric5 = electric5;
    this.electricLayout = electricLayout;
    this.electricPlayBtn = electricPlayBtn;
    this.overlayView = overlayView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  /**
   * Returns the root typed as RelativeLayout, which bind enforces by casting, so the layout's top
   * element must be a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent can still supply layout params, then calls
   * addView itself when asked; passing true with a null parent throws at addView.
   */
  @NonNull
  public static AutoModeElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every id below; lookups search only the descendants of
   * rootView, so a root that is not a ViewGroup fails at electric_1.
   */
  @NonNull
  public static AutoModeElectricBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.electric_1;
      ImageView electric1 = ViewBindings.findChildViewById(rootView, id);
      if (electric1 == null) {
        break missingId;
      }

      id = R.id.electric_2;
      ImageView electric2 = ViewBindings.findChildViewById(rootView, id);
      if (electric2 == null) {
        break missingId;
      }

      id = R.id.electric_3;
      ImageView electric3 = ViewBindings.findChildViewById(rootView, id);
      if (electric3 == null) {
        break missingId;
      }

      id = R.id.electric_4;
      ImageView electric4 = ViewBindings.findChildViewById(rootView, id);
      if (electric4 == null) {
        break missingId;
      }

      id = R.id.electric_5;
      ImageView electric5 = ViewBindings.findChildViewById(rootView, id);
      if (electric5 == null) {
        break missingId;
      }

      id = R.id.electric_layout;
      LinearLayout electricLayout = ViewBindings.findChildViewById(rootView, id);
      if (electricLayout == null) {
        break missingId;
      }

      id = R.id.electric_play_btn;
      ImageView electricPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (electricPlayBtn == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new AutoModeElectricBinding((RelativeLayout) rootView, electric1, electric2, electric3,
          electric4, electric5, electricLayout, electricPlayBtn, overlayView, titleLayout,
          titleView);
    }
    // Reached only by a break, with id holding the lookup that failed: if electric_1 and
    // electric_2 resolve but electric_3 does not, the message ends with electric_3's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
