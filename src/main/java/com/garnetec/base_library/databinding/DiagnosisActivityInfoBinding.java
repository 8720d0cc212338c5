/*
 * Binds the diagnosis_activity_info layout: a RelativeLayout root holding a ListView, two
 * TextViews, a SmartRefreshLayout and an androidx Toolbar. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass it to bind. bind resolves five children
 * in a fixed order and leaves the labelled block at the first null, with that ID still in id, then
 * throws a NullPointerException naming it; otherwise it casts the root and builds the binding.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garnetec.base_library.R;

public final class DiagnosisActivityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView feedBtn;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is typed as the androidx Toolbar, so the view with the toolbar ID must be that
   * widget or a subclass, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private DiagnosisActivityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView deviceList, @NonNull TextView feedBtn, @NonNull TextView naviTitleTxt,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.feedBtn = feedBtn;
    this.naviTitleTxt = naviTitleTxt;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diagnosis_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.device_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.feed_btn;
      TextView feedBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedBtn == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      // The IDs here mix naming styles (refreshLayout, device_list), and each lookup uses the name
      // exactly as it appears in R.id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five children are found, so a missing view is
      // reported first.
      return new DiagnosisActivityInfoBinding((RelativeLayout) rootView, deviceList, feedBtn,
          naviTitleTxt, refreshLayout, toolbar);
    }
    // id is the last ID assigned before the break; if only the toolbar is missing, the message
    // names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
