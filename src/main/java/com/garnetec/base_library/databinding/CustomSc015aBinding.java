/*
 * Binds the custom_sc015a layout, a RelativeLayout root holding two parallel groups (a layout, a
 * play image and a text for chu_1 and for chu_2) plus an inner root_layout and a title text. Both
 * inflate overloads funnel into bind. Bind checks the eight ids in a fixed order and either builds
 * the binding with all of them or throws a NullPointerException naming the first missing resource.
 * The fields are final and set once, so the binding always reflects the tree it was bound to.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

public final class CustomSc015aBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chu1Layout;

  @NonNull
  public final ImageView chu1Play;

  @NonNull
  public final TextView chu1Txt;

  @NonNull
  public final RelativeLayout chu2Layout;

  @NonNull
  public final ImageView chu2Play;

  @NonNull
  public final TextView chu2Txt;

  /**
   * This inner LinearLayout has the id root_layout. It is not the binding's root, which is the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTxt;

  /**
   * The constructor is private; bind passes it views that it has already null-checked.
   */
  private CustomSc015aBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chu1Layout,
      @NonNull ImageView chu1Play, @NonNull TextView chu1Txt,
      @NonNull RelativeLayout chu2Layout, @NonNull ImageView chu2Play,
      @NonNull TextView chu2Txt, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.chu1Layout = chu1Layout;
    this.chu1Play = chu1Play;
    this.chu1Txt = chu1Txt;
    this.chu2Layout = chu2Layout;
    this.chu2Play = chu2Play;
    this.chu2Txt = chu2Txt;
    this.rootLayout = rootLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSc015aBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent skips container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSc015aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is manual. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_sc015a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSc015aBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The chu_1 views are looked up before the chu_2 views, so a layout missing both groups
      // reports chu_1_layout.
      id = R.id.chu_1_layout;
      RelativeLayout chu1Layout = ViewBindings.findChildViewById(rootView, id);
      if (chu1Layout == null) {
        break missingId;
      }

      id = R.id.chu_1_play;
      ImageView chu1Play = ViewBindings.findChildViewById(rootView, id);
      if (chu1Play == null) {
        break missingId;
      }

      id = R.id.chu_1_txt;
      TextView chu1Txt = ViewBindings.findChildViewById(rootView, id);
      if (chu1Txt == null) {
        break missingId;
      }

      id = R.id.chu_2_layout;
      RelativeLayout chu2Layout = ViewBindings.findChildViewById(rootView, id);
      if (chu2Layout == null) {
        break missingId;
      }

      id = R.id.chu_2_play;
      ImageView chu2Play = ViewBindings.findChildViewById(rootView, id);
      if (chu2Play == null) {
        break missingId;
      }

      id = R.id.chu_2_txt;
      TextView chu2Txt = ViewBindings.findChildViewById(rootView, id);
      if (chu2Txt == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new CustomSc015aBinding((RelativeLayout) rootView, chu1Layout, chu1Play, chu1Txt,
          chu2Layout, chu2Play, chu2Txt, rootLayout, titleTxt);
    }
    // Example: if only chu_2_play is absent, the first four lookups succeed and id is
    // R.id.chu_2_play when the block exits, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
