/*
 * Binds the view_mode_electric layout, a LinearLayout root with six ImageView children: electric_1
 * through electric_5 and electric_play_btn. inflate inflates without attaching, adds the root to
 * the parent only on request, and hands it to bind. bind looks up the six ids in a fixed sequence
 * and builds the holder only when all are present. The first absent id ends the lookups and is
 * named in a NullPointerException.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ViewModeElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five numbered image fields map one to one onto ids electric_1 to electric_5; each field's
   * number equals its id's suffix.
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
  public final ImageView electricPlayBtn;

  private ViewModeElectricBinding(@NonNull LinearLayout rootView, @NonNull ImageView electric1,
      @NonNull ImageView electric2, @NonNull ImageView electric3, @NonNull ImageView electric4,
      @NonNull ImageView electric5, @NonNull ImageView electricPlayBtn) {
    this.rootView = rootView;
    this.electric1 = electric1;
    this.electric2 = electric2;
    this.electric3 = electric3;
    this.electric4 = electric4;
    this.electric5 = electric5;
    this.electricPlayBtn = electricPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back unattached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mode_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeElectricBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups run electric_1 through electric_5, then electric_play_btn. If electric_3 is absent,
    // electric_1 and electric_2 are found, id becomes R.id.electric_3, and the block is left.
    // electric_4, electric_5 and the play button are then never searched.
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

      id = R.id.electric_play_btn;
      ImageView electricPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (electricPlayBtn == null) {
        break missingId;
      }

      // All six lookups succeeded. The constructor's parameters follow the field order, so
      // swapping two arguments here would silently swap the views.
      return new ViewModeElectricBinding((LinearLayout) rootView, electric1, electric2, electric3,
          electric4, electric5, electricPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
