/*
 * Wraps the activity_connect layout, rooted in a RelativeLayout, in a holder with final references
 * to ten required child views: a toolbar, several buttons, a logo image, a divider view, a loading
 * indicator and a container layout. The two static inflate methods create the views and pass the
 * root to bind. bind resolves each child by ID beneath the root, in declaration order, and returns
 * the holder only when all ten are found. The references are assigned once in the private
 * constructor and never change.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final ImageView connectLogoImageView;

  /**
   * Typed as a plain View, so any widget with the line_view ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView listBtn;

  @NonNull
  public final AVLoadingIndicatorView loadView;

  @NonNull
  public final TextView remoteBtn;

  @NonNull
  public final TextView scanBtn;

  @NonNull
  public final ImageView setBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visitorBtn;

  private ActivityConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout connectLayout, @NonNull ImageView connectLogoImageView,
      @NonNull View lineView, @NonNull ImageView listBtn,
      @NonNull AVLoadingIndicatorView loadView, @NonNull TextView remoteBtn,
      @NonNull TextView scanBtn, @NonNull ImageView setBtn, @NonNull Toolbar toolbar,
      @NonNull TextView visitorBtn) {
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
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, which gets
    // parent only for layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id set to the last
    // ID tried. Lookups stop at the first miss. If connect_layout, the logo, line_view and
    // list_btn resolve but load_view does not, the remaining five are never searched and the
    // message names load_view.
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

      return new ActivityConnectBinding((RelativeLayout) rootView, connectLayout,
          connectLogoImageView, lineView, listBtn, loadView, remoteBtn, scanBtn, setBtn, toolbar,
          visitorBtn);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message, so a
    // failed lookup reports which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
