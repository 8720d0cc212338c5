/*
 * Binds the views of the connect_dialog_device layout: a ListView, a SmartRefreshLayout, a loading
 * indicator, a close image, a divider and a title, under a RelativeLayout root. inflate creates
 * the tree and passes its root to bind, which finds all six ids in order and builds the immutable
 * binding. Any id not found stops the process with NullPointerException naming that resource.
 */
package com.garnetec.base_library.databinding;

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
import com.garnetec.base_library.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ConnectDialogDeviceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is why bind casts its root argument to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final View lineView;

  @NonNull
  public final AVLoadingIndicatorView loadView;

  /**
   * Looked up by R.id.refreshLayout, the one id here not written in snake_case. Renaming it in the
   * layout means changing the constant used in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private ConnectDialogDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ListView deviceList, @NonNull View lineView,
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
  public static ConnectDialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. If
    // attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.connect_dialog_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDialogDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that
    // failed. For example, a missing list leaves id at R.id.device_list after close_btn was found.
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

      // Reached only when all six lookups succeed.
      return new ConnectDialogDeviceBinding((RelativeLayout) rootView, closeBtn, deviceList,
          lineView, loadView, refreshLayout, titleText);
    }
    // Runs only through a break, so id is always one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
