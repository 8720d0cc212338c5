/*
 * Wires the activity_new_dianji layout to four RelativeLayout fields: two dianji progress views
 * and two dianji touch views. The inflate methods build the tree and pass its root to bind. bind
 * checks the four ids in order and returns a holder only when every one was found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivityNewDianjiBinding implements ViewBinding {
  /**
   * Root of the tree; bind's cast makes a non-LinearLayout root throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are typed RelativeLayout, so a view of another class under one of these ids
   * makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout dianjiProgressView;

  @NonNull
  public final RelativeLayout dianjiProgressView2;

  @NonNull
  public final RelativeLayout dianjiTouchView;

  @NonNull
  public final RelativeLayout dianjiTouchView2;

  private ActivityNewDianjiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dianjiProgressView, @NonNull RelativeLayout dianjiProgressView2,
      @NonNull RelativeLayout dianjiTouchView, @NonNull RelativeLayout dianjiTouchView2) {
    this.rootView = rootView;
    this.dianjiProgressView = dianjiProgressView;
    this.dianjiProgressView2 = dianjiProgressView2;
    this.dianjiTouchView = dianjiTouchView;
    this.dianjiTouchView2 = dianjiTouchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDianjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDianjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because false is passed. Attaching happens
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_dianji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDianjiBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The order is progress view, progress view 2, touch view, touch view 2. If only
    // dianji_touch_view is missing, the first two are found and the message names
    // dianji_touch_view; dianji_touch_view_2 is never searched.
    missingId: {
      id = R.id.dianji_progress_view;
      RelativeLayout dianjiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (dianjiProgressView == null) {
        break missingId;
      }

      id = R.id.dianji_progress_view_2;
      RelativeLayout dianjiProgressView2 = ViewBindings.findChildViewById(rootView, id);
      if (dianjiProgressView2 == null) {
        break missingId;
      }

      id = R.id.dianji_touch_view;
      RelativeLayout dianjiTouchView = ViewBindings.findChildViewById(rootView, id);
      if (dianjiTouchView == null) {
        break missingId;
      }

      id = R.id.dianji_touch_view_2;
      RelativeLayout dianjiTouchView2 = ViewBindings.findChildViewById(rootView, id);
      if (dianjiTouchView2 == null) {
        break missingId;
      }

      // Only reached after the four lookups all returned non-null.
      return new ActivityNewDianjiBinding((LinearLayout) rootView, dianjiProgressView,
          dianjiProgressView2, dianjiTouchView, dianjiTouchView2);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
