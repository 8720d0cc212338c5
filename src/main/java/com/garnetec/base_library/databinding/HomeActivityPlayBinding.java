/*
 * Binds home_activity_play: a RelativeLayout root with eleven children. They are four TextViews,
 * three ImageViews, two plain Views, a GridView and a NavigationToolBar from this library's views
 * package. Both inflate overloads inflate the layout, optionally add it to a parent and pass the
 * root to bind. bind resolves the eleven ids one after another in field order and constructs the
 * binding only when every lookup returns a view, so all fields are non-null for the life of the
 * instance. The first missing id aborts with a NullPointerException carrying its resource name.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.views.NavigationToolBar;

public final class HomeActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final TextView batteryTxt;

  @NonNull
  public final View bottomHint;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView loadingBattery;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final GridView playGridView;

  @NonNull
  public final TextView playTitleTxt;

  @NonNull
  public final ImageView stateNei;

  @NonNull
  public final ImageView stateWai;

  @NonNull
  public final NavigationToolBar toolbar;

  /**
   * Twelve parameters in the same order as the fields, which bind passes positionally. Reordering
   * either side silently swaps views of the same type, for example stateNei and stateWai.
   */
  private HomeActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryImg, @NonNull TextView batteryTxt, @NonNull View bottomHint,
      @NonNull View divider, @NonNull TextView loadingBattery, @NonNull TextView naviTitleTxt,
      @NonNull GridView playGridView, @NonNull TextView playTitleTxt, @NonNull ImageView stateNei,
      @NonNull ImageView stateWai, @NonNull NavigationToolBar toolbar) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.batteryTxt = batteryTxt;
    this.bottomHint = bottomHint;
    this.divider = divider;
    this.loadingBattery = loadingBattery;
    this.naviTitleTxt = naviTitleTxt;
    this.playGridView = playGridView;
    this.playTitleTxt = playTitleTxt;
    this.stateNei = stateNei;
    this.stateWai = stateWai;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater resolves the root's layout parameters against it. Attaching is
    // deferred to addView so that bind gets the root rather than the parent.
    View root = inflater.inflate(R.layout.home_activity_play, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPlayBinding bind(@NonNull View rootView) {
    // Lookups run in order; the id of the first missing view is reported.
    int id;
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

      id = R.id.bottom_hint;
      // bottom_hint and divider are plain View lookups, so any view type with those ids is
      // accepted.
      View bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.play_gridView;
      // A view with this id but of another class makes the generic result fail its cast with
      // ClassCastException instead of returning null.
      GridView playGridView = ViewBindings.findChildViewById(rootView, id);
      if (playGridView == null) {
        break missingId;
      }

      id = R.id.play_title_txt;
      TextView playTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTitleTxt == null) {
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

      id = R.id.toolbar;
      // toolbar is the last lookup, so it is reported only if all ten earlier children exist.
      NavigationToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here.
      return new HomeActivityPlayBinding((RelativeLayout) rootView, batteryImg, batteryTxt,
          bottomHint, divider, loadingBattery, naviTitleTxt, playGridView, playTitleTxt, stateNei,
          stateWai, toolbar);
    }
    // Example: if loading_battery is missing, the four lookups before it pass, id holds
    // loading_battery's id, and its full resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
