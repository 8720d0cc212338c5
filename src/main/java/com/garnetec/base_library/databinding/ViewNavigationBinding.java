/*
 * Wraps the view_navigation layout, whose root is a NavigationToolBar that the holder exposes both
 * as the root and as toolbar. bind finds six children, two TextViews for battery text, an
 * ImageView for the battery, a title TextView and two state ImageViews, and only then casts the
 * root. As in the other holders, each path ends either in a fully set holder or in a
 * NullPointerException naming the first missing id.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.views.NavigationToolBar;

/**
 * getRoot returns the NavigationToolBar type directly, so callers can use its own methods without
 * casting.
 */
public final class ViewNavigationBinding implements ViewBinding {
  @NonNull
  private final NavigationToolBar rootView;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final TextView batteryTxt;

  @NonNull
  public final TextView loadingBattery;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final ImageView stateNei;

  @NonNull
  public final ImageView stateWai;

  @NonNull
  public final NavigationToolBar toolbar;

  private ViewNavigationBinding(@NonNull NavigationToolBar rootView, @NonNull ImageView batteryImg,
      @NonNull TextView batteryTxt, @NonNull TextView loadingBattery, @NonNull TextView naviTitleTxt,
      @NonNull ImageView stateNei, @NonNull ImageView stateWai,
      @NonNull NavigationToolBar toolbar) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.batteryTxt = batteryTxt;
    this.loadingBattery = loadingBattery;
    this.naviTitleTxt = naviTitleTxt;
    this.stateNei = stateNei;
    this.stateWai = stateWai;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NavigationToolBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is left to the addView call below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Six lookups in fixed order; id always holds the id of the lookup in progress, so a break
    // reports exactly the view that came back null.
    missingId: {
      id = R.id.battery_img;
      ImageView batteryImg = ViewBindings.findChildViewById(rootView, id);
      if (batteryImg == null) {
        break missingId;
      }

      id = R.id.battery_txt;
      TextView batteryTxt = ViewBindings.findChildViewById(rootView, id);
      if (batteryTxt == null) {
        break missingId;
      }

      id = R.id.loading_battery;
      TextView loadingBattery = ViewBindings.findChildViewById(rootView, id);
      if (loadingBattery == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.state_nei;
      ImageView stateNei = ViewBindings.findChildViewById(rootView, id);
      if (stateNei == null) {
        break missingId;
      }

      id = R.id.state_wai;
      ImageView stateWai = ViewBindings.findChildViewById(rootView, id);
      if (stateWai == null) {
        break missingId;
      }

      // toolbar is the root rather than a child, and this cast runs only after all six lookups
      // succeed, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      NavigationToolBar toolbar = (NavigationToolBar) rootView;

      return new ViewNavigationBinding((NavigationToolBar) rootView, batteryImg, batteryTxt,
          loadingBattery, naviTitleTxt, stateNei, stateWai, toolbar);
    }
    // Reached only through a break, at which point id is one of the six ids above, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
