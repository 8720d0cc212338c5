/*
 * Binds the custom_v2_tip_dialog layout to typed references: a RelativeLayout root with three
 * TextViews, an ImageView and two nested RelativeLayouts. inflate inflates the layout detached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the six children in a
 * fixed order, stops at the first one missing and throws a NullPointerException naming its
 * resource; otherwise it casts the root and builds the binding.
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

public final class CustomV2TipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTxt;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The button is declared as a TextView, so the ok_button view must be a TextView or a subclass
   * such as Button; the generic lookup assigns it without a check, and a different type fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final RelativeLayout stepLayout;

  @NonNull
  public final TextView topTxt;

  private CustomV2TipDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerTxt,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout contentLayout,
      @NonNull TextView okButton, @NonNull RelativeLayout stepLayout, @NonNull TextView topTxt) {
    this.rootView = rootView;
    this.centerTxt = centerTxt;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.stepLayout = stepLayout;
    this.topTxt = topTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; any attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_v2_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2TipDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order matches constructor order, so when several views are absent the message names
      // the earliest, for example center_txt before close_btn.
      id = R.id.center_txt;
      TextView centerTxt = ViewBindings.findChildViewById(rootView, id);
      if (centerTxt == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // content_layout and step_layout are both bound as RelativeLayout, so changing either
      // container's type in the layout needs the matching field type here.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.step_layout;
      RelativeLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.top_txt;
      TextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed.
      return new CustomV2TipDialogBinding((RelativeLayout) rootView, centerTxt, closeBtn,
          contentLayout, okButton, stepLayout, topTxt);
    }
    // Converts the last assigned ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
