/*
 * Binds the shop_web_activity layout, a LinearLayout root holding ten required children, to typed
 * fields. The children include a NavigationToolBar, a ProgressBar and a BridgeWebView from the
 * jsbridge library. inflate creates the tree and passes it to bind, which finds the children one
 * by one in field order. If all are present, bind builds the immutable holder; otherwise it throws
 * a NullPointerException naming the first id it could not find, and any later missing ids go
 * unreported.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.garnetec.base_library.R;
import com.garnetec.base_library.views.NavigationToolBar;

public final class ShopWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final TextView batteryTxt;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shopClose;

  @NonNull
  public final ImageView stateNei;

  @NonNull
  public final ImageView stateWai;

  /**
   * Looked up by id from the root. The other children, including back_img and the battery views,
   * are found from the root too, not from this toolbar.
   */
  @NonNull
  public final NavigationToolBar toolbar;

  /**
   * Typed as BridgeWebView, so a view with id webView of any other class fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final BridgeWebView webView;

  private ShopWebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView batteryImg, @NonNull TextView batteryTxt, @NonNull TextView naviTitleTxt,
      @NonNull ProgressBar progressBar, @NonNull ImageView shopClose, @NonNull ImageView stateNei,
      @NonNull ImageView stateWai, @NonNull NavigationToolBar toolbar,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.batteryImg = batteryImg;
    this.batteryTxt = batteryTxt;
    this.naviTitleTxt = naviTitleTxt;
    this.progressBar = progressBar;
    this.shopClose = shopClose;
    this.stateNei = stateNei;
    this.stateWai = stateWai;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to the check below, which
    // calls addView on the parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopWebActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. With state_nei and webView both absent, id stops at
    // state_nei, and that is the only name in the message.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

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

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shop_close;
      ImageView shopClose = ViewBindings.findChildViewById(rootView, id);
      if (shopClose == null) {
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
      NavigationToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids above, and must match the layout's id
      // exactly.
      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ShopWebActivityBinding((LinearLayout) rootView, backImg, batteryImg, batteryTxt,
          naviTitleTxt, progressBar, shopClose, stateNei, stateWai, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
