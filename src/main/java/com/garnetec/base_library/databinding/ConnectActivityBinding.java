/*
 * Gives typed access to the views of the connect_activity layout, whose root is a RelativeLayout.
 * inflate creates the tree and bind collects ten required children, including a third-party
 * AVLoadingIndicatorView and an androidx Toolbar. bind then hands them to the private constructor,
 * which stores them in final fields. Lookup runs in a fixed order and the first id that cannot be
 * found aborts the binding with NullPointerException, so a returned binding always has every field
 * set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ConnectActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as RelativeLayout, which bind enforces by casting the root it
   * receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final ImageView connectLogoImageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView listBtn;

  /**
   * The lookup is generic, so if the id belongs to a view of another class the assignment throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final AVLoadingIndicatorView loadView;

  @NonNull
  public final TextView remoteBtn;

  @NonNull
  public final TextView scanBtn;

  @NonNull
  public final ImageView setBtn;

  /**
   * This is the androidx appcompat Toolbar, not the platform one. The layout must declare that
   * class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visitorBtn;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   */
  private ConnectActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout connectLayout, @NonNull ImageView connectLogoImageView,
      @NonNull View lineView, @NonNull ImageView listBtn, @NonNull AVLoadingIndicatorView loadView,
      @NonNull TextView remoteBtn, @NonNull TextView scanBtn, @NonNull ImageView setBtn,
      @NonNull Toolbar toolbar, @NonNull TextView visitorBtn) {
    this.rootView = rootView;
    this.connectLayout = connectLayout;
    this.connectLogoImageView = connectLogoImageView;
    this.lineView = lineView;
    this.listBtn = listBtn;
    this.loadView = loadView;
    this.remoteBtn = remoteBtn;
    this.scanBtn = scanBtn;
    this.setBtn = setBtn;
    this.toolbar = toolbar;
    this.visitorBtn = visitorBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here. Attaching happens in the
    // next step, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ids line_view and load_view are also used by the device dialog binding. Lookups only
    // search below this rootView, so sharing ids across layouts causes no clash.
    missingId: {
      id = R.id.connect_layout;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connect_logo_imageView;
      ImageView connectLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectLogoImageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.list_btn;
      ImageView listBtn = ViewBindings.findChildViewById(rootView, id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.load_view;
      AVLoadingIndicatorView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.remote_btn;
      TextView remoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      TextView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.set_btn;
      ImageView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visitor_btn;
      TextView visitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (visitorBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, in the order listed above.
      return new ConnectActivityBinding((RelativeLayout) rootView, connectLayout,
          connectLogoImageView, lineView, listBtn, loadView, remoteBtn, scanBtn, setBtn, toolbar,
          visitorBtn);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
