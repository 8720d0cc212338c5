// Replacement for a missing generated file: the view binding of
// layout/dialog_long_distance_tips.xml.
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

/**
 * Binds dialog_long_distance_tips, which holds just the closeBtn view.
 */
public final class DialogLongDistanceTipsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind only accepts roots that are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  private DialogLongDistanceTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongDistanceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongDistanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_long_distance_tips, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongDistanceTipsBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block; a missing close_btn throws straight away.
    int id = R.id.close_btn;
    @Nullable
    ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
    if (closeBtn == null) {
      // getResourceName gives the full package:id/name form, so the message names the id that was
      // not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new DialogLongDistanceTipsBinding((LinearLayout) rootView, closeBtn);
  }
}
