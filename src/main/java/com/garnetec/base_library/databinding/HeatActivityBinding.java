/*
 * Binds heat_activity: a LinearLayout root with two text views, a HeatLayout, a plain touch View
 * and a SwitchLayout. HeatLayout and SwitchLayout come from this library's heat package. Inflation
 * and an existing tree both end in bind, which looks up the five children by id in field order and
 * builds the instance only when all are found. A missing child stops construction and raises
 * NullPointerException with that child's resource name, so a partly filled binding never exists.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.heat.HeatLayout;
import com.garnetec.base_library.heat.SwitchLayout;

public final class HeatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heatHintTxt;

  @NonNull
  public final HeatLayout heatProgress;

  @NonNull
  public final View heatTouchView;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final SwitchLayout switchLayout;

  /**
   * Only called from bind, after each argument has been checked for null.
   */
  private HeatActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView heatHintTxt,
      @NonNull HeatLayout heatProgress, @NonNull View heatTouchView, @NonNull TextView statusTxt,
      @NonNull SwitchLayout switchLayout) {
    this.rootView = rootView;
    this.heatHintTxt = heatHintTxt;
    this.heatProgress = heatProgress;
    this.heatTouchView = heatTouchView;
    this.statusTxt = statusTxt;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.heat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatActivityBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
    missingId: {
      id = R.id.heat_hint_txt;
      TextView heatHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (heatHintTxt == null) {
        break missingId;
      }

      id = R.id.heat_progress;
      // findChildViewById takes its type from the variable. A view with this id that is not a
      // HeatLayout therefore fails with ClassCastException rather than returning null.
      HeatLayout heatProgress = ViewBindings.findChildViewById(rootView, id);
      if (heatProgress == null) {
        break missingId;
      }

      id = R.id.heat_touch_view;
      // Declared as View, so any view type with the id heat_touch_view passes.
      View heatTouchView = ViewBindings.findChildViewById(rootView, id);
      if (heatTouchView == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      SwitchLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeatActivityBinding((LinearLayout) rootView, heatHintTxt, heatProgress,
          heatTouchView, statusTxt, switchLayout);
    }
    // Example: with status_txt absent, the first three lookups pass, id holds status_txt's id, and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
