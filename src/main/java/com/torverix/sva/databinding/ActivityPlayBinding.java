/*
 * Wires the activity_play layout, whose root is a RelativeLayout, to ten typed fields, among them
 * a GridView and a NavigationToolBar. The inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up ten required views in a fixed order and returns a holder
 * only if all were found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;
import com.torverix.sva.views.NavigationToolBar;

public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a RelativeLayout. bind casts to that type, so any
   * other root class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final TextView batteryTxt;

  /**
   * Typed as plain View, so the lookups for bottom_hint and divider only fail when the id is
   * absent, never on the view's class.
   */
  @NonNull
  public final View bottomHint;

  @NonNull
  public final View divider;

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

  /**
   * Must be a NavigationToolBar; bind's assignment throws a ClassCastException for a view of
   * another class under this id.
   */
  @NonNull
  public final NavigationToolBar toolbar;

  private ActivityPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView batteryImg,
      @NonNull TextView batteryTxt, @NonNull View bottomHint, @NonNull View divider,
      @NonNull TextView naviTitleTxt, @NonNull GridView playGridView,
      @NonNull TextView playTitleTxt, @NonNull ImageView stateNei, @NonNull ImageView stateWai,
      @NonNull NavigationToolBar toolbar) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.batteryTxt = batteryTxt;
    this.bottomHint = bottomHint;
    this.divider = divider;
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
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only supplies layout params.
    // The branch below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The first null lookup jumps to the throw with id still set. For example, if battery_img,
    // battery_txt and bottom_hint are found but divider is not, the message names divider and the
    // six later ids are never searched.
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
      View bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.play_gridView;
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

      // Last lookup. Reaching the return below means all ten views were found.
      id = R.id.toolbar;
      NavigationToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup succeeded.
      return new ActivityPlayBinding((RelativeLayout) rootView, batteryImg, batteryTxt, bottomHint,
          divider, naviTitleTxt, playGridView, playTitleTxt, stateNei, stateWai, toolbar);
    }
    // Resolves the failing id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
