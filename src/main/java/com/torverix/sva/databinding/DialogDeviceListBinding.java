/*
 * Binds the dialog_device_list layout: a RelativeLayout root holding a ListView, a
 * SmartRefreshLayout, an AVLoadingIndicatorView, a plain View, an ImageView and a TextView as
 * typed fields. Callers inflate through either overload or call bind on an existing root. Both
 * paths look up the six ids in order and build the binding through the private constructor only
 * when all are present.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverix.sva.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ListView deviceList;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AVLoadingIndicatorView loadView;

  /**
   * Typed as the library's SmartRefreshLayout; the layout element with id refreshLayout must be
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private DialogDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ListView deviceList, @NonNull View lineView,
      @NonNull AVLoadingIndicatorView loadView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deviceList = deviceList;
    this.lineView = lineView;
    this.loadView = loadView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the dialog's root; parent, if given, only
    // provides layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_btn, device_list, line_view, load_view, refreshLayout and title_text in that
   * order and stops at the first one missing. For example, without load_view, three lookups
   * succeed and the exception names load_view. Each found view is cast to its local type, so a
   * class mismatch throws ClassCastException instead.
   */
  @NonNull
  public static DialogDeviceListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.device_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.load_view;
      AVLoadingIndicatorView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogDeviceListBinding((RelativeLayout) rootView, closeBtn, deviceList, lineView,
          loadView, refreshLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
