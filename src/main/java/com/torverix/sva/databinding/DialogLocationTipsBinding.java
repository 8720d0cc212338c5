/*
 * Binds the dialog_location_tips layout, whose root is a LinearLayout, to five child views. Only
 * okButton is guaranteed non-null. The cancel, exit and two text views are stored as null when the
 * inflated layout lacks them, so callers must check each before use. inflate loads the layout and
 * passes its root to bind, the sole caller of the private constructor.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogLocationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView cancelButton;

  @Nullable
  public final Button exitButton;

  @Nullable
  public final TextView fwtkTxt;

  /**
   * Typed as a plain View, so callers can set listeners or visibility through it but need a cast
   * for anything specific to its actual widget class.
   */
  @NonNull
  public final View okButton;

  @Nullable
  public final TextView ystkTxt;

  private DialogLocationTipsBinding(@NonNull LinearLayout rootView,
      @Nullable TextView cancelButton, @Nullable Button exitButton, @Nullable TextView fwtkTxt,
      @NonNull View okButton, @Nullable TextView ystkTxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.fwtkTxt = fwtkTxt;
    this.okButton = okButton;
    this.ystkTxt = ystkTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTipsBinding bind(@NonNull View rootView) {
    // Only ok_button is required; the other views may be absent from the layout.
    int id;
    missingId: {
      // These lookups never break out of the block, so assigning id here has no effect on the
      // error message; id is overwritten before the one check that can fail.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fwtk_txt;
      TextView fwtkTxt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ok_button;
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ystk_txt;
      TextView ystkTxt = ViewBindings.findChildViewById(rootView, id);

      return new DialogLocationTipsBinding((LinearLayout) rootView, cancelButton, exitButton,
          fwtkTxt, okButton, ystkTxt);
    }
    // Because ok_button is the only lookup that breaks, the message always names ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
