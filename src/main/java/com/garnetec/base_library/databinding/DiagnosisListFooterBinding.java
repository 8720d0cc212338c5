/*
 * Binds the diagnosis_list_footer layout, a LinearLayout root with four ImageView children, so
 * holders of the binding reach each image through a field. Both inflate overloads end in bind,
 * which resolves ble_switch, ble_title_switch, local_open and permission_open in that order and
 * throws on the first one missing.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class DiagnosisListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bleSwitch;

  @NonNull
  public final ImageView bleTitleSwitch;

  @NonNull
  public final ImageView localOpen;

  @NonNull
  public final ImageView permissionOpen;

  /**
   * Private; instances exist only after bind has found all four views.
   */
  private DiagnosisListFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView bleSwitch,
      @NonNull ImageView bleTitleSwitch, @NonNull ImageView localOpen,
      @NonNull ImageView permissionOpen) {
    this.rootView = rootView;
    this.bleSwitch = bleSwitch;
    this.bleTitleSwitch = bleTitleSwitch;
    this.localOpen = localOpen;
    this.permissionOpen = permissionOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here. The root is added with addView only when attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static DiagnosisListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diagnosis_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisListFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if ble_switch and ble_title_switch are found but local_open is not, id still
    // holds R.id.local_open when the block is left. The message then names local_open, and
    // permission_open is never searched.
    missingId: {
      id = R.id.ble_switch;
      ImageView bleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bleSwitch == null) {
        break missingId;
      }

      id = R.id.ble_title_switch;
      ImageView bleTitleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bleTitleSwitch == null) {
        break missingId;
      }

      id = R.id.local_open;
      ImageView localOpen = ViewBindings.findChildViewById(rootView, id);
      if (localOpen == null) {
        break missingId;
      }

      id = R.id.permission_open;
      ImageView permissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (permissionOpen == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after every lookup has succeeded.
      return new DiagnosisListFooterBinding((LinearLayout) rootView, bleSwitch, bleTitleSwitch,
          localOpen, permissionOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
